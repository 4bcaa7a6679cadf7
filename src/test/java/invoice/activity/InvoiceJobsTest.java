package invoice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import invoice.fragment.EmptyFragment;
import invoice.fragment.ThreeNoShipMyWaybillFragment;
import invoice.fragment.WantInvoiceFragment;
import invoice.fragment.WaybillContainerFragment;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.factory.PageFragmentFactory;
import net.talsatix.consignor.view.pickerview.lib.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Jobs I1-I16: the invoice module, from Main tab 2 "代开发票". */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

    @After
    public void settle() throws Exception {
        // Lets the main looper run what the last tap posted (ButterKnife re-enables clicks by a post).
        AppRun.idle(0);
    }

    @Before
    public void freshProcess() {
        // The tab fragments are cached in a static, as in one app process; each test starts a new one.
        PageFragmentFactory.clearCache();
    }

    /** The fragment MainActivity shows on tab 2. */
    private static Fragment tab2(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f3");
    }

    @Test
    public void i1OpensThreePercentRightsFromTheInvoiceTab() throws Exception {
        Activity main = AppRun.signIn("13900001901", "pw1901");
        Fragment tab = tab2(main);
        assertTrue(String.valueOf(tab), tab instanceof WantInvoiceFragment);
        tab.getView().findViewById(R.id.btnThree).performClick();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog(), R.id.tvTitle).equals("开票提醒"), 10000));
    }

    @Test
    public void i2ShowsTheThreePercentSideWithItsTitleButtons() throws Exception {
        Activity main = threePercentMain("13900001902");
        Fragment tab = tab2(main);
        assertTrue(String.valueOf(tab), tab instanceof WaybillContainerFragment);
        assertTrue(AppRun.until(() -> tab.getChildFragmentManager().findFragmentByTag("3%") instanceof ThreeNoShipMyWaybillFragment, 5000));
        assertEquals("发票管理", ((TextView) tab.getView().findViewById(R.id.tvRight)).getText().toString());
        ((RadioButton) tab.getView().findViewById(R.id.radioRight)).performClick();
        AppRun.idle(0);
        assertTrue(tab.getChildFragmentManager().findFragmentByTag("9%") instanceof EmptyFragment);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.tvRight).getVisibility());
    }

    @Test
    public void i3ListsSearchesAndFiltersThreePercentWaybills() throws Exception {
        openThree("13900001903");
        call("invoice/waybill_new", "goods_name", "煤炭", "load_place_id", "110101", "unload_place_id", "310101");
        call("invoice/waybill_new", "goods_name", "钢材", "load_place_id", "110101", "unload_place_id", "310101");
        Activity main = signInAgain("13900001903");
        Fragment list = threeSide(main);
        assertTrue(AppRun.texts(main).toString(), AppRun.until(() -> shows(main, "/钢材"), 8000));

        ((EditText) list.getView().findViewById(R.id.cet_search)).setText("煤");
        assertTrue(AppRun.until(() -> org.robolectric.Shadows.shadowOf(AppRun.app()).getLatestPopupWindow() != null, 8000));
        ListView matches = (ListView) first(org.robolectric.Shadows.shadowOf(AppRun.app()).getLatestPopupWindow().getContentView(), ListView.class);
        matches.performItemClick(null, 0, 0);
        assertTrue(AppRun.texts(main).toString(), AppRun.until(() -> shows(main, "/煤炭") && !shows(main, "/钢材"), 8000));

        click(list.getView().findViewById(R.id.ivCalender));
        click(list.getView().findViewById(R.id.kvv_select_start_date));
        pickDate(1);
        click(list.getView().findViewById(R.id.kvv_select_end_date));
        pickDate(0);
        click(list.getView().findViewById(R.id.btnCommit));
        assertEquals("起始时间不能大于结束时间!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void i5AssignsACarrierFromTheListRow() throws Exception {
        Activity main = mainWithWaybill("13900001905", "煤炭");
        String no = firstWaybillNo();
        tap(main, "上传资料");
        assertEquals("I6 needs a carrier first", "请先指定承运人", ShadowToast.getTextOfLatestToast());
        tap(main, "指定承运人");
        Activity search = AppRun.next();
        assertTrue(String.valueOf(search), search instanceof SearchCarrierActivity);
        AppRun.type(search, R.id.cet_search, "1381234567x");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        click(search.findViewById(R.id.btn_commit));
        assertEquals("请选择承运人", ShadowToast.getTextOfLatestToast());

        AppRun.type(search, R.id.cet_search, "13800000001");
        ListView list = (ListView) search.findViewById(R.id.listView);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2, 8000));
        list.performItemClick(list.getChildAt(1), 1, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (confirm != null && confirm.isShowing() && text(confirm, R.id.tvConfirm).equals("确定指派")) {
            click(confirm.findViewById(R.id.tvConfirm));
        }
        // A tap that closes its dialog leaves ButterKnife's re-enabling post on the gone window under Robolectric.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        click(search.findViewById(R.id.btn_commit));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "指定承运人成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertTrue(search.isFinishing());
        JsonObject w = call("invoice/waybill_info", "waybill_no", no).getAsJsonObject("data");
        assertEquals(60, w.get("waybill_status").getAsInt());
        assertTrue(w.get("carrier_uin").getAsString().length() > 0);
    }

    @Test
    public void i8CancelsAWaybillAfterConfirming() throws Exception {
        Activity main = mainWithWaybill("13900001908", "煤炭");
        tap(main, "取消运单");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定取消运单吗？", text(confirm, R.id.tvMsg));
        click(confirm.findViewById(R.id.tvConfirm));
        assertTrue(AppRun.until(() -> "取消运单成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(0, call("invoice/waybill_list", "page", "1", "num", "20").getAsJsonArray("data").size());
        assertTrue(AppRun.until(() -> !shows(main, "/煤炭"), 8000));
    }

    @Test
    public void i16RefusesATaxNumberOfSixteenCharacters() throws Exception {
        Activity main = threePercentMain("13900001916");
        threeSide(main);
        assertTrue(AppRun.until(() -> find(main.getWindow().getDecorView(), "解决") != null, 8000));
        tap(main, "解决");
        Activity info = AppRun.next();
        assertTrue(String.valueOf(info), info instanceof ThreeWaybillCompleteInfoActivity);
        AppRun.idle(500);
        AppRun.type(info, R.id.etLtdName, "江苏航运有限公司");
        AppRun.type(info, R.id.etInvoiceReceivePerson, "张三");
        AppRun.type(info, R.id.etReceivePhone, "13900001916");
        AppRun.type(info, R.id.etInvoiceHead, "江苏航运有限公司");
        AppRun.type(info, R.id.etRegAddress, "南京市鼓楼区中山路1号");
        AppRun.type(info, R.id.etTaxNumber, "9132010012345678");
        click(info.findViewById(R.id.btnSubmit));
        assertEquals("企业税号不正确", ShadowToast.getTextOfLatestToast());
    }

    /** A 3% account with one waybill (made through the server's own endpoint), signed in on tab 2's 3% side with the row shown. */
    private static Activity mainWithWaybill(String phone, String goods) throws Exception {
        openThree(phone);
        call("invoice/waybill_new", "goods_name", goods, "load_place_id", "110101", "unload_place_id", "310101");
        Activity main = signInAgain(phone);
        threeSide(main);
        assertTrue(AppRun.until(() -> shows(main, "/" + goods), 8000));
        return main;
    }

    private static String firstWaybillNo() throws Exception {
        return call("invoice/waybill_list", "page", "1", "num", "20").getAsJsonArray("data").get(0).getAsJsonObject().get("waybill_no").getAsString();
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per turn of the looper). */
    private static void click(View v) throws Exception {
        v.performClick();
        AppRun.idle(0);
    }

    /** Taps the first shown view whose text is exactly this. */
    private static void tap(Activity activity, String label) throws Exception {
        View v = find(activity.getWindow().getDecorView(), label);
        assertTrue(label + " not in " + AppRun.texts(activity), v != null);
        v.performClick();
        AppRun.idle(0);
    }

    private static View find(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Scrolls the year wheel of the showing date picker to the given item (0 = last year) and taps 完成. */
    private static void pickDate(int year) throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) first(picker.getWindow().getDecorView(), WheelView.class)).setCurrentItem(year);
        click(picker.findViewById(R.id.tv_finish));
    }

    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The 3% side (ThreeNoShipMyWaybillFragment) of the I2 shell on tab 2. */
    private static Fragment threeSide(Activity main) throws Exception {
        Fragment tab = tab2(main);
        AppRun.until(() -> tab.getChildFragmentManager().findFragmentByTag("3%") != null, 5000);
        return tab.getChildFragmentManager().findFragmentByTag("3%");
    }

    /** Opens the 3% invoicing rights as a user does (I1), then signs in again: tab 2 is the I2 shell. */
    private static Activity threePercentMain(String phone) throws Exception {
        openThree(phone);
        return signInAgain(phone);
    }

    private static void openThree(String phone) throws Exception {
        InvoiceJobsTest.phone = phone;
        Activity main = AppRun.signIn(phone, "pw");
        tab2(main).getView().findViewById(R.id.btnThree).performClick();
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog(), R.id.tvTitle).equals("开票提醒"), 10000);
    }

    private static Activity signInAgain(String phone) throws Exception {
        PageFragmentFactory.clearCache();
        return AppRun.signIn(phone, "pw");
    }

    private static String phone;

    /** A call to the stand-in server's own endpoint, in a session of the test's account; returns the reply. */
    private static JsonObject call(String path, String... kv) throws Exception {
        String token = post("public/gentoken", "").getAsJsonObject("data").get("token").getAsString();
        post("public/loginpwd", "token=" + token + "&phone=" + phone + "&loginpwd=pw");
        StringBuilder body = new StringBuilder("token=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return post(path, body.toString());
    }

    private static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.url() + "rest/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = new JsonParser().parse(in).getAsJsonObject();
            assertEquals(path + " " + reply, 0, reply.get("code").getAsInt());
            return reply;
        }
    }

    /** Whether a shown text contains the part. */
    private static boolean shows(Activity activity, String part) {
        for (String t : AppRun.texts(activity)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static String text(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }
}
