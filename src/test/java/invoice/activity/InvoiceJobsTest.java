/*
 * Robolectric end-to-end tests of the invoice tab's 3% waybill flows, driven through AppRun
 * against StandInServer. Each test signs in on its own phone number, so accounts don't collide.
 * openThree records that number in the static phone field, and every later call() opens a fresh
 * server session for it. Tests build their data with call() before signInAgain, so the freshly
 * started screens load it. The UI is then driven with taps and AppRun.until polling, and server
 * state is read back through the same endpoints.
 */
package invoice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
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
import net.talsatix.consignor.view.pickerview.lib.WheelView;

import galberex.insurance.view.KeyValueView;

import noship.utils.UploadManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** The invoice module, from Main tab 2 "代开发票". */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

    @After
    public void settle() throws Exception {
        // Lets the main looper run what the last tap posted (ButterKnife re-enables clicks by a post).
        AppRun.idle(0);
    }

    /** The fragment MainActivity shows on tab 2. */
    private static Fragment tab2(Activity main) {
        // Returns null when no fragment carries the "f3" tag, which the instanceof assertions then
        // report through String.valueOf.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f3");
    }

    @Test
    public void opensThreePercentRightsFromTheInvoiceTab() throws Exception {
        // This account's password is not "pw" and phone is not set, so this test makes no call()
        // to the server.
        Activity main = AppRun.signIn("13900001901", "pw1901");
        Fragment tab = tab2(main);
        assertTrue(String.valueOf(tab), tab instanceof WantInvoiceFragment);
        tab.getView().findViewById(R.id.btnThree).performClick();
        // The 开票提醒 reminder dialog is the visible sign that the btnThree tap reached the 3% rights
        // step.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog(), R.id.tvTitle).equals("开票提醒"), 10000));
        // the tab is rebuilt as the 3% side at once (no new sign-in), under the tag the next rebuild looks it up by
        assertTrue(String.valueOf(tab2(main)), AppRun.until(() -> tab2(main) instanceof WaybillContainerFragment
                && tab2(main).getChildFragmentManager().findFragmentByTag("3%") instanceof ThreeNoShipMyWaybillFragment, 5000));
    }

    @Test
    public void showsTheThreePercentSideWithItsTitleButtons() throws Exception {
        // threePercentMain runs openThree and then signs in again, so tab 2 is already built as
        // the 3% side.
        Activity main = threePercentMain("13900001902");
        Fragment tab = tab2(main);
        assertTrue(String.valueOf(tab), tab instanceof WaybillContainerFragment);
        assertTrue(AppRun.until(() -> tab.getChildFragmentManager().findFragmentByTag("3%") instanceof ThreeNoShipMyWaybillFragment, 5000));
        // On the 3% side, the right-hand title button offers invoice management.
        assertEquals("发票管理", ((TextView) tab.getView().findViewById(R.id.tvRight)).getText().toString());
        ((RadioButton) tab.getView().findViewById(R.id.radioRight)).performClick();
        // The idle lets the fragment transaction from the radio tap run before the "9%" tag is
        // looked up.
        AppRun.idle(0);
        // The 9% side is an EmptyFragment, and the right title button is hidden there.
        assertTrue(tab.getChildFragmentManager().findFragmentByTag("9%") instanceof EmptyFragment);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.tvRight).getVisibility());
    }

    @Test
    public void listsSearchesAndFiltersThreePercentWaybills() throws Exception {
        openThree("13900001903");
        // Both waybills exist on the server before signInAgain, so the list loads them when the
        // app starts afresh.
        call("invoice/waybill_new", "goods_name", "煤炭", "load_place_id", "110101", "unload_place_id", "310101");
        call("invoice/waybill_new", "goods_name", "钢材", "load_place_id", "110101", "unload_place_id", "310101");
        Activity main = signInAgain("13900001903");
        Fragment list = threeSide(main);
        // Rows show the goods name after a "/", so "/钢材" matches a row rather than some other
        // text.
        assertTrue(AppRun.texts(main).toString(), AppRun.until(() -> shows(main, "/钢材"), 8000));

        ((EditText) list.getView().findViewById(R.id.cet_search)).setText("煤");
        // Typing in the search box opens a popup of matches. The first match is clicked, and the
        // list must then show only the coal row.
        assertTrue(AppRun.until(() -> org.robolectric.Shadows.shadowOf(AppRun.app()).getLatestPopupWindow() != null, 8000));
        ListView matches = (ListView) AppRun.first(org.robolectric.Shadows.shadowOf(AppRun.app()).getLatestPopupWindow().getContentView(), ListView.class);
        matches.performItemClick(null, 0, 0);
        assertTrue(AppRun.texts(main).toString(), AppRun.until(() -> shows(main, "/煤炭") && !shows(main, "/钢材"), 8000));

        AppRun.click(list.getView().findViewById(R.id.ivCalender));
        AppRun.click(list.getView().findViewById(R.id.kvv_select_start_date));
        // The start date takes year item 1 and the end date item 0. The expected toast confirms
        // the start is later than the end.
        pickDate(1);
        AppRun.click(list.getView().findViewById(R.id.kvv_select_end_date));
        pickDate(0);
        AppRun.click(list.getView().findViewById(R.id.btnCommit));
        assertEquals("起始时间不能大于结束时间!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assignsACarrierFromTheListRow() throws Exception {
        Activity main = mainWithWaybill("13900001905", "煤炭");
        // The number is read before any UI step so the server record can be checked after the
        // carrier is assigned.
        String no = firstWaybillNo();
        tap(main, "上传资料");
        assertEquals("the upload needs a carrier first", "请先指定承运人", ShadowToast.getTextOfLatestToast());
        tap(main, "指定承运人");
        Activity search = AppRun.next();
        assertTrue(String.valueOf(search), search instanceof SearchCarrierActivity);
        // "1381234567x" has eleven characters but is not all digits, so it is refused as a phone
        // number. A commit with nothing picked is refused next.
        AppRun.type(search, R.id.cet_search, "1381234567x");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        AppRun.click(search.findViewById(R.id.btn_commit));
        assertEquals("请选择承运人", ShadowToast.getTextOfLatestToast());

        AppRun.type(search, R.id.cet_search, "13800000001");
        ListView list = (ListView) search.findViewById(R.id.listView);
        // The wait is for more than two rows so that position 1 exists before it is clicked.
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2, 8000));
        list.performItemClick(list.getChildAt(1), 1, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The assignment confirmation is clicked only if it is showing with the 确定指派 button.
        // Otherwise the commit goes ahead directly.
        if (confirm != null && confirm.isShowing() && text(confirm, R.id.tvConfirm).equals("确定指派")) {
            AppRun.click(confirm.findViewById(R.id.tvConfirm));
        }
        // A tap that closes its dialog leaves ButterKnife's re-enabling post on the gone window under Robolectric.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // enabled is a static field, so setBoolean takes null as its target.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        AppRun.click(search.findViewById(R.id.btn_commit));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "指定承运人成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // A successful assignment closes the search screen.
        assertTrue(search.isFinishing());
        JsonObject w = call("invoice/waybill_info", "waybill_no", no).getAsJsonObject("data");
        // After assignment the server reports status 60 and the carrier's mobile number.
        assertEquals(60, w.get("waybill_status").getAsInt());
        assertTrue(w.get("carrier_uin").getAsString().length() > 0);
        assertEquals("13800000001", w.get("carrier_mobile").getAsString());
    }

    @Test
    public void cancelsAWaybillAfterConfirming() throws Exception {
        Activity main = mainWithWaybill("13900001908", "煤炭");
        tap(main, "取消运单");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定取消运单吗？", text(confirm, R.id.tvMsg));
        AppRun.click(confirm.findViewById(R.id.tvConfirm));
        assertTrue(AppRun.until(() -> "取消运单成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // Once cancelled, the waybill is gone from the server list, and then from the shown rows.
        assertEquals(0, call("invoice/waybill_list", "page", "1", "num", "20").getAsJsonArray("data").size());
        assertTrue(AppRun.until(() -> !shows(main, "/煤炭"), 8000));
    }

    @Test
    public void refusesATaxNumberOfSixteenCharacters() throws Exception {
        Activity main = threePercentMain("13900001916");
        threeSide(main);
        // The row's 解决 action appears only after the list has loaded, so the tap waits for it.
        assertTrue(AppRun.until(() -> AppRun.find(main.getWindow().getDecorView(), "解决") != null, 8000));
        tap(main, "解决");
        Activity info = AppRun.next();
        assertTrue(String.valueOf(info), info instanceof ThreeWaybillCompleteInfoActivity);
        // The idle gives the info screen time to load before its fields are typed into.
        AppRun.idle(500);
        AppRun.type(info, R.id.etLtdName, "江苏航运有限公司");
        AppRun.type(info, R.id.etInvoiceReceivePerson, "张三");
        AppRun.type(info, R.id.etReceivePhone, "13900001916");
        AppRun.type(info, R.id.etInvoiceHead, "江苏航运有限公司");
        AppRun.type(info, R.id.etRegAddress, "南京市鼓楼区中山路1号");
        // This tax number is sixteen characters long and is refused. taxInfo uses an
        // eighteen-character one, which the server accepts.
        AppRun.type(info, R.id.etTaxNumber, "9132010012345678");
        AppRun.click(info.findViewById(R.id.btnSubmit));
        assertEquals("企业税号不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editsAWaybillAndRefusesArrivalBeforeDeparture() throws Exception {
        openThree("13900001904");
        // No carrier is assigned, so the row offers 编辑.
        String no = waybill("煤炭", false);
        Activity main = rows("13900001904", "煤炭");
        tap(main, "编辑");
        Activity edit = AppRun.next();
        assertTrue(String.valueOf(edit), edit instanceof ThreeWaybillPublishGoodsActivity);
        EditText name = ((KeyValueView) edit.findViewById(R.id.kvv_edit_goods_name)).getTvEdit();
        assertTrue(AppRun.until(() -> "煤炭".equals(name.getText().toString()), 8000));
        name.setText("钢材");
        ((KeyValueView) edit.findViewById(R.id.kvv_edit_load_num)).getTvEdit().setText("1.001");
        AppRun.click(edit.findViewById(R.id.kvv_select_unload_date));
        pickDate(0); // the wheel's first year (2018): before the departure a day ago
        AppRun.click(edit.findViewById(R.id.btn_commit));
        assertEquals("到达时间不能早于起运时间", ShadowToast.getTextOfLatestToast());
        AppRun.click(edit.findViewById(R.id.kvv_select_unload_date));
        // The wheel's last year puts arrival after the departure, so the second commit succeeds.
        pickLastYear();
        AppRun.click(edit.findViewById(R.id.btn_commit));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "操作成功!".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("钢材", info(no).get("goods_name").getAsString());
        assertEquals("1001", info(no).get("goods_num").getAsString()); // thousandths, a whole number
    }

    @Test
    public void uploadsTheTradeDocumentsWithTheContractPhoto() throws Exception {
        openThree("13900001906");
        // Requiring the contract photo makes saving without one produce the 请上传运输合同 toast.
        StandInServer.shipperSetting("13900001906", "verify_pic_flag5_required", 1);
        String no = waybill("煤炭", true);
        Activity main = rows("13900001906", "煤炭");
        tap(main, "上传资料");
        Activity upload = AppRun.next();
        assertTrue(String.valueOf(upload), upload instanceof ThreeNoMoneyDataUploadActivity);
        // 司机1 is the carrier set by waybill(), so seeing it means the upload screen has loaded its
        // data.
        assertTrue(AppRun.until(() -> shows(upload, "司机1"), 8000));
        ((KeyValueView) upload.findViewById(R.id.kvv_edit_money)).getTvEdit().setText("5000");
        ((KeyValueView) upload.findViewById(R.id.kvv_edit_pay_type)).getTvEdit().setText("银行转账");
        ((KeyValueView) upload.findViewById(R.id.kvv_edit_pay_channel)).getTvEdit().setText("工商银行");
        AppRun.click(upload.findViewById(R.id.btn_save));
        assertEquals("请上传运输合同", ShadowToast.getTextOfLatestToast());

        GridView grid = (GridView) upload.findViewById(R.id.gv_image_contract);
        // Clicking grid item 0 starts a picker activity. Its result is answered with the Uri of a
        // freshly written 800x600 blue JPEG.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AppRun.idle(0);
        Intent pick = shadowOf(upload).getNextStartedActivity();
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(AppRun.jpeg(new File(AppRun.app().getFilesDir(), "gallery/CONTRACT_6.jpg"), 800, 600, Color.BLUE))));
        // The field is read by reflection so the test can wait until the upload has finished
        // before saving.
        UploadManager uploads = ReflectionHelpers.getField(upload, "uploadManager");
        assertTrue(AppRun.until(() -> grid.getAdapter().getCount() == 2 && !uploads.hasRunningTasks(), 8000));
        AppRun.click(upload.findViewById(R.id.btn_save));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "操作完成".equals(ShadowToast.getTextOfLatestToast()), 8000));
        JsonObject w = info(no);
        assertEquals(1, w.get("business_upload_flag").getAsInt());
        // The typed 5000 is stored as 500000, a hundredfold, in the same units as labour_amount
        // 500000, which shows as ¥5000.00.
        assertEquals(500000, w.get("waybill_amount").getAsLong());
        assertEquals(1, w.getAsJsonArray("contract_media").size());
        assertEquals(0, w.getAsJsonArray("pay_media").size());
    }

    @Test
    public void showsBaseShipAndPaymentInfoOfAPlatformPaidWaybill() throws Exception {
        openThree("13900001907");
        // svr_cfgflag10_required is the setting every platform-paid test in this class turns on.
        StandInServer.shipperSetting("13900001907", "svr_cfgflag10_required", 1);
        String no = waybill("煤炭", true);
        // A payment of 100000 appears on the payment tab as 1000.00.
        call("invoice/payment_new", "waybill_no", no, "pay_money", "100000", "pay_type", "定金");
        Activity main = rows("13900001907", "煤炭");
        // The row is found by its waybill number and clicked as a whole to open the detail screen.
        row(AppRun.find(main.getWindow().getDecorView(), no)).performClick();
        Activity detail = AppRun.next();
        assertTrue(String.valueOf(detail), detail instanceof WaybillInfoMoneyActivity);
        // 上海钢厂 is the consignee and 苏航001 the ship, both set by waybill().
        assertTrue(AppRun.texts(detail).toString(), AppRun.until(() -> shows(detail, "上海钢厂") && shows(detail, "苏航001"), 8000));
        ((android.support.design.widget.TabLayout) detail.findViewById(R.id.tl_tab)).getTabAt(2).select();
        assertTrue(AppRun.texts(detail).toString(), AppRun.until(() -> shows(detail, "1000.00"), 8000));
    }

    @Test
    public void requestsAPaymentWithinThePayableFreight() throws Exception {
        openThree("13900001909");
        StandInServer.shipperSetting("13900001909", "svr_cfgflag10_required", 1);
        // The balance of 10000000 covers the 100000 request paid later.
        StandInServer.setBalance("13900001909", 10000000);
        String no = waybill("煤炭", true);
        // a trade amount beyond an int (30,000,000 yuan), as recorded elsewhere, still lets the waybill load
        call("invoice/waybill_update_base", "waybill_no", no, "waybill_amount", "3000000000");
        Activity main = rows("13900001909", "煤炭");
        tap(main, "付款申请");
        Activity pay = AppRun.next();
        assertTrue(String.valueOf(pay), pay instanceof PayApplyActivity);
        // The payable freight ¥5000.00 comes from labour_amount 500000. Typing 6000 exceeds it and
        // is refused.
        assertTrue(AppRun.until(() -> shows(pay, "¥5000.00"), 8000));
        AppRun.type(pay, R.id.cet_money, "6000");
        AppRun.click(pay.findViewById(R.id.btn_commit));
        assertEquals("请输入正确的运费金额", ShadowToast.getTextOfLatestToast());
        AppRun.type(pay, R.id.cet_money, "1000");
        AppRun.click(pay.findViewById(R.id.btn_commit));
        assertEquals("请选择付款用途", ShadowToast.getTextOfLatestToast());
        GridView uses = (GridView) pay.findViewById(R.id.gv_pay_use);
        // Picking grid item 0 chooses the payment use. The record shows it as 定金.
        uses.performItemClick(uses.getAdapter().getView(0, null, uses), 0, 0);
        AppRun.click(pay.findViewById(R.id.btn_commit));
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog(), R.id.tvConfirm).equals("确认支付"), 8000));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        JsonObject applied = call("invoice/payment_waybill_list", "waybill_no", no, "page", "1", "num", "20").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(100000, applied.get("pay_money").getAsLong());
        assertEquals("定金", applied.get("pay_type").getAsString());
        // The payable freight drops from 500000 to 400000 after the 100000 (1000 yuan) request.
        assertEquals(400000, info(no).get("payment_amount").getAsLong());
    }

    @Test
    public void addsAndDeletesACostItem() throws Exception {
        openThree("13900001910");
        StandInServer.shipperSetting("13900001910", "svr_cfgflag10_required", 1);
        String no = waybill("煤炭", true);
        Activity main = rows("13900001910", "煤炭");
        tap(main, "更多");
        ListView menu = (ListView) AppRun.first(shadowOf(AppRun.app()).getLatestPopupWindow().getContentView(), ListView.class);
        // The index of 费用明细 is looked up rather than fixed, so the click follows the menu's order.
        int at = java.util.Arrays.asList(items(menu)).indexOf("费用明细");
        menu.performItemClick(null, at, at);
        Activity costs = AppRun.next();
        assertTrue(String.valueOf(costs), costs instanceof CostDetailActivity);
        AppRun.idle(500);
        tap(costs, "添加");
        Dialog add = ShadowDialog.getLatestDialog();
        ((RadioButton) add.findViewById(R.id.rbOther)).performClick();
        ((EditText) add.findViewById(R.id.etCustomType)).setText("装卸费");
        ((EditText) add.findViewById(R.id.etRemark)).setText("港口装卸");
        ((EditText) add.findViewById(R.id.etMoney)).setText("0");
        AppRun.click(add.findViewById(R.id.btnAdd));
        // A money value of 0 is refused, and 200 is then accepted.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etMoney)).setText("200");
        AppRun.click(add.findViewById(R.id.btnAdd));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // A fee of 200 is shown as 200.00 in the cost list.
        assertTrue(AppRun.texts(costs).toString(), AppRun.until(() -> shows(costs, "200.00"), 8000));
        assertEquals(1, fees(no));
        JsonObject fee = call("invoice/fee_list", "waybill_no", no, "page", "1", "num", "20").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("装卸费", fee.get("fee_name").getAsString());
        assertEquals("港口装卸", fee.get("fee_content").getAsString());

        AppRun.click(costs.findViewById(R.id.ivBtnDelete));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(0, fees(no));
    }

    @Test
    public void appliesForAnInvoiceOnAFinishedWaybill() throws Exception {
        openThree("13900001911");
        taxInfo();
        // This first waybill is finished by uploading its trade documents, without any payment
        // requests.
        String no = finished(waybill("煤炭", true));
        // a platform-paid waybill is finished once its freight is paid in full through payment requests and its trade documents uploaded
        StandInServer.shipperSetting(phone, "svr_cfgflag10_required", 1);
        StandInServer.setBalance(phone, 10000000);
        String paid = waybill("焦炭", true);
        // Paying 500000 covers the whole freight. The request is approved with audit_flag 1 and
        // the media uploaded, so the waybill is finished.
        call("invoice/payment_new", "waybill_no", paid, "pay_money", "500000", "pay_type", "运费");
        String applyNo = call("invoice/payment_wait_list", "page", "1", "num", "20").getAsJsonArray("data").get(0).getAsJsonObject().get("applypay_no").getAsString();
        call("invoice/payment_audit", "audit_flag", "1", "applypay_no", applyNo);
        call("invoice/waybill_update_media", "waybill_no", paid);
        Activity main = rows("13900001911", "焦炭");
        assertTrue(AppRun.texts(main).toString(), shows(main, "已完成"));
        tap(main, "前往开票");
        Activity manager = AppRun.next();
        assertTrue(String.valueOf(manager), manager instanceof InvoiceManagerActivity);
        assertTrue(AppRun.texts(manager).toString(), AppRun.until(() -> shows(manager, paid), 8000));
        AppRun.click(manager.findViewById(R.id.btnCommit));
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        // Checking all selects both finished waybills, and the server records waybill_cnt "2".
        AppRun.click(manager.findViewById(R.id.cbCheckAll));
        AppRun.click(manager.findViewById(R.id.btnCommit));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertTrue(AppRun.next() instanceof InvoiceDetailActivity);
        JsonObject invoice = call("invoice/invoice_list", "page", "1", "num", "20").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("2", invoice.get("waybill_cnt").getAsString());
        // The first waybill carries the same application number as the new invoice, so both joined
        // one application.
        assertEquals(invoice.get("apply_invoiceno").getAsString(), info(no).get("apply_invoiceno").getAsString());

        // Back in the list, an invoiced waybill's row shows its application number and no buttons.
        Activity again = rows("13900001911", "焦炭");
        View row = row(AppRun.find(again.getWindow().getDecorView(), paid));
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains(invoice.get("apply_invoiceno").getAsString()));
        // An invoiced row hides all four action buttons.
        for (int id : new int[] {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4}) {
            assertTrue(AppRun.texts(row).toString(), !row.findViewById(id).isShown());
        }
    }

    @Test
    public void deletesAnInvoiceApplication() throws Exception {
        Activity manager = applications("13900001912");
        // The application number is read from the server so the test can find its row on screen.
        String applyNo = call("invoice/invoice_list", "page", "1", "num", "20").getAsJsonArray("data").get(0).getAsJsonObject().get("apply_invoiceno").getAsString();
        assertTrue(AppRun.texts(manager).toString(), AppRun.until(() -> shows(manager, applyNo), 8000));
        tap(manager, "删除");
        assertEquals("确定移除申请单？", text(ShadowDialog.getLatestDialog(), R.id.tvMsg));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "删除申请单成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(0, call("invoice/invoice_list", "page", "1", "num", "20").getAsJsonArray("data").size());
    }

    @Test
    public void showsAnApplicationAndItsWaybills() throws Exception {
        Activity detail = applicationDetail("13900001913");
        assertTrue(AppRun.texts(detail).toString(), AppRun.until(() -> shows(detail, "查看关联运单(1)"), 8000));
        AppRun.click(detail.findViewById(R.id.kvv_contains_waybill));
        Activity waybills = AppRun.next();
        assertTrue(String.valueOf(waybills), waybills instanceof InvoiceContainWaybillActivity);
        String no = firstWaybillNo();
        assertTrue(AppRun.texts(waybills).toString(), AppRun.until(() -> shows(waybills, no), 8000));
    }

    @Test
    public void paysTheTaxOnceTheBalanceCoversIt() throws Exception {
        Activity detail = applicationDetail("13900001914");
        // The pay-tax button is shown only once the detail has loaded.
        assertTrue(AppRun.until(() -> shows(detail, "查看关联运单(1)") && detail.findViewById(R.id.btnPayTax).getVisibility() == View.VISIBLE, 8000));
        AppRun.click(detail.findViewById(R.id.btnPayTax));
        Activity pay = AppRun.next();
        assertTrue(String.valueOf(pay), pay instanceof PayTaxActivity);
        AppRun.click(pay.findViewById(R.id.btnLeft));
        // With the account's starting balance, paying offers 前往充值. After cancelling and raising
        // the balance, the same tap offers 确认支付.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog(), R.id.tvConfirm).equals("前往充值"), 8000));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        StandInServer.setBalance("13900001914", 10000000);
        AppRun.click(pay.findViewById(R.id.btnLeft));
        assertTrue(AppRun.until(() -> text(ShadowDialog.getLatestDialog(), R.id.tvConfirm).equals("确认支付"), 8000));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // After the tax is paid, the invoice reports status 1.
        assertEquals(1, call("invoice/invoice_list", "page", "1", "num", "20").getAsJsonArray("data").get(0).getAsJsonObject().get("invoice_status").getAsInt());
    }

    @Test
    public void rejectsOneRequestAndPaysAnother() throws Exception {
        openThree("13900001915");
        StandInServer.shipperSetting("13900001915", "svr_cfgflag10_required", 1);
        StandInServer.setBalance("13900001915", 10000000);
        String no = waybill("煤炭", true);
        call("invoice/payment_new", "waybill_no", no, "pay_money", "100000", "pay_type", "定金");
        call("invoice/payment_new", "waybill_no", no, "pay_money", "200000", "pay_type", "尾款");
        Activity main = rows("13900001915", "煤炭");
        // On the 3% side, the left title button reads 付款审批.
        assertEquals("付款审批", ((TextView) tab2(main).getView().findViewById(R.id.tvLeft)).getText().toString());
        // Drains the started-activity queue so that AppRun.next returns the screen opened by the
        // rlLeft tap.
        while (shadowOf(AppRun.app()).getNextStartedActivity() != null) {
            // a start left over from signing in is not what this tap opens
        }
        AppRun.click(tab2(main).getView().findViewById(R.id.rlLeft));
        Activity approve = AppRun.next();
        assertTrue(String.valueOf(approve), approve instanceof PayManagerActivity);
        // ¥2000.00 is the 200000 request. 驳回 rejects it, leaving ¥1000.00 to be paid.
        assertTrue(AppRun.texts(approve).toString(), AppRun.until(() -> shows(approve, "¥2000.00"), 8000));
        AppRun.click(AppRun.find(approve.getWindow().getDecorView(), "驳回"));
        assertTrue(AppRun.texts(approve).toString(), AppRun.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && shows(approve, "¥1000.00"), 8000));
        // The toast is reset so the second 操作成功 comes from the payment, not from the rejection.
        ShadowToast.reset();
        AppRun.click(AppRun.find(approve.getWindow().getDecorView(), "确认打款"));
        assertTrue(AppRun.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        JsonArray done = call("invoice/payment_finish_list", "page", "1", "num", "20").getAsJsonArray("data");
        assertEquals(2, done.size());
        assertEquals(111, done.get(0).getAsJsonObject().get("applypay_status").getAsInt()); // the 2000 yuan one, rejected
        assertEquals(100, done.get(1).getAsJsonObject().get("applypay_status").getAsInt());
        // Only the paid request leaves the balance: 10000000 - 100000 = 9900000.
        assertEquals(10000000 - 100000, call("user/getuserinfo").getAsJsonObject("data").get("cash_amount").getAsLong());
    }

    /**
     * A 3% waybill of the test's account, made through the server's own endpoints: coal, 5000 yuan
     * freight, loaded a day ago; with a carrier, carrier 13800000001 on ship 1 is assigned.
     */
    private static String waybill(String goods, boolean carrier) throws Exception {
        // Times are epoch seconds: loading is one day ago, and unloading three days after loading.
        long loaded = System.currentTimeMillis() / 1000 - 86400;
        // labour_amount 500000 is the 5000 yuan freight that the payment tests check against.
        call("invoice/waybill_new", "goods_name", goods, "goods_type", "2", "goods_num", "2500", "goods_unit", "1", "goods_unit_name", "吨",
                "load_place_id", "110101", "unload_place_id", "310101", "load_place_detail", "一号码头", "unload_place_detail", "二号码头",
                "consi_name", "上海钢厂", "consi_contact_mobile", "13900009999", "labour_amount", "500000",
                "load_time", String.valueOf(loaded), "unload_time", String.valueOf(loaded + 3 * 86400));
        // The first row of the server list is taken as the new waybill's number.
        String no = firstWaybillNo();
        if (carrier) {
            // With a carrier, the waybill gets carrier 80001 (司机1) on vehicle 苏航001.
            call("invoice/waybill_update_carrier", "waybill_no", no, "carrier_uin", "80001", "carrier_name", "司机1",
                    "trans_vehicle_id", "1", "trans_vehicle_name", "苏航001", "transport_uin", "80001", "transport_name", "司机1", "transport_type", "2");
        }
        return no;
    }

    /** The trade documents of the waybill uploaded (through the server, not the upload screen): the waybill is finished. */
    private static String finished(String no) throws Exception {
        // The trade amount 500000 matches the freight.
        call("invoice/waybill_update_trade", "waybill_no", no, "waybill_amount", "500000", "pay_style", "银行转账", "pay_channel", "工商银行");
        return no;
    }

    /** The account's invoicing information (through the server, not its form), approved by the back office. */
    private static void taxInfo() throws Exception {
        call("user/setcompany", "c_name", "江苏航运有限公司", "c_contact", "张三", "c_tel", "02584000000", "invoice_title", "江苏航运有限公司",
                "tax_number", "913201001234567890");
        StandInServer.review(phone, true, 2);
    }

    /** Signs in again and shows tab 2's 3% list until the goods' row is there. */
    private static Activity rows(String phone, String goods) throws Exception {
        // Starting afresh makes the list load the waybills the test just made on the server.
        Activity main = signInAgain(phone);
        threeSide(main);
        assertTrue(AppRun.texts(main).toString(), AppRun.until(() -> shows(main, "/" + goods), 8000));
        return main;
    }

    /** An account with one application for a finished waybill; its invoice management (the title button "发票管理") on the applications tab. */
    private static Activity applications(String phone) throws Exception {
        openThree(phone);
        taxInfo();
        String no = finished(waybill("煤炭", true));
        // Creates the invoice application through the server, so the UI only has to display it.
        call("invoice/invoice_new", "waybill_no", no, "taxowner_id", "x");
        Activity main = signInAgain(phone);
        Fragment tab = tab2(main);
        // tvRight belongs to the 3% side, so the test waits for that child fragment before
        // clicking it.
        assertTrue(AppRun.until(() -> tab.getChildFragmentManager().findFragmentByTag("3%") != null, 5000));
        AppRun.click(tab.getView().findViewById(R.id.tvRight));
        Activity manager = AppRun.next();
        assertTrue(String.valueOf(manager), manager instanceof InvoiceManagerActivity);
        ((android.support.v4.view.ViewPager) manager.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppRun.idle(0);
        return manager;
    }

    /** An application's detail, opened from its row in the applications list. */
    private static Activity applicationDetail(String phone) throws Exception {
        Activity manager = applications(phone);
        String applyNo = call("invoice/invoice_list", "page", "1", "num", "20").getAsJsonArray("data").get(0).getAsJsonObject().get("apply_invoiceno").getAsString();
        assertTrue(AppRun.texts(manager).toString(), AppRun.until(() -> AppRun.find(manager.getWindow().getDecorView(), applyNo) != null, 8000));
        View applyRow = AppRun.find(manager.getWindow().getDecorView(), applyNo);
        // Climbs from the matched text up to the ListView's child, whose position the item click
        // needs.
        while (!(applyRow.getParent() instanceof ListView)) {
            applyRow = (View) applyRow.getParent();
        }
        ListView list = (ListView) applyRow.getParent();
        int at = list.getPositionForView(applyRow);
        // The position is passed for both position and id, matching how the other list clicks in
        // this class are made.
        list.performItemClick(applyRow, at, at);
        Activity detail = AppRun.next();
        assertTrue(String.valueOf(detail), detail instanceof InvoiceDetailActivity);
        return detail;
    }

    private static JsonObject info(String no) throws Exception {
        return call("invoice/waybill_info", "waybill_no", no).getAsJsonObject("data");
    }

    private static int fees(String no) throws Exception {
        return call("invoice/fee_list", "waybill_no", no, "page", "1", "num", "20").getAsJsonArray("data").size();
    }

    /** The list row (the RecyclerView's child) holding this view. */
    private static View row(View v) {
        // Climbs until the parent is a RecyclerView. A view outside any RecyclerView ends in a
        // failure once the parents run out.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static Object[] items(ListView list) {
        // Copies the adapter's items so their index can be searched with Arrays.asList.
        Object[] out = new Object[list.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.getAdapter().getItem(i);
        }
        return out;
    }

    /** Scrolls the year wheel of the showing date picker to its last year and taps 完成. */
    private static void pickLastYear() throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView year = (WheelView) AppRun.first(picker.getWindow().getDecorView(), WheelView.class);
        // The last item is the wheel's final year. Edits use it to put arrival after departure.
        year.setCurrentItem(year.getItemsCount() - 1);
        AppRun.click(picker.findViewById(R.id.tv_finish));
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

    /** Taps the first shown view whose text is exactly this. */
    private static void tap(Activity activity, String label) throws Exception {
        // The assertion message lists all shown texts, so a missing label is easy to spot.
        View v = AppRun.find(activity.getWindow().getDecorView(), label);
        assertTrue(label + " not in " + AppRun.texts(activity), v != null);
        v.performClick();
        // The idle lets whatever the click posted, such as a dialog or a new activity, run before
        // the test goes on.
        AppRun.idle(0);
    }

    /** Scrolls the year wheel of the showing date picker to the given item (0 = last year) and taps 完成. */
    private static void pickDate(int year) throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) AppRun.first(picker.getWindow().getDecorView(), WheelView.class)).setCurrentItem(year);
        AppRun.click(picker.findViewById(R.id.tv_finish));
    }

    /** The 3% side (ThreeNoShipMyWaybillFragment) of the 3% waybills shell on tab 2. */
    private static Fragment threeSide(Activity main) throws Exception {
        Fragment tab = tab2(main);
        // The result of until is ignored. If the fragment never appears, null is returned and the
        // caller fails on it.
        AppRun.until(() -> tab.getChildFragmentManager().findFragmentByTag("3%") != null, 5000);
        return tab.getChildFragmentManager().findFragmentByTag("3%");
    }

    /** Opens the 3% invoicing rights as a user does from the invoice tab, then signs in again: tab 2 is the 3% waybills shell. */
    private static Activity threePercentMain(String phone) throws Exception {
        openThree(phone);
        return signInAgain(phone);
    }

    private static void openThree(String phone) throws Exception {
        // Must run before any call() for this account, since call() signs in with phone.
        InvoiceJobsTest.phone = phone;
        Activity main = AppRun.signIn(phone, "pw");
        tab2(main).getView().findViewById(R.id.btnThree).performClick();
        // The reminder dialog shows that the rights step ran. The result is not asserted here,
        // because callers check the following screens.
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog(), R.id.tvTitle).equals("开票提醒"), 10000);
    }

    /** Starts the app afresh (its screens closed, as when its process ends) and signs in again. */
    private static Activity signInAgain(String phone) throws Exception {
        return AppRun.signIn(phone, "pw");
    }

    private static String phone;

    /** A call to the stand-in server's own endpoint, in a session of the test's account; returns the reply. */
    private static JsonObject call(String path, String... kv) throws Exception {
        // Every call gets a new token and signs in with password "pw", so only accounts created
        // with "pw" work here.
        String token = post("public/gentoken", "").getAsJsonObject("data").get("token").getAsString();
        post("public/loginpwd", "token=" + token + "&phone=" + phone + "&loginpwd=pw");
        StringBuilder body = new StringBuilder("token=" + token);
        // Arguments alternate key and value. Only the values are URL-encoded, and an odd count
        // runs past the array's end.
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
            // Any reply with a code other than 0 fails the test, with the path and the reply in
            // the message.
            assertEquals(path + " " + reply, 0, reply.get("code").getAsInt());
            return reply;
        }
    }

    /** Whether a shown text contains the part. */
    private static boolean shows(Activity activity, String part) {
        // Matches on substrings, so a part can match inside a longer text.
        for (String t : AppRun.texts(activity)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static String text(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        // Returns an empty string when the id is missing or is not a TextView, so the comparisons
        // fail instead of throwing.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }
}
