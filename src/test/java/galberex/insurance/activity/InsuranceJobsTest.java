/*
 * Robolectric tests that drive the cargo insurance screens against StandInServer. Each test signs
 * in with its own phone number, reaches the insurance home through the Services tab, and checks
 * the intents, toasts, dialogs and server state that follow. The helpers create applications and
 * balances through the server's REST endpoints in a separate session, and fill the input form
 * through its KeyValueView fields and picker dialogs. Most steps finish asynchronously, so checks
 * wait with AppRun.until and AppRun.idle rather than asserting at once.
 */
package galberex.insurance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lm.artifex.mupdfdemo.MuPDFActivity;

import galberex.insurance.view.KeyValueView;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.ui.activity.WebActivity;
import net.talsatix.consignor.view.pickerview.lib.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Cargo insurance, from the Services tab's menu "航运保险". */
@RunWith(RobolectricTestRunner.class)
public class InsuranceJobsTest {

    /**
     * Runs AppRun.idle(0) after each test, the same call the tests use to let queued work run.
     */
    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    /** The Services menu opens the insurance home; its terms and notice open in the web screen; its buttons open the insurance form and my policies. */
    @Test
    public void insuranceHome() throws Exception {
        // Each test signs in with a different number, so balances and policies on the server never
        // mix between tests.
        Activity home = home("13900002301");
        TextView clause = (TextView) home.findViewById(R.id.tv_clause);
        // The clause text holds two ClickableSpans; the first opens the terms and the second the
        // notice.
        ClickableSpan[] links = ((Spanned) clause.getText()).getSpans(0, clause.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(clause);
        // getNextStartedActivity takes intents off the shadow's queue in order, so each call
        // checks the next start that has not been read yet.
        Intent terms = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("保险条款", terms.getStringExtra("title"));
        assertEquals("https://pages.consignor.example/static/app/insuranceterms", terms.getStringExtra("url"));
        links[1].onClick(clause);
        assertEquals("https://pages.consignor.example/static/app/insurancenotice", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        AppRun.click(AppRun.button(home.getWindow().getDecorView(), "我的保单"));
        assertEquals(InsuranceRecordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppRun.click(AppRun.button(home.getWindow().getDecorView(), "投保"));
        assertEquals(InsuranceInputActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A filled application is confirmed and paid from the balance; the result page polls until the policy is in force. */
    @Test
    public void insureAndPayFromBalance() throws Exception {
        String phone = "13900002302";
        Activity home = home(phone);
        // 100000 fen is the 1000.00元 that the confirm message is checked for.
        StandInServer.setBalance(phone, 100000);
        AppRun.click(home.findViewById(R.id.btn_insure));
        Activity input = form();
        // At the 0.25‰ rate picked in fill, a sum of 200000 yuan gives a premium of 200000 * 0.25
        // / 1000 = 50 yuan, the 50.00元 checked below.
        fill(input, "200000");
        AppRun.click(input.findViewById(R.id.btn_insure));
        Activity show = AppRun.next();
        assertEquals(InsuranceShowActivity.class, show.getClass());
        assertEquals("200000.00元", value(show, R.id.kvv_insurance_price));
        assertEquals("张三丰", value(show, R.id.kvv_insurance_people_name));
        assertEquals("50.00元", ((TextView) show.findViewById(R.id.tv_insure_price_sum)).getText().toString());
        // the confirm dialog shows premium and balance; paying takes the premium from the balance
        AppRun.click(show.findViewById(R.id.btn_insure));
        // The dialog appears only after a server round trip, so the test waits up to 10 s for its
        // title.
        assertTrue(AppRun.until(() -> dialogTitle().equals("确认订单"), 10000));
        Dialog confirm = ShadowDialog.getLatestDialog();
        String msg = ((TextView) confirm.findViewById(R.id.tvMsg)).getText().toString();
        assertTrue(msg, msg.contains("需付保费50.00元") && msg.contains("1000.00元"));
        AppRun.click(confirm.findViewById(R.id.tvConfirm));
        Intent[] started = new Intent[1];
        // The intent is saved into a one-element array because a lambda may only capture
        // effectively final locals.
        assertTrue(AppRun.until(() -> (started[0] = shadowOf(AppRun.app()).getNextStartedActivity()) != null, 10000));
        assertEquals(InsuranceResultActivity.class.getName(), started[0].getComponent().getClassName());
        // The balance drops from 100000 fen by the 5000 fen premium to 95000.
        assertEquals(95000, call(phone, "Insurance/getBalance").getAsJsonObject("data").get("balance_fen").getAsLong());
        // the result page polls the policy state (every 3 s of its 15 s ring) and shows it in force
        Activity result = AppRun.open(started[0]);
        // At most four rounds, each moving the clock one second and then waiting up to one second
        // for the page to show 投保成功.
        for (int i = 0; i < 4 && !AppRun.texts(result).contains("投保成功"); i++) {
            AppRun.idle(1000);
            AppRun.until(() -> AppRun.texts(result).contains("投保成功"), 1000);
        }
        assertTrue(AppRun.texts(result).toString(), AppRun.texts(result).contains("投保成功"));
        AppRun.click(AppRun.find(result.getWindow().getDecorView(), "查看电子保单"));
        Intent pdf = shadowOf(result).getNextStartedActivity();
        assertEquals(PDFInsuranceActivity.class.getName(), pdf.getComponent().getClassName());
        // The result page's applyid extra is passed on to the PDF screen as apply_id.
        assertEquals(started[0].getStringExtra("applyid"), pdf.getStringExtra("apply_id"));
    }


    /** The insurance form's mistakes: a restored application whose start date has passed, a sum outside the goods kind's limits, an invoice head of a third party. */
    @Test
    public void insuranceFormMistakes() throws Exception {
        String phone = "13900002303";
        Activity home = home(phone);
        // The start is three days back, now minus 3 * 86400 seconds, and the sum is 20000000 fen,
        // that is 200000 yuan.
        seedPolicy(phone, System.currentTimeMillis() / 1000 - 3 * 86400, 20000000);
        Activity records = records(home);
        // Reopens the stored application in the form, which the next line checks by the restored
        // applicant name.
        AppRun.click(row(records, "继续操作"));
        Activity input = form();
        assertEquals("张三丰", ((KeyValueView) input.findViewById(R.id.kvv_edit_insurance_people_name)).getEditText());
        AppRun.click(input.findViewById(R.id.btn_insure));
        // The start date is checked before the sum, so the expired date is the first toast.
        assertEquals("起运日期已过期，请重新选择", ShadowToast.getTextOfLatestToast());
        // Takes the date the picker opens with, which the form accepts, since the next toast is
        // about the sum.
        pick(input, R.id.kvv_select_start_date, -1);
        // 5000 yuan falls under the goods kind's lower limit.
        edit(input, R.id.kvv_edit_insurance_price, "5000");
        AppRun.click(input.findViewById(R.id.btn_insure));
        assertEquals("保险金额不符合限制要求", ShadowToast.getTextOfLatestToast());
        edit(input, R.id.kvv_edit_insurance_price, "1000001"); // 一般货物: up to 100万
        AppRun.click(input.findViewById(R.id.btn_insure));
        assertEquals("保险金额不符合限制要求", ShadowToast.getTextOfLatestToast());
        edit(input, R.id.kvv_edit_insurance_price, "200000");
        pick(input, R.id.kvv_select_invoice_type, 1); // 增值税普票
        // A head that matches neither the applicant nor the insured name.
        edit(input, R.id.kvv_edit_invoice_head, "李四公司");
        AppRun.click(input.findViewById(R.id.btn_insure));
        assertEquals("发票抬头必须与投保人或被保人相同", ShadowToast.getTextOfLatestToast());
        pick(input, R.id.kvv_select_insurance_type, 0); // 个人
        edit(input, R.id.kvv_edit_people_id_card, "110105491331002"); // born in a 13th month
        AppRun.click(input.findViewById(R.id.btn_insure));
        assertEquals("请输入正确的投保人证件号", ShadowToast.getTextOfLatestToast());
        // No mistake opened a screen, so nothing is left in the queue of started intents.
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    /** Paying through the insurer's pay page: the balance falls short, the page hands WeChat pay on; unpaid, the result page ends on no result. */
    @Test
    public void payThroughInsurerPage() throws Exception {
        String phone = "13900002304";
        Activity home = home(phone);
        // The start is one day ahead, so only the payment is left to do.
        String applyId = seedPolicy(phone, System.currentTimeMillis() / 1000 + 86400, 20000000);
        Activity records = records(home);
        AppRun.click(row(records, "继续操作"));
        Activity input = form();
        AppRun.click(input.findViewById(R.id.btn_insure));
        Activity show = AppRun.next();
        assertEquals(InsuranceShowActivity.class, show.getClass());
        AppRun.click(show.findViewById(R.id.btn_insure));
        assertTrue(AppRun.until(() -> dialogTitle().equals("确认订单"), 10000));
        Dialog confirm = ShadowDialog.getLatestDialog();
        String msg = ((TextView) confirm.findViewById(R.id.tvMsg)).getText().toString();
        // The balance does not cover the premium, so the dialog shows the amount still to pay and
        // its button changes to recharge-and-pay.
        assertTrue(msg, msg.contains("还需支付金额:50.00元"));
        assertEquals("充值完成支付", ((TextView) confirm.findViewById(R.id.tvConfirm)).getText().toString());
        AppRun.click(confirm.findViewById(R.id.tvConfirm));
        Intent[] started = new Intent[1];
        assertTrue(AppRun.until(() -> (started[0] = shadowOf(AppRun.app()).getNextStartedActivity()) != null, 10000));
        assertEquals(InsurancePayWebActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(applyId, started[0].getStringExtra("applyid"));
        Activity pay = AppRun.open(started[0]);
        WebView web = (WebView) AppRun.first(pay.getWindow().getDecorView(), WebView.class);
        // The pay page loads the server's gateway page with the apply id as trade_id.
        assertEquals(StandInServer.url() + "api/pay/gateway?trade_id=" + applyId, shadowOf(web).getLastLoadedUrl());
        // the page's WeChat H5 pay link goes to WeChat, not into the page
        String wxPay = "weixin://wap/pay?prepayid=wx1&package=1";
        // Returning true means the WebView does not load the link itself; the activity hands it on
        // as an ACTION_VIEW intent with the same URI.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, wxPay));
        Intent wx = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wx.getAction());
        assertEquals(wxPay, wx.getDataString());
        // back from WeChat, the page calls its "paid" bridge; WeChat (a stand-in) never paid, so the ring ends on no result
        Object bridge = shadowOf(web).getJavascriptInterface("androidInterface");
        // Reached through reflection because the bridge class is not visible to the test;
        // setAccessible lets invoke call it whatever its access modifier.
        java.lang.reflect.Method done = bridge.getClass().getDeclaredMethod("paySuccess");
        done.setAccessible(true);
        done.invoke(bridge);
        Activity result = AppRun.next();
        assertEquals(InsuranceResultActivity.class, result.getClass());
        // Sixteen one-second steps cover the 15 s ring; the 100 ms wait of a condition that is
        // never true lets each poll's reply arrive.
        for (int i = 0; i < 16; i++) { // the 15 s ring, its polls answered
            AppRun.idle(1000);
            AppRun.until(() -> false, 100);
        }
        assertTrue(AppRun.texts(result).toString(), AppRun.until(() -> result.findViewById(R.id.ll_container_no_result).isShown(), 5000));
        // Status 0 from payResult shows the server recorded no payment.
        assertEquals(0, call(phone, "Insurance/payResult", "apply_id", applyId).getAsJsonObject("data").get("status").getAsInt());
    }

    /** My policies lists each policy with its state; a policy in force opens its e-policy, an unpaid one its form. */
    @Test
    public void myPolicies() throws Exception {
        String phone = "13900002305";
        Activity home = home(phone);
        // 5000 fen pays the first premium of 50 yuan (20000000 fen at 0.25‰), but not also the 100
        // yuan of the second, whose sum is 40000000 fen.
        StandInServer.setBalance(phone, 5000);
        String inForce = seedPolicy(phone, System.currentTimeMillis() / 1000 + 86400, 20000000);
        String unpaid = seedPolicy(phone, System.currentTimeMillis() / 1000 + 86400, 40000000);
        Activity records = records(home);
        List<String> texts = AppRun.texts(records);
        // ¥50.00 and ¥100.00 are the premiums of the two policies.
        assertTrue(texts.toString(), texts.contains("保单生效") && texts.contains("未付款") && texts.contains("¥50.00") && texts.contains("¥100.00"));
        // Only the in-force policy offers 查看电子保单 and only the unpaid one 继续操作, which the apply ids
        // checked below confirm.
        AppRun.click(row(records, "查看电子保单"));
        Intent pdf = shadowOf(records).getNextStartedActivity();
        assertEquals(PDFInsuranceActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(inForce, pdf.getStringExtra("apply_id"));
        AppRun.click(row(records, "继续操作"));
        Intent edit = shadowOf(records).getNextStartedActivity();
        assertEquals(InsuranceInputActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(unpaid, edit.getStringExtra("applyid"));
    }

    /** The e-policy is downloaded and handed through the MuPDF stand-in to the system's PDF viewer; refused storage access is told. */
    @Test
    public void electronicPolicy() throws Exception {
        String phone = "13900002306";
        Activity home = home(phone);
        StandInServer.setBalance(phone, 5000);
        String applyId = seedPolicy(phone, System.currentTimeMillis() / 1000 + 86400, 20000000);
        Activity records = records(home);
        AppRun.click(row(records, "查看电子保单"));
        // Without storage permissions the PDF screen asks for them through the fragment found
        // below.
        Activity refused = AppRun.next();
        AppRun.idle(1000);
        android.app.Fragment ask = refused.getFragmentManager().findFragmentByTag("cn.leo.photopicker.pick.PermissionUtil");
        assertNotNull(ask);
        // Hands the denial of both storage permissions straight to the asking fragment, as the
        // system would.
        ask.onRequestPermissionsResult(0x1e0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppRun.idle(0);
        assertEquals("获取权限失败，请重试", ShadowToast.getTextOfLatestToast());
        // allowed, the policy comes down and goes to the viewer
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.click(row(records, "查看电子保单"));
        Activity pdf = AppRun.next();
        AppRun.idle(1000);
        Intent[] started = new Intent[1];
        // (the refused screen's permission request is still in the queue of started intents)
        assertTrue(AppRun.until(() -> (started[0] = shadowOf(pdf).getNextStartedActivity()) != null && started[0].getComponent() != null, 10000));
        assertEquals(MuPDFActivity.class.getName(), started[0].getComponent().getClassName());
        // The file path comes from the intent's data URI, and the file is named after the apply
        // id.
        File file = new File(started[0].getData().getPath());
        assertEquals(applyId + ".pdf", file.getName());
        byte[] head = new byte[5];
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            in.read(head);
        }
        // ISO-8859-1 maps each byte to one char, so the five bytes compare exactly to the PDF
        // header.
        assertEquals("%PDF-", new String(head, "ISO-8859-1"));
        // a PDF reader is installed
        ComponentName viewer = new ComponentName("com.example.pdfviewer", "com.example.pdfviewer.ViewActivity");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addDataType("application/pdf");
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers an activity that handles ACTION_VIEW for application/pdf, so the MuPDF
        // activity finds a viewer.
        shadowOf(AppRun.app().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(AppRun.app().getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        Activity mupdf = AppRun.open(started[0]);
        Intent view = shadowOf(mupdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The MuPDF activity finishes itself once it has handed the file on.
        assertTrue(mupdf.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in, taps the Services tab and its menu "航运保险"; returns the insurance home. */
    private static Activity home(String phone) throws Exception {
        Activity main = AppRun.signIn(phone, "pass1234");
        AppRun.idle(500);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        GridView[] menus = new GridView[1];
        // The Services grid comes from another module's R and is filled asynchronously, so the
        // test waits until it has items.
        assertTrue(AppRun.until(() -> (menus[0] = (GridView) main.findViewById(net.talsatix.service.R.id.grid)) != null && menus[0].getCount() > 0, 10000));
        GridView grid = menus[0];
        for (int i = 0; i < grid.getCount(); i++) {
            AppRun.idle(0);
            // A cell that is not laid out yet is built from the adapter so its title can still be
            // read.
            View cell = grid.getChildAt(i) != null ? grid.getChildAt(i) : grid.getAdapter().getView(i, null, grid);
            if ("航运保险".equals(((TextView) cell.findViewById(net.talsatix.service.R.id.tv_title)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                Activity home = AppRun.next();
                assertEquals(InsuranceHomeActivity.class, home.getClass());
                return home;
            }
        }
        // The failure lists the main screen's texts to show which menus were there.
        throw new AssertionError("no menu 航运保险: " + AppRun.texts(main));
    }

    /** Taps "我的保单" on the insurance home; returns the list once its rows are shown. */
    private static Activity records(Activity home) throws Exception {
        AppRun.click(home.findViewById(R.id.btn_my_insurance));
        Activity records = AppRun.next();
        assertEquals(InsuranceRecordActivity.class, records.getClass());
        // Waits until the list is shown, which happens once its rows are loaded.
        assertTrue(AppRun.until(() -> records.findViewById(R.id.xlv_insurance_record_list).isShown(), 10000));
        return records;
    }

    /** The shown row button with this text. */
    private static View row(Activity records, String button) {
        View list = records.findViewById(R.id.xlv_insurance_record_list);
        View v = AppRun.find(list, button);
        assertTrue(button + " not in " + AppRun.texts(records), v != null);
        return v;
    }

    /**
     * An application the user made earlier (from another device): 一般货物 under 25 years, no invoice,
     * with this start (seconds) and sum (fen); paid from the balance when it covers the premium.
     */
    private static String seedPolicy(String phone, long start, long sumFen) throws Exception {
        // startdate is sent in seconds and suminsured in fen; the server's apply_id is returned.
        return call(phone, "Insurance/add", "tb_insuredname", "张三丰", "tb_type", "1", "tb_identifytype", "1",
                "tb_identifynumber", "11010519491231002X", "bx_insuredname", "张三丰", "bx_identifytype", "1",
                "bx_identifynumber", "11010519491231002X", "cargocode", "A01", "cargoname", "一般货物", "itemdetailname", "钢材",
                "goods_num", "100", "goods_unit", "吨", "vesselcname", "苏航001", "startdate", String.valueOf(start),
                "startsitename", "南京港", "targetsitename", "上海港", "vesselagetype", "1", "rate", "0.25",
                "suminsured", String.valueOf(sumFen), "invoice_type", "0").getAsJsonObject("data").get("apply_id").getAsString();
    }

    /** A call to the stand-in server in a session of its own. */
    private static JsonObject call(String phone, String path, String... kv) throws Exception {
        // Each call gets a fresh token and signs in with it, so it never shares the session of the
        // app under test.
        String token = post("public/gentoken", "").getAsJsonObject("data").get("token").getAsString();
        post("public/loginpwd", "token=" + token + "&phone=" + phone + "&loginpwd=pass1234");
        StringBuilder body = new StringBuilder("token=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            // Only values are URL-encoded; keys are sent as given.
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return post(path, body.toString());
    }

    private static JsonObject post(String path, String body) throws Exception {
        // Every path is placed under rest/ on the server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.url() + "rest/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = new JsonParser().parse(in).getAsJsonObject();
            // Any reply with a code other than 0 fails the test, naming the path and the reply.
            assertEquals(path + " " + reply, 0, reply.get("code").getAsInt());
            return reply;
        }
    }

    /** The input form the last tap opened, once its pick lists are loaded. */
    private static Activity form() throws Exception {
        Activity input = AppRun.next();
        assertEquals(InsuranceInputActivity.class, input.getClass());
        // The submit button is shown only after the form's pick lists arrive.
        assertTrue(AppRun.until(() -> input.findViewById(R.id.btn_insure).isShown(), 10000));
        return input;
    }

    /** Fills a whole application (no invoice) with this sum insured in yuan. */
    private static void fill(Activity input, String sum) throws Exception {
        edit(input, R.id.kvv_edit_insurance_people_name, "张三丰");
        pick(input, R.id.kvv_select_insurance_type, 0); // 个人
        edit(input, R.id.kvv_edit_people_id_card, "11010519491231002X");
        edit(input, R.id.kvv_edit_by_people_name, "张三丰");
        pick(input, R.id.kvv_select_goods_type, 0); // 一般货物, rate 0.25‰ under 25 years
        edit(input, R.id.kvv_edit_goods_name, "钢材");
        edit(input, R.id.kvv_edit_goods_num, "100");
        edit(input, R.id.kvv_edit_car_num, "苏航001");
        // Takes the start date the picker opens with, which the form accepts.
        pick(input, R.id.kvv_select_start_date, -1);
        edit(input, R.id.kvv_edit_start_place, "南京港");
        edit(input, R.id.kvv_edit_end_place, "上海港");
        AppRun.click(input.findViewById(R.id.rb_25));
        edit(input, R.id.kvv_edit_insurance_price, sum);
    }

    /**
     * Sets the edit field's text directly, with no typing and no focus change.
     */
    private static void edit(Activity a, int id, String text) {
        ((KeyValueView) a.findViewById(id)).getTvEdit().setText(text);
    }

    private static String value(Activity a, int id) {
        return ((KeyValueView) a.findViewById(id)).getValueText();
    }

    /** Taps the field, turns the picker's first wheel to the item (-1: as it opens) and taps 完成. */
    private static void pick(Activity a, int id, int item) throws Exception {
        AppRun.click(a.findViewById(id));
        // The latest dialog is the picker the click just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
        if (item >= 0) {
            ((WheelView) AppRun.first(picker.getWindow().getDecorView(), WheelView.class)).setCurrentItem(item);
        }
        AppRun.click(picker.findViewById(R.id.tv_finish));
    }

    /**
     * Gives "" when no dialog is showing or it has no TextView title, so the wait conditions can
     * compare strings without null checks.
     */
    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        View title = d == null || !d.isShowing() ? null : d.findViewById(R.id.tvTitle);
        return title instanceof TextView ? ((TextView) title).getText().toString() : "";
    }
}
