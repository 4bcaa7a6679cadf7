/*
 * Robolectric tests drive the 3% invoicing screens end to end against StandInServer. Each test
 * first builds the shipper's earlier state through the REST helpers at the bottom: shipper, then
 * owner, waybill and apply. These call rest/ URLs directly and assert code 0. Only then does the
 * test sign in through AppRun, walk the screens with tap, row, kvv and choose, and check the texts
 * shown, the intents started and the server's lists. shipper must run first, because the other
 * seeding helpers need its token. Each test uses its own phone number, so the data seeded for one
 * test never shows up in another's lists.
 */
package ixvedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.view.pickerview.lib.WheelView;
import net.talsatix.service.activity.PhotoShowActivity;
import net.talsatix.service.activity.WebDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** The 3% invoicing agency, reached from the Services tab's "3%代开". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ThrJobsTest {

    /**
     * Runs after every test.
     */
    @After
    public void settle() throws Exception {
        // AppRun.idle(0) is the same call tap makes around each click, so whatever the test's last
        // step posted gets its turn before the next test starts.
        AppRun.idle(0);
    }

    // the home shows the banner and the shipper's applications; the banner and a row open their screens.
    @Test
    public void homeListsTheApplications() throws Exception {
        // The phone number is unique to this test, so the home list below holds exactly the one
        // application made here.
        String token = shipper("13900022001");
        long owner = owner(token, "南京长江航运有限公司");
        // waybill() sends invoice_amount=80000, and the row shows it as ￥800.00: amounts go to the
        // server in hundredths of a yuan.
        String no = waybill(token, "黄沙", 80001);
        // The reply's data carries apply_invoiceno and invoice_id, which locate the row and check
        // the intent below.
        Map<?, ?> inv = apply(token, owner, no);
        Activity home = home("13900022001");
        // The search is limited to the lrv_list container; the row's label is "申请单号" followed by
        // the server's application number.
        View row = row(home, R.id.lrv_list, "申请单号" + inv.get("apply_invoiceno"));
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(Arrays.asList("待缴税", "￥800.00")));
        // "共1条" is the total count shown for a single application.
        assertTrue(AppRun.texts(home).toString(), AppRun.texts(home).contains("共1条"));

        tap(home, R.id.iv_banner);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        // The banner's page is the server's static/taxad.html, passed in the "url" extra.
        assertEquals(StandInServer.url() + "static/taxad.html", web.getStringExtra("url"));

        tap(row);
        Activity record = AppRun.next();
        assertTrue(record instanceof ThrApplyInvoiceRecordDetailActivity);
        // num turns the Gson Double id into a long, and the int extra widens to long, so
        // assertEquals compares two longs.
        assertEquals(num(inv.get("invoice_id")), record.getIntent().getIntExtra("invoice_id", 0));
    }

    // step 3 (apply) without any invoice head asks to set one first and opens the new head form.
    @Test
    public void applyWithoutAnInvoiceHeadAsksForOne() throws Exception {
        // No owner() call is made, so this shipper has no invoice head at all.
        shipper("13900022002");
        Activity home = home("13900022002");
        tap(home, R.id.iv_step3);
        // The dialog shows up only after a server reply, so the test waits for its text rather
        // than reading it at once.
        assertTrue(AppRun.until(() -> dialogTexts().contains("请设置发票抬头后再操作"), 8000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(AppRun.next() instanceof ThrNewInvoiceHeadActivity);
    }

    // step 1 lists my 3% waybills; the tabs count those without a carrier and those to apply for.
    @Test
    public void myWaybillsWithTheirTabs() throws Exception {
        String token = shipper("13900022003");
        // Carrier 80001 gives a waybill with a driver; carrier 0 in the next line leaves out every
        // carrier field, so that waybill is "未指定承运人".
        String assigned = waybill(token, "石子", 80001);
        String open = waybill(token, "水泥", 0);
        Activity home = home("13900022003");
        tap(home, R.id.iv_step1);
        Activity mine = AppRun.next();
        assertTrue(mine instanceof ThrMyWaybillActivity);
        // A null list id searches the whole window, whichever list view holds the rows.
        View row = row(mine, null, "运单编号" + open);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(Arrays.asList("待指定", "未指定承运人", "800.00元")));
        // The assigned waybill must be listed too; row fails the test if it never appears.
        row(mine, null, "运单编号" + assigned);
        android.support.design.widget.TabLayout tabs = mine.findViewById(R.id.tl_tab);
        // Tab 1 counts waybills without a carrier (only the open one) and tab 2 those ready to
        // apply for (only the assigned one), hence (1) on each.
        assertTrue(AppRun.until(() -> "待指定(1)".contentEquals(tabs.getTabAt(1).getText())
                && "待申请(1)".contentEquals(tabs.getTabAt(2).getText()), 8000));

        // The row found earlier is still attached, and tapping it opens the detail for that
        // waybill number.
        tap(row);
        Activity detail = AppRun.next();
        assertTrue(detail instanceof ThrWaybillDetailActivity);
        assertEquals(open, detail.getIntent().getStringExtra("waybill_no"));
        // AppRun.button looks the button up by its text "新增运单".
        tap(AppRun.button(mine.getWindow().getDecorView(), "新增运单"));
        assertTrue(AppRun.next() instanceof ThrNewWaybillActivity);
    }

    // a new waybill typed in, its carrier chosen by phone, a bank voucher uploaded; the server then holds it.
    @Test
    public void addAWaybill() throws Exception {
        String token = shipper("13900022004");
        Activity form = newWaybill("13900022004");
        // The carrier row is tapped before any transport type is set, which must produce the toast
        // instead of opening the carrier screen.
        tap(kvv(form, R.id.kvv_select_choose_consignee));
        assertEquals("请先选择运输方式", ShadowToast.getTextOfLatestToast());

        // Position 0 of the transport type list comes back from the server below as "公路运输".
        choose(form, R.id.kvv_select_transport_type, 0);
        choose(form, R.id.kvv_select_goods_type, 1);
        kvv(form, R.id.kvv_edit_goods_name).getTvEdit().setText("煤块");
        // The place pickers open from the value text view, while the time pickers open from a tap
        // on the whole row.
        tap(kvv(form, R.id.kvv_select_goods_load_place).getTvValue());
        // Whatever the picker currently shows is accepted; only the time checks below depend on
        // the values.
        pickerSubmit();
        kvv(form, R.id.kvv_edit_start_address).getTvEdit().setText("新港码头");
        tap(kvv(form, R.id.kvv_select_goods_load_time));
        pickerSubmit();
        tap(kvv(form, R.id.kvv_select_goods_unload_place).getTvValue());
        pickerSubmit();
        kvv(form, R.id.kvv_edit_end_address).getTvEdit().setText("钢厂仓库");
        tap(kvv(form, R.id.kvv_select_goods_unload_time));
        pickerSubmit();
        kvv(form, R.id.kvv_edit_receive_person).getTvEdit().setText("上海钢厂");
        kvv(form, R.id.kvv_edit_receive_phone).getTvEdit().setText("13912345678");
        tap(kvv(form, R.id.kvv_select_sign_invoice_date));
        pickerSubmit();
        // Freight 1200 and invoice amount 1000: the server later holds invoice_amount 100000.0,
        // which is 1000 yuan in hundredths.
        kvv(form, R.id.kvv_edit_waybill_amount).getTvEdit().setText("1200");
        kvv(form, R.id.kvv_edit_money).getTvEdit().setText("1000");
        choose(form, R.id.kvv_select_pay_type, 1);
        choose(form, R.id.kvv_select_pay_channel, 0);

        tap(kvv(form, R.id.kvv_select_choose_consignee));
        Activity carrier = AppRun.next();
        // Typing a driver's phone number filters listView2 down to that one driver.
        AppRun.type(carrier, R.id.cet_search, "13800000002");
        assertTrue(AppRun.until(() -> ((ListView) carrier.findViewById(R.id.listView2)).getAdapter().getCount() == 1, 8000));
        tap(carrier, R.id.btn_commit);
        // Robolectric does not hand results back by itself. The carrier screen's result code and
        // intent are delivered to the form, together with the intent the form started for its
        // result.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, shadowOf(carrier).getResultCode(), shadowOf(carrier).getResultIntent());
        // The form shows the name the server holds for driver 13800000002.
        assertEquals("司机2", kvv(form, R.id.kvv_select_choose_consignee).getValueText());

        tap(form, R.id.btn_commit);
        // Everything else is valid here, so the missing voucher is the check that refuses.
        assertEquals("请上传银行支付凭证图片", ShadowToast.getTextOfLatestToast());
        upload(form);
        tap(form, R.id.btn_commit);
        // A form that saves successfully finishes itself; waiting for that means the server
        // already holds the waybill.
        assertTrue(AppRun.until(form::isFinishing, 8000));

        // The form's waybill is the first, and for this new shipper the only, entry of the same
        // list query that waybill() uses.
        Map<?, ?> w = (Map<?, ?>) list(token, "tax/waybilllist", "waybill_status=-1").get(0);
        assertEquals("煤块", w.get("goods_name"));
        // Gson parses every JSON number as a Double, hence 100000.0 and not a long.
        assertEquals(100000.0, w.get("invoice_amount"));
        assertEquals("司机2", w.get("carrier_name"));
        assertEquals("苏A10001", w.get("trans_vehicle_name"));
        assertEquals("公路运输", w.get("transport_type_desc"));
        assertEquals("待申请", w.get("waybill_status_text"));
        // The uploaded voucher appears as the single pay_media entry.
        assertEquals(1, ((List<?>) w.get("pay_media")).size());
    }

    // an arrival time before the departure is refused with the app's message; nothing is sent.
    @Test
    public void arrivalBeforeDepartureIsRefused() throws Exception {
        String token = shipper("13900022005");
        String no = waybill(token, "钢卷", 80001);
        // edit() waits for the goods name "钢卷", so it only fits a waybill made with that name, as
        // this one is.
        Activity form = edit(token, "13900022005", no);
        // The seeded waybill loads a day before now and unloads now; the arrival is moved back
        // from there.
        tap(kvv(form, R.id.kvv_select_goods_unload_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        tapAboveCentre(wheels(picker.getWindow().getDecorView()).get(0)); // a year earlier
        pickerSubmit();
        tap(form, R.id.btn_commit);
        // The toast text ends in a space, and the assertion includes it.
        assertEquals("货物起运时间不能晚于货物到达时间 ", ShadowToast.getTextOfLatestToast());
        // The refused form stays open, since it only finishes after a save.
        assertFalse(form.isFinishing());
    }

    // from the form, water transport: the ship owner found by phone, one of his ships picked; both go back to the form.
    @Test
    public void chooseTheShipOwnerAndShip() throws Exception {
        shipper("13900022014");
        Activity form = newWaybill("13900022014");
        // Position 1 selects water transport, which makes the carrier screen ask for a ship owner
        // and ship.
        choose(form, R.id.kvv_select_transport_type, 1);
        tap(kvv(form, R.id.kvv_select_choose_consignee));
        Activity carrier = AppRun.next();
        assertTrue(carrier instanceof ThrChooseConsigneeActivity);
        assertEquals("请选择承运船东和船舶", ((TextView) carrier.findViewById(R.id.tv_tips)).getText().toString());
        // The app refuses this 11-digit number with its phone-number message before anything is
        // listed.
        AppRun.type(carrier, R.id.cet_search, "12345678901");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        AppRun.type(carrier, R.id.cet_search, "13800000004");
        ListView ships = carrier.findViewById(R.id.listView2);
        // Ship owner 13800000004 has two ships on the server.
        assertTrue(AppRun.until(() -> ships.getAdapter().getCount() == 2, 8000));
        tap(carrier, R.id.btn_commit);
        // An owner alone is not enough; commit insists on a ship.
        assertEquals("未选择船舶", ShadowToast.getTextOfLatestToast());
        // The view built by the adapter for position 1, the second ship, is tapped to select it.
        tap(ships.getAdapter().getView(1, null, ships));
        tap(carrier, R.id.btn_commit);
        assertTrue(carrier.isFinishing());
        Intent picked = shadowOf(carrier).getResultIntent();
        // The result carries the owner's uin and the chosen ship's name.
        assertEquals(80004, picked.getIntExtra("carrier_uin", 0));
        assertEquals("苏航运1002", picked.getStringExtra("vehicles_name"));
        // The result is passed back to the form in the same way as for a driver in addAWaybill.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, shadowOf(carrier).getResultCode(), picked);
        assertEquals("船东4", kvv(form, R.id.kvv_select_choose_consignee).getValueText());
    }

    // the detail of a 3% waybill, with its carrier's driver and phone; edit opens the form on it, delete removes it from the server.
    @Test
    public void viewAndDeleteAWaybill() throws Exception {
        String token = shipper("13900022006");
        String no = waybill(token, "大米", 80001);
        Activity detail = detail("13900022006", no);
        List<String> texts = AppRun.texts(detail);
        // Worked from waybill(): carrier 80001 gives name 司机(80001-80000)=司机1 and vehicle
        // 苏A1000+(80001-80001)=苏A10000. Amounts 100000 and 80000 show as 1000.00 and 800.00.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("大米", "1000.00", "800.00", "司机1", "13800000001", "苏A10000")));

        tap(detail, R.id.btn_edit);
        // Only the intent is checked, so the edit screen is taken off the queue without being
        // opened.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(ThrNewWaybillActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(no, edit.getStringExtra("waybill_no"));

        tap(detail, R.id.btn_del);
        // Deleting asks for confirmation first; tvConfirm is the dialog's confirm button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(AppRun.until(detail::isFinishing, 8000));
        // After the delete, the shipper's waybill list on the server is empty.
        assertEquals(0, list(token, "tax/waybilllist", "waybill_status=-1").size());
    }

    // a waybill already in an application can be neither deleted nor edited.
    @Test
    public void appliedWaybillCannotBeChanged() throws Exception {
        String token = shipper("13900022007");
        String no = waybill(token, "玉米", 80001);
        // Once a waybill belongs to an application, the detail must hide both buttons.
        apply(token, owner(token, "南京长江航运有限公司"), no);
        Activity detail = detail("13900022007", no);
        assertEquals(View.GONE, detail.findViewById(R.id.btn_del).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_edit).getVisibility());
    }

    // step 2 lists the invoice heads; a new head is typed in and saved, then shown in its detail.
    @Test
    public void addAnInvoiceHead() throws Exception {
        String token = shipper("13900022008");
        Activity home = home("13900022008");
        tap(home, R.id.iv_step2);
        Activity heads = AppRun.next();
        assertTrue(heads instanceof ThrInvoiceHeadActivity);
        // The screen is ready once the text "添加抬头" shows.
        assertTrue(AppRun.until(() -> AppRun.texts(heads).contains("添加抬头"), 8000));
        tap(heads, R.id.btn_commit);
        Activity form = AppRun.next();
        assertTrue(form instanceof ThrNewInvoiceHeadActivity);
        // The ID ending in X is accepted here, while invoiceHeadChecks shows that one ending in 1
        // is refused.
        fillHead(form, "11010519491231002X");
        tap(form, R.id.btn_commit);
        assertTrue(AppRun.until(form::isFinishing, 8000));
        // The success toast is read only after the form has finished.
        assertEquals("添加发票抬头成功", ShadowToast.getTextOfLatestToast());

        // The first head in the list is this shipper's only one, with the title and tax number
        // fillHead typed.
        Map<?, ?> saved = (Map<?, ?>) list(token, "tax/taxownerlist", "").get(0);
        assertEquals("南京长江航运有限公司", saved.get("invoice_title"));
        assertEquals("913201001234567890", saved.get("tax_number"));

        // The home activity from the start of the test is still there, so step 2 is opened again
        // from it.
        tap(home, R.id.iv_step2);
        Activity again = AppRun.next();
        tap(row(again, null, "南京长江航运有限公司"));
        Activity detail = AppRun.next();
        assertTrue(detail instanceof ThrInvoiceHeadDetailActivity);
        // The detail also shows the contact and recipient names that fillHead typed.
        assertTrue(AppRun.until(() -> AppRun.texts(detail).containsAll(Arrays.asList("913201001234567890", "王建国", "李会计")), 8000));
    }

    // the form's checks (lengths, ID number) refuse with the app's messages before anything is sent.
    @Test
    public void invoiceHeadChecks() throws Exception {
        String token = shipper("13900022009");
        AppRun.signIn("13900022009", "pass1234");
        // The form is opened directly, without going through the home screen.
        Activity form = AppRun.open(new Intent(AppRun.app(), ThrNewInvoiceHeadActivity.class));
        fillHead(form, "110105194912310021");
        tap(form, R.id.btn_commit);
        assertEquals("身份证号输入不规范", ShadowToast.getTextOfLatestToast());
        // Each step breaks one more field while leaving the earlier bad field in place. The
        // message shown therefore reveals the order of the checks: the ID is checked after the tax
        // number, which is checked after the name.
        kvv(form, R.id.kvv_edit_taxpayer_id_code).getTvEdit().setText("1234567890123456");
        tap(form, R.id.btn_commit);
        assertEquals("税号不正确", ShadowToast.getTextOfLatestToast());
        // A two-character company name is refused.
        kvv(form, R.id.kvv_edit_organization_name).getTvEdit().setText("南京");
        tap(form, R.id.btn_commit);
        assertEquals("单位名称不正确", ShadowToast.getTextOfLatestToast());
        // A short wait lets any request that might have been sent reach the server before the list
        // is read.
        AppRun.idle(300);
        // None of the three refusals saved a head.
        assertEquals(0, list(token, "tax/taxownerlist", "").size());
    }

    // step 3 picks a waybill, shows its tax, submits with the only head and pays the tax from the balance.
    @Test
    public void applyAndPayTheTax() throws Exception {
        String token = shipper("13900022010");
        owner(token, "南京长江航运有限公司");
        String no = waybill(token, "黄豆", 80001);
        // A balance of 100000 covers the tax, so paying below goes straight through without a
        // recharge.
        StandInServer.setBalance("13900022010", 100000);
        Activity home = home("13900022010");
        tap(home, R.id.iv_step3);
        // apply stays null if no activity starts in time, and the instanceof check below then
        // fails.
        Activity apply = AppRun.until(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null, 8000) ? AppRun.next() : null;
        assertTrue(apply instanceof ThrApplyInvoiceActivity);
        View row = row(apply, R.id.listview, "运单编号" + no);
        // With nothing ticked, "下一步" is disabled.
        assertFalse(apply.findViewById(R.id.btn_next).isEnabled());
        // ticked and cleared before the totals arrive: they don't show for the empty selection
        row.findViewById(R.id.cb_check).performClick();
        // no looper turn in between (its reply waits), so ButterKnife's double-tap guard is lifted by hand
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // The second click clears the tick while the totals request for the first is still
        // pending.
        row.findViewById(R.id.cb_check).performClick();
        // The button must stay disabled for the whole 2000 ms, so a late totals reply cannot
        // enable it for an empty selection.
        assertFalse(AppRun.until(() -> apply.findViewById(R.id.btn_next).isEnabled(), 2000));
        // This time tap runs the looper on both sides, so the tick takes effect and the totals
        // arrive.
        tap(row.findViewById(R.id.cb_check));
        assertTrue(AppRun.until(() -> apply.findViewById(R.id.btn_next).isEnabled(), 8000));
        // The texts are joined with "|" so that the amount can sit inside a longer text.
        assertTrue(AppRun.texts(apply).toString(), String.join("|", AppRun.texts(apply)).contains("800.00"));
        tap(AppRun.button(apply.getWindow().getDecorView(), "下一步"));
        Activity commit = AppRun.next();
        assertTrue(commit instanceof ThrApplyInvoiceCommitActivity);
        // With only one head, the receiver is filled in automatically once the heads load.
        assertTrue(AppRun.until(() -> "南京长江航运有限公司".equals(kvv(commit, R.id.kvv_select_invoice_receiver).getValueText()), 8000));
        // The price line shows the invoice amount of the selected waybill.
        assertEquals("应缴税金(开票金额￥800.00)", ((TextView) commit.findViewById(R.id.tv_price)).getText().toString());
        tap(commit, R.id.btn_commit);
        // A successful submit finishes the commit screen and opens the success screen.
        assertTrue(AppRun.until(commit::isFinishing, 8000));
        Activity success = AppRun.next();
        assertTrue(success instanceof ThrApplyInvoiceSuccessActivity);

        tap(AppRun.button(success.getWindow().getDecorView(), "支付税金"));
        // With enough balance, the app asks "确认支付" and not for a recharge.
        assertTrue(AppRun.until(() -> dialogTexts().contains("确认支付"), 8000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        // The payment succeeds, and the success message shows in the latest dialog.
        assertTrue(AppRun.until(() -> dialogTexts().contains("税金支付成功，我们将尽快审核您的申请信息，进行开票"), 8000));
        Map<?, ?> inv = (Map<?, ?>) list(token, "tax/invoicelist", "").get(0);
        // After payment, the server lists the application as 待审核.
        assertEquals("待审核", inv.get("invoice_status_text"));
        // The server reports a taxable_amount above zero for the paid application.
        assertTrue(num(inv.get("taxable_amount")) > 0);
    }

    // no receiver chosen (two heads, none picked) is refused; a short balance leads to the recharge.
    @Test
    public void receiverRequiredAndShortBalanceRecharges() throws Exception {
        String token = shipper("13900022011");
        // With two heads, none is chosen in advance, which sets up the "请选择收票方" refusal.
        owner(token, "南京长江航运有限公司");
        owner(token, "苏州太湖物流有限公司");
        String no = waybill(token, "小麦", 80001);
        AppRun.signIn("13900022011", "pass1234");
        // The commit screen is opened directly with the waybill number in "select_waybill".
        Intent intent = new Intent(AppRun.app(), ThrApplyInvoiceCommitActivity.class).putExtra("select_waybill", no);
        Activity commit = AppRun.open(intent);
        // The screen is ready once the tax sum text is no longer empty.
        assertTrue(AppRun.until(() -> !"".equals(((TextView) commit.findViewById(R.id.tvTaxSum)).getText().toString()), 8000));
        AppRun.idle(300);
        tap(commit, R.id.btn_commit);
        assertEquals("请选择收票方", ShadowToast.getTextOfLatestToast());

        tap(commit, R.id.kvv_select_invoice_receiver);
        Activity heads = AppRun.next();
        View second = row(heads, null, "苏州太湖物流有限公司");
        // Ticking the second head's checkbox chooses it as the receiver.
        tap(second.findViewById(R.id.cb_check));
        tap(heads, R.id.btn_commit);
        // The heads screen's result goes back to the commit screen in the same way as the carrier
        // results.
        shadowOf(commit).receiveResult(shadowOf(commit).getNextStartedActivityForResult().intent, shadowOf(heads).getResultCode(), shadowOf(heads).getResultIntent());
        tap(commit, R.id.btn_commit);
        assertTrue(AppRun.until(commit::isFinishing, 8000));
        Activity success = AppRun.next();
        // No setBalance call is made for this shipper, and the app offers "充值完成支付" instead of
        // paying.
        tap(success, R.id.btn_pay_tax);
        assertTrue(AppRun.until(() -> dialogTexts().contains("充值完成支付"), 8000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        Intent recharge = shadowOf(success).getNextStartedActivityForResult().intent;
        assertEquals(net.talsatix.consignor.ui.activity.RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge is started with trade_type 7.
        assertEquals(7, recharge.getIntExtra("trade_type", 0));
        Map<?, ?> inv = (Map<?, ?>) list(token, "tax/invoicelist", "").get(0);
        assertEquals("苏州太湖物流有限公司", inv.get("invoice_title"));
        // The recharge asks for exactly the application's taxable_amount; the long extra is
        // compared with num's long.
        assertEquals(recharge.getLongExtra("pay_money", 0), num(inv.get("taxable_amount")));
        // After the recharge the application must reach 待审核, just as if it had been paid directly.
        rechargePaysTheTax(recharge, token, inv.get("apply_invoiceno"));
    }

    // an issued application shows all four steps, its waybills by review result, and its invoice picture.
    @Test
    public void recordShowsProgressWaybillsAndInvoice() throws Exception {
        String token = shipper("13900022012");
        long owner = owner(token, "南京长江航运有限公司");
        String passed = waybill(token, "铁矿", 80001);
        String failed = waybill(token, "铜矿", 80002);
        StandInServer.setBalance("13900022012", 100000);
        // Both waybills go into one application, their numbers separated by a comma.
        Map<?, ?> inv = apply(token, owner, passed + "," + failed);
        get("tax/payinvoice", "token=" + token + "&invoice_id=" + num(inv.get("invoice_id")));
        // The failed waybill is named in the review, and it ends up alone on the 不通过 page asserted
        // below.
        StandInServer.reviewTaxInvoice((String) inv.get("apply_invoiceno"), failed);
        // true makes the issued invoice carry a picture; the false in the next test makes the app
        // report "发票图片未上传".
        StandInServer.issueTaxInvoice((String) inv.get("apply_invoiceno"), true);

        Activity home = home("13900022012");
        tap(row(home, R.id.lrv_list, "申请单号" + inv.get("apply_invoiceno")));
        Activity record = AppRun.next();
        // The record is loaded once its status "已开票" shows; the progress steps and buttons are
        // checked after that.
        assertTrue(AppRun.until(() -> AppRun.texts(record).contains("已开票"), 8000));
        assertTrue(AppRun.texts(record).toString(), AppRun.texts(record).containsAll(Arrays.asList("南京长江航运有限公司", "提交申请", "支付税金", "平台风控审核", "完成开票", "查看发票")));

        tap(AppRun.button(record.getWindow().getDecorView(), "查看所含运单"));
        Activity contained = AppRun.next();
        assertTrue(contained instanceof ThrContainWaybillDetailActivity);
        // The passed waybill must appear on the page that shows first.
        row(contained, null, "运单编号" + passed);
        ((android.support.v4.view.ViewPager) contained.findViewById(R.id.vp_pager)).setCurrentItem(2); // 不通过
        // Fragment 2 is the 不通过 page the pager was just moved to.
        View refused = ((android.support.v4.app.FragmentActivity) contained).getSupportFragmentManager().getFragments().get(2).getView();
        assertTrue(AppRun.until(() -> AppRun.texts(refused).contains("运单编号" + failed), 8000));
        // The refused page lists only the failed waybill, together with its "审核不通过" text.
        assertFalse(AppRun.texts(refused).contains("运单编号" + passed));
        assertTrue(AppRun.texts(refused).contains("审核不通过"));

        // The right-hand button opens the invoice picture.
        tap(record, R.id.btn_right);
        assertTrue(AppRun.until(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null, 8000));
        Intent show = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(PhotoShowActivity.class.getName(), show.getComponent().getClassName());
        // The one picture of the issued invoice is passed in "imageList".
        assertEquals(1, show.getStringArrayListExtra("imageList").size());
    }

    // an issued invoice whose picture is not uploaded yet says so; an unpaid one offers to pay its tax.
    @Test
    public void invoicePictureNotUploadedAndUnpaidTax() throws Exception {
        String token = shipper("13900022013");
        long owner = owner(token, "南京长江航运有限公司");
        StandInServer.setBalance("13900022013", 100000);
        Map<?, ?> issued = apply(token, owner, waybill(token, "锌矿", 80001));
        get("tax/payinvoice", "token=" + token + "&invoice_id=" + num(issued.get("invoice_id")));
        // No waybill is named in this review.
        StandInServer.reviewTaxInvoice((String) issued.get("apply_invoiceno"));
        // false issues the invoice without a picture.
        StandInServer.issueTaxInvoice((String) issued.get("apply_invoiceno"), false);
        AppRun.signIn("13900022013", "pass1234");
        // invoice_id is put as an int, matching the getIntExtra read in homeListsTheApplications.
        Activity record = AppRun.open(new Intent(AppRun.app(), ThrApplyInvoiceRecordDetailActivity.class).putExtra("invoice_id", (int) num(issued.get("invoice_id"))));
        assertTrue(AppRun.until(() -> AppRun.texts(record).contains("查看发票"), 8000));
        tap(record, R.id.btn_right);
        assertTrue(AppRun.until(() -> "发票图片未上传".equals(ShadowToast.getTextOfLatestToast()), 8000));

        // With a zero balance, the second application stays unpaid and its record offers to pay
        // the tax.
        StandInServer.setBalance("13900022013", 0);
        Map<?, ?> unpaid = apply(token, owner, waybill(token, "铅矿", 80002));
        Activity home = home("13900022013");
        tap(row(home, R.id.lrv_list, "申请单号" + unpaid.get("apply_invoiceno")));
        Activity toPay = AppRun.next();
        // An unpaid record labels its right-hand button "支付税金".
        assertTrue(AppRun.until(() -> AppRun.texts(toPay).contains("支付税金"), 8000));
        tap(toPay, R.id.btn_right);
        assertTrue(AppRun.until(() -> dialogTexts().contains("充值完成支付"), 8000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        // The recharge intent comes from the record screen, and not from a success screen as in
        // the previous test.
        rechargePaysTheTax(shadowOf(toPay).getNextStartedActivityForResult().intent, token, unpaid.get("apply_invoiceno"));
    }

    /**
     * Recharges the shortfall on the recharge screen the tax's payment started (the cashier pays, the payment is
     * confirmed on the server): the recharge carries the application's number, so the server pays its tax.
     */
    private static void rechargePaysTheTax(Intent recharge, String token, Object applyNo) throws Exception {
        shadowOf(AppRun.app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Activity pay = AppRun.open(recharge);
        // The bank card option is chosen before recharging.
        AppRun.click(pay, R.id.rb_bank_card_pay);
        // This call is made before the recharge tap, so it applies to the payment that tap starts.
        com.lianlian.securepay.token.SecurePayService.payNextForTest();
        AppRun.click(pay, R.id.btn_recharge);
        assertTrue(AppRun.toast("充值成功"));
        // The payment result is the latest log entry under the tag "pay".
        List<org.robolectric.shadows.ShadowLog.LogItem> paid = org.robolectric.shadows.ShadowLog.getLogsForTag("pay");
        String result = paid.get(paid.size() - 1).msg;
        // The greedy ".*order_no=" removes everything up to the last "order_no=", so
        // "a=1&order_no=X9" leaves "X9", the order number that is confirmed.
        assertTrue(StandInServer.confirmPayment(new org.json.JSONObject(result).getString("order_info").replaceAll(".*order_no=", "")));
        Map<?, ?> inv = null;
        // The loop keeps the last application whose number matches. If none matches, inv stays
        // null and the assertion below ends in a NullPointerException.
        for (Object o : list(token, "tax/invoicelist", "")) {
            inv = applyNo.equals(((Map<?, ?>) o).get("apply_invoiceno")) ? (Map<?, ?>) o : inv;
        }
        assertEquals("待审核", inv.get("invoice_status_text"));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in, opens the Services tab and taps its "3%代开" menu; returns the 3% home. */
    private static Activity home(String phone) throws Exception {
        Activity main = AppRun.signIn(phone, "pass1234");
        // The idle gives the main screen time to settle before the bottom bar is used.
        AppRun.idle(500);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        // A one-element array lets the lambda in AppRun.until store the grid it finds.
        GridView grid[] = new GridView[1];
        // The grid and its tv_title come from the service module's R; the condition also requires
        // at least one menu.
        assertTrue("menus shown: " + AppRun.texts(main), AppRun.until(() -> (grid[0] = main.findViewById(net.talsatix.service.R.id.grid)) != null && grid[0].getCount() > 0, 10000));
        // Each cell is built from the adapter to read its title, and not taken from the grid's
        // laid-out children.
        for (int i = 0; i < grid[0].getCount(); i++) {
            AppRun.idle(0);
            View cell = grid[0].getAdapter().getView(i, null, grid[0]);
            if ("3%代开".equals(((TextView) cell.findViewById(net.talsatix.service.R.id.tv_title)).getText().toString())) {
                // The position serves as both the item position and the id.
                grid[0].performItemClick(cell, i, i);
                assertTrue(AppRun.until(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null, 10000));
                Activity home = AppRun.next();
                assertTrue(home instanceof ThrHomeActivity);
                return home;
            }
        }
        // Reached only when no menu title equals "3%代开"; the message lists the screen's texts.
        throw new AssertionError("no menu 3%代开: " + AppRun.texts(main));
    }

    /** The 3% home's step 1, then "new": the waybill form, once its lists came from the server. */
    private static Activity newWaybill(String phone) throws Exception {
        tap(home(phone), R.id.iv_step1);
        // btn_new on the waybill list opens the form.
        tap(AppRun.next(), R.id.btn_new);
        Activity form = AppRun.next();
        assertTrue(form instanceof ThrNewWaybillActivity);
        // Returning before the lists load would leave choose without dialogs to open.
        assertTrue(AppRun.until(() -> loaded(form), 8000));
        return form;
    }

    /** The 3% home's step 1, then the row of this waybill: its detail, loaded. */
    private static Activity detail(String phone, String no) throws Exception {
        Activity home = home(phone);
        tap(home, R.id.iv_step1);
        Activity mine = AppRun.next();
        tap(row(mine, null, "运单编号" + no));
        Activity detail = AppRun.next();
        // The detail is ready when the waybill number shows among its texts.
        assertTrue(AppRun.until(() -> AppRun.texts(detail).contains(no), 8000));
        return detail;
    }

    /** The waybill's detail, then its edit button: the form filled from the server. */
    private static Activity edit(String token, String phone, String no) throws Exception {
        Activity detail = detail(phone, no);
        tap(detail, R.id.btn_edit);
        Activity form = AppRun.next();
        // The wait compares against "钢卷", the goods name of arrivalBeforeDepartureIsRefused's
        // waybill.
        assertTrue(AppRun.until(() -> "钢卷".equals(kvv(form, R.id.kvv_edit_goods_name).getEditText()), 8000));
        return form;
    }

    /**
     * Fills all eleven fields of the head form with values that pass the app's checks, except
     * possibly the ID card given. addAnInvoiceHead reads the title, tax number and names back from
     * the server and the detail.
     */
    private static void fillHead(Activity form, String idCard) {
        kvv(form, R.id.kvv_edit_organization_name).getTvEdit().setText("南京长江航运有限公司");
        kvv(form, R.id.kvv_edit_taxpayer_id_code).getTvEdit().setText("913201001234567890");
        kvv(form, R.id.kvv_edit_organization_address).getTvEdit().setText("南京市鼓楼区中山北路1号");
        kvv(form, R.id.kvv_edit_phone).getTvEdit().setText("02588886666");
        kvv(form, R.id.kvv_edit_reg_bank).getTvEdit().setText("中国银行南京分行");
        kvv(form, R.id.kvv_edit_bank_account).getTvEdit().setText("6216610100001234567");
        kvv(form, R.id.kvv_edit_person_name).getTvEdit().setText("王建国");
        kvv(form, R.id.kvv_edit_person_id_card).getTvEdit().setText(idCard);
        kvv(form, R.id.kvv_edit_invoice_receive_address).getTvEdit().setText("南京市鼓楼区中山北路1号");
        kvv(form, R.id.kvv_edit_invoice_receive_person).getTvEdit().setText("李会计");
        kvv(form, R.id.kvv_edit_invoice_receive_phone).getTvEdit().setText("13912345678");
    }

    /** A tap as a user makes it: on a laid-out screen, after the previous tap's frame. */
    private static void tap(View v) throws Exception {
        AppRun.idle(0);
        // performClick returns false when the view has no click listener, so tapping a view that
        // does nothing fails the test.
        assertTrue(v.performClick());
        AppRun.idle(0);
    }

    /**
     * A shortcut for tapping a view found by id in the activity.
     */
    private static void tap(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
    }

    /**
     * The generic findViewById casts to KeyValueView at the caller, so an id of another view type
     * throws ClassCastException there.
     */
    private static KeyValueView kvv(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Whether the form's lists from the server (tax/baseinfo) are in place: its dialogs exist then. */
    private static boolean loaded(Activity form) {
        // The private field transportTypeDialog is set only once the lists have arrived, so a null
        // value means the form is still loading.
        try {
            java.lang.reflect.Field f = ThrNewWaybillActivity.class.getDeclaredField("transportTypeDialog");
            f.setAccessible(true);
            return f.get(form) != null;
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test, instead of making loaded return false
            // forever.
            throw new AssertionError(e);
        }
    }

    /** Taps the row, picks the item at position in the list dialog it opens and confirms. */
    private static void choose(Activity form, int id, int position) throws Exception {
        // Tapping the row opens its list dialog, which is then the latest dialog.
        tap(kvv(form, id));
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = d.findViewById(R.id.lv_select);
        // A view for the position is built from the adapter and clicked, with the position also
        // used as the id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        // The dialog's own btn_commit confirms the choice.
        tap(d.findViewById(R.id.btn_commit));
    }

    /** Confirms the picker dialog that is showing, with what it shows. */
    private static void pickerSubmit() throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        View finish = d.findViewById(R.id.tv_finish);
        // Some pickers have a tv_finish view and others only a "确定" text. If neither exists,
        // finish is null and tap fails.
        if (finish == null) {
            finish = find(d.getWindow().getDecorView(), "确定");
        }
        tap(finish);
    }

    /**
     * Collects WheelViews depth first in child order, so index 0 is the first wheel in the layout.
     */
    private static List<WheelView> wheels(View v) {
        List<WheelView> out = new ArrayList<>();
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** A tap above the wheel's centre row moves it one item back. */
    private static void tapAboveCentre(WheelView wheel) throws Exception {
        AppRun.idle(0);
        long t = SystemClock.uptimeMillis();
        // y=1 is the wheel's top edge, above its centre row, and x is its middle.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, 1, 0));
        // The up event shares the down time t and comes 50 ms later at the same spot, so the wheel
        // sees a tap and not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, 1, 0));
        // 300 ms of idling gives the wheel time to move to the item.
        AppRun.idle(300);
    }

    /** Picks a bank voucher photo through the picker stand-in (the system picker) and waits for its upload. */
    private static void upload(Activity form) throws Exception {
        GridView grid = form.findViewById(R.id.gv_image_order);
        // The last cell is the add cell, which launches the image picker.
        int last = grid.getAdapter().getCount() - 1;
        AppRun.idle(0);
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        AppRun.idle(0);
        Intent pick = shadowOf(form).getNextStartedActivity();
        // The form asks for an image through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(AppRun.app().getFilesDir(), "gallery/VOUCHER_1.jpg");
        picked.getParentFile().mkdirs();
        // A 400×300 JPEG is written to app storage to serve as the picked photo.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The form receives the picker result with the file's URI as if the picker had answered.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The grid grows from just the add cell to two cells: the photo plus the add cell.
        assertTrue(AppRun.until(() -> grid.getAdapter().getCount() == 2, 8000));
        // The form's private uploadManager reports the finished uploads.
        noship.utils.UploadManager manager = field(form, "uploadManager");
        // One success id means the photo's upload finished.
        assertTrue(AppRun.until(() -> manager.getSuccessIds().size() == 1, 8000));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // Only fields declared on the object's own class are found, not inherited ones.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** The list row (ListView/RecyclerView in the screen, or the given list) that shows this text, once loaded. */
    private static View row(Activity a, Integer listId, String text) throws Exception {
        // A one-element array lets the polling lambda store the row it finds.
        View[] found = new View[1];
        // The row is searched again on each poll, because the lists fill in after server replies.
        boolean shown = AppRun.until(() -> (found[0] = rowIn(listId == null ? a.getWindow().getDecorView() : a.findViewById(listId), text)) != null, 8000);
        assertTrue("no row " + text + " in " + AppRun.texts(a), shown);
        return found[0];
    }

    private static View rowIn(View v, String text) {
        // For a list container, its direct children are checked first, and the first child whose
        // texts contain the text is returned.
        if (v instanceof AdapterView || v instanceof android.support.v7.widget.RecyclerView) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (AppRun.texts(g.getChildAt(i)).contains(text)) {
                    return g.getChildAt(i);
                }
            }
        }
        // Otherwise the search goes down each child in order, so the first match in depth-first
        // order wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rowIn(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        // contentEquals compares the whole CharSequence, so only an exact text match counts.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // No dialog or a hidden one gives an empty list, so until() conditions built on it stay
        // false instead of throwing.
        return d == null || !d.isShowing() ? new ArrayList<>() : AppRun.texts(d.getWindow().getDecorView());
    }

    // ------------------------------------------------------------------ what the shipper did earlier (server side)

    /** A registered shipper; returns a session token of it. */
    private static String shipper(String phone) throws Exception {
        // AppRun.server() is called before anything is seeded on StandInServer.
        AppRun.server();
        StandInServer.seedAccount(phone, "pass1234");
        // A fresh token is generated first; the login call in the next line then binds it to this
        // phone and password.
        String token = (String) data(get("public/gentoken", "")).get("token");
        get("public/loginpwd", "token=" + token + "&phone=" + phone + "&loginpwd=pass1234");
        return token;
    }

    /** An invoice head the shipper added earlier; returns its id. */
    private static long owner(String token, String title) throws Exception {
        get("tax/addtaxowner", "token=" + token + "&invoice_title=" + enc(title) + "&tax_number=913201001234567890&tax_address=" + enc("南京市鼓楼区")
                + "&address=" + enc("南京市鼓楼区中山北路1号") + "&recipients_name=" + enc("李会计") + "&recipients_phone=13912345678");
        // The new head's id is taken from the first list entry with this title.
        for (Object o : list(token, "tax/taxownerlist", "")) {
            if (title.equals(((Map<?, ?>) o).get("invoice_title"))) {
                return num(((Map<?, ?>) o).get("taxowner_id"));
            }
        }
        throw new AssertionError("no head " + title);
    }

    /** A 3% waybill the shipper added earlier, freight 1000 yuan, invoice 800; carrier 0 for none. Returns its number. */
    private static String waybill(String token, String goods, long carrierUin) throws Exception {
        // The server takes times in seconds: loading one day before now, unloading now, the
        // contract two days before.
        long now = System.currentTimeMillis() / 1000;
        // Worked for 80002: carrier 司机2, vehicle id 2, vehicle 苏A1000+(80002-80001)=苏A10001.
        // Carrier 0 adds no carrier fields at all.
        String carrier = carrierUin == 0 ? "" : "&carrier_uin=" + carrierUin + "&carrier_name=" + enc("司机" + (carrierUin - 80000))
                + "&transport_uin=" + carrierUin + "&trans_vehicle_id=" + (carrierUin - 80000)
                + "&trans_vehicle_name=" + enc("苏A1000" + (carrierUin - 80001));
        get("tax/addwaybill", "token=" + token + "&transport_type=1&goods_type=2&goods_name=" + enc(goods) + "&load_place_id=320102&load_place_detail=" + enc("新港码头")
                + "&load_time=" + (now - 86400) + "&unload_place_id=320202&unload_place_detail=" + enc("钢厂仓库") + "&unload_time=" + now
                + "&consi_name=" + enc("上海钢厂") + "&consi_contact_mobile=13912345678&contract_time=" + (now - 86400 * 2)
                + "&waybill_amount=100000&invoice_amount=80000&pay_style=2&pay_channel=1" + carrier);
        // The number is found by goods name, so each waybill in one test uses a different name.
        for (Object o : list(token, "tax/waybilllist", "waybill_status=-1")) {
            if (goods.equals(((Map<?, ?>) o).get("goods_name"))) {
                return (String) ((Map<?, ?>) o).get("waybill_no");
            }
        }
        throw new AssertionError("no waybill " + goods);
    }

    /** An application the shipper submitted earlier for these waybills; returns what the server replied. */
    private static Map<?, ?> apply(String token, long owner, String nos) throws Exception {
        // nos may hold several waybill numbers separated by commas; the reply's data is returned
        // as is.
        return data(get("tax/newinvoice", "token=" + token + "&taxowner_id=" + owner + "&waybill_no=" + nos));
    }

    private static List<?> list(String token, String path, String query) throws Exception {
        // Asks for page 1 with 100 items and appends query after a trailing "&"; an empty query
        // leaves that "&" in place.
        return (List<?>) new Gson().fromJson(get(path, "token=" + token + "&page=1&num=100&" + query), Map.class).get("data");
    }

    private static long num(Object o) {
        // Gson numbers arrive as Double and are truncated by longValue, while anything else is
        // parsed from its text.
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    private static String enc(String s) throws Exception {
        // Query values are URL-encoded in UTF-8, so Chinese text survives the GET.
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String get(String path, String query) throws Exception {
        // Every call is a plain GET to StandInServer.url() plus "rest/" plus the path.
        try (InputStream in = new URL(StandInServer.url() + "rest/" + path + "?" + query).openStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The "\\A" delimiter makes one next() read the whole body. An empty body gives "",
            // which Gson turns into null, and reply.get then throws.
            String body = s.hasNext() ? s.next() : "";
            Map<?, ?> reply = new Gson().fromJson(body, Map.class);
            // Gson makes the code a Double, so success is 0.0; a failure message names the path
            // and the body.
            assertEquals(path + ": " + body, 0.0, reply.get("code"));
            return body;
        }
    }

    private static Map<?, ?> data(String body) {
        // Returns the reply's "data" object, which holds the token, the application fields and the
        // like.
        return (Map<?, ?>) new Gson().fromJson(body, Map.class).get("data");
    }
}
