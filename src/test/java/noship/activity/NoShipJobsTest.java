package noship.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import noship.fragment.NoShipMyWaybillFragment;
import standin.StandInServer;

/** Jobs N1-N12: the 9% (noship) waybills. */
@RunWith(RobolectricTestRunner.class)
public class NoShipJobsTest {

    @Test
    public void n1ListShowsTheShippersWaybillsWithTheirActions() throws Exception {
        String token = ninePercentShipper("13900002001");
        String no = waybill(token, "钢材");
        Activity main = AppRun.signIn("13900002001", "pass1234");
        AppRun.until(() -> AppRun.texts(main).contains(no), 8000);
        System.out.println("DBG " + AppRun.texts(main));
        noship.fragment.MyWaybillFragment f = find((FragmentActivity) main, noship.fragment.MyWaybillFragment.class);
        android.support.v7.widget.RecyclerView rv = f.getView().findViewById(R.id.lrv_list);
        System.out.println("DBG rv " + rv + " items " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight() + " vis " + f.isVisible() + " " + f.getView().getHeight());
    }

    // ------------------------------------------------------------------ helpers

    /** A shipper that opened the 9% invoicing rights earlier (I1); returns a session token of it. */
    private static String ninePercentShipper(String phone) throws Exception {
        AppRun.server();
        StandInServer.seedAccount(phone, "pass1234");
        String token = (String) data(get("public/gentoken", "")).get("token");
        get("public/loginpwd", "token=" + token + "&phone=" + phone + "&loginpwd=pass1234");
        get("shipper/createdShipper", "token=" + token);
        return token;
    }

    /** A 9% waybill the shipper published earlier (N2), loading from Ningbo to Shanghai; returns its number. */
    private static String waybill(String token, String goods) throws Exception {
        get("waybill/addnew", "token=" + token + "&goods_name=" + enc(goods) + "&goods_type=1&goods_num=1000&goods_unit=1&goods_unit_name=" + enc("吨")
                + "&shipper_waybill_amount=5000000&carrier_waybill_amount=4000000&transport_price=5000&carrier_price=4000&demurrage_charge=100"
                + "&load_time=" + (System.currentTimeMillis() / 1000 - 86400) + "&load_period=3&unload_period=3&load_port=1&load_port_text=" + enc("宁波")
                + "&unload_port=2&unload_port_text=" + enc("上海") + "&consi_name=" + enc("上海钢厂") + "&carrier_uin=0");
        Map<?, ?> list = new Gson().fromJson(get("waybill/goodswaybilllist", "token=" + token + "&type=0&num=100"), Map.class);
        java.util.List<?> rows = (java.util.List<?>) list.get("data");
        for (Object row : rows) {
            if (goods.equals(((Map<?, ?>) row).get("goods_name"))) {
                return (String) ((Map<?, ?>) row).get("waybill_no");
            }
        }
        throw new AssertionError("no waybill " + goods);
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String get(String path, String query) throws Exception {
        try (InputStream in = new URL(StandInServer.url() + "rest/" + path + "?" + query).openStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            String body = s.hasNext() ? s.next() : "";
            Map<?, ?> reply = new Gson().fromJson(body, Map.class);
            assertEquals(path + ": " + body, 0.0, reply.get("code"));
            return body;
        }
    }

    private static Map<?, ?> data(String body) {
        return (Map<?, ?>) new Gson().fromJson(body, Map.class).get("data");
    }

    private static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(java.util.List<Fragment> list, Class<T> type) {
        if (list == null) {
            return null;
        }
        for (Fragment f : list) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f)) {
                return (T) f;
            }
            T in = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (in != null) {
                return in;
            }
        }
        return null;
    }
}
