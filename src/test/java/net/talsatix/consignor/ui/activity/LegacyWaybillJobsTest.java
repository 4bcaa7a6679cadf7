package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs C44-C47: legacy waybills (bill/*), their detail, rating and complaints. */
@RunWith(RobolectricTestRunner.class)
public class LegacyWaybillJobsTest {

    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    @Test
    public void probe() throws Exception {
        String id = signedInWithBillInTransit("13900004401");
        // DEAD in this build: nothing opens MyWaybillActivity, so it starts from its manifest entry.
        Activity list = AppRun.open(new Intent(AppRun.app(), MyWaybillActivity.class));
        AppRun.until(() -> false, 2000);
        System.out.println("DBG " + AppRun.texts(list));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Signs in, then (as the earlier jobs and the ship owner's app would) publishes a listing a
     * ship asks to carry and agrees to it; returns that waybill's id, now in transit.
     */
    static String signedInWithBillInTransit(String phone) throws Exception {
        AppRun.signIn(phone, "pass1234");
        AppRun.idle(500);
        serverPost("goods/addgoods", "goods_name", "黄沙", "goods_num", "2000", "goods_unit", "1", "trans_price", "3550",
                "start_areaid", "320102", "start_area_name", "南京市-玄武区", "end_areaid", "330102", "end_area_name", "杭州市-上城区",
                "load_time", String.valueOf(System.currentTimeMillis() / 1000), "load_period", "2", "remark", "随到随装");
        Matcher m = Pattern.compile("\"waybill_id\":\"?(\\d+)").matcher(serverGet("bill/goodsrequestlist?type=1&page=1&num=20"));
        assertTrue(m.find());
        serverPost("bill/agreerequest", "waybill_id", m.group(1));
        return m.group(1);
    }

    static String serverGet(String pathAndQuery) throws Exception {
        URL url = new URL(standin.StandInServer.url() + "rest/" + pathAndQuery + "&token=" + AppContext.getInstance().getToken());
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String serverPost(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("token=" + URLEncoder.encode(AppContext.getInstance().getToken(), "UTF-8"));
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(standin.StandInServer.url() + "rest/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(reply, reply.contains("\"code\":0"));
            return reply;
        }
    }
}
