package noship.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The 9% (noship) waybills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class NoShipJobsTest {

    /**
     * Sets ButterKnife's static debounce flag back to true by reflection, so the next click
     * anywhere is accepted again; tap calls this when the view it clicked left its window.
     */
    private static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Creating the coal waybill after the steel one gives the search something to filter out;
     * waiting for the coal row first makes sure the list has loaded both.
     */
    @Test
    public void listShowsTheShippersWaybillsWithTheirActions() throws Exception {
        // The 9% shipper and its token are created before sign-in because the waybills come from
        // REST calls, not from the UI.
        String token = ninePercentShipper("13900002001");
        String no = waybill(token, "钢材");
        String coal = waybill(token, "煤炭");
        Activity main = AppRun.signIn("13900002001", "pass1234");
        row(main, coal);
        View row = row(main, no);
        List<String> texts = AppRun.texts(row);
        // ¥50000.00 is the shipper amount 5000000 in hundredths; the two ports and the consignee
        // come from the fixed values in waybill().
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待装货", "宁波", "上海", "¥50000.00", "指定承运人", "合同上传", "编辑", "更多")));

        tap(row);
        Activity detail = AppRun.next();
        assertTrue(detail instanceof NoShipWaybillDetailActivity);
        // The detail screen gets the waybill by its number in the "waybill_no" extra, so the
        // number read from the server list must match the row that was tapped.
        assertEquals(no, detail.getIntent().getStringExtra("waybill_no"));
        detail.onBackPressed();

        // the search: a picked suggestion lists its waybill only; a date range ending before the loading lists none
        Fragment nine = find((FragmentActivity) main, noship.fragment.NoShipMyWaybillFragment.class);
        ((EditText) nine.getView().findViewById(R.id.cet_search)).setText("钢材");
        // Typing in the search box opens a suggestion popup asynchronously, so the test polls for
        // the latest popup window before clicking its first entry.
        assertTrue(AppRun.until(() -> shadowOf(AppRun.app()).getLatestPopupWindow() != null, 8000));
        ListView matches = (ListView) AppRun.first(shadowOf(AppRun.app()).getLatestPopupWindow().getContentView(), ListView.class);
        matches.performItemClick(null, 0, 0);
        // Both conditions are needed: the steel row stays and the coal row disappears, showing
        // that the picked suggestion filtered the list rather than just reloading it.
        assertTrue(AppRun.texts(main).toString(), AppRun.until(() -> listed(main, no) && !listed(main, coal), 8000));
        tap(nine.getView().findViewById(R.id.ivCalender));
        tap(nine.getView().findViewById(R.id.kvv_select_end_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((net.talsatix.consignor.view.pickerview.lib.WheelView) AppRun.first(picker.getWindow().getDecorView(),
                net.talsatix.consignor.view.pickerview.lib.WheelView.class)).setCurrentItem(0); // a date before yesterday's loading
        tap(picker.findViewById(R.id.tv_finish));
        tap(nine.getView().findViewById(R.id.btnCommit));
        // The waybill was loaded one day ago (load_time is now minus 86400 seconds), so an end
        // date at the wheel's first item filters it out of the list.
        assertTrue(AppRun.until(() -> !listed(main, no), 8000));
    }

    /**
     * A waybill created with a carrier, so the detail shows ship owner, phone and vessel, and the
     * payment tab has a payee.
     */
    @Test
    public void detailShowsTheWaybillFromTheServer() throws Exception {
        String token = ninePercentShipper("13900002011");
        String no = waybill(token, "煤炭", true);
        // a payment to the carrier made earlier
        StandInServer.setBalance("13900002011", 2000000);
        get("waybill/applypay", "token=" + token + "&pay_money=1000000&pay_flag=0&payee_uin=90001&use_of_payment=" + enc("运费") + "&waybill_no=" + no);
        Activity main = AppRun.signIn("13900002011", "pass1234");
        tap(row(main, no));
        Activity detail = AppRun.next();
        // Waiting for the waybill number label means the detail request has returned before the
        // other fields are read.
        assertTrue(AppRun.until(() -> AppRun.texts(detail).contains("运单编号" + no), 8000));
        List<String> texts = AppRun.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("基本信息", "宁波 ", "上海钢厂", "船东1,13900000001", "苏航001")));

        ((android.support.design.widget.TabLayout) detail.findViewById(R.id.tl_tab)).getTabAt(1).select();
        // Selecting the second tab loads the payment records; the earlier applypay call is what
        // makes a payee line appear there.
        assertTrue(AppRun.texts(detail).toString(), AppRun.until(() -> AppRun.texts(detail).contains("收款人:船东1"), 8000));
    }

    /**
     * The waybill has no carrier (carrier_uin=0), so its row offers the assign-carrier button.
     */
    @Test
    public void assignACarrierFromTheList() throws Exception {
        String token = ninePercentShipper("13900002003");
        String no = waybill(token, "矿石");
        Activity main = AppRun.signIn("13900002003", "pass1234");
        tap(button(row(main, no), "指定承运人"));
        Activity appoint = AppRun.next();
        assertTrue(appoint instanceof AppointFreighterActivity);

        AppRun.type(appoint, R.id.cet_search, "1390000000x");
        // A phone with a non-digit is refused locally with a toast, before any search request is
        // made.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        AppRun.type(appoint, R.id.cet_search, "13900000001");
        ListView list = appoint.findViewById(R.id.listView);
        // Header and footer rows are subtracted so that only actual search results count as
        // loaded.
        assertTrue(AppRun.until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() > 0, 8000));
        tap(appoint.findViewById(R.id.btn_commit));
        // Committing before a carrier is picked shows a toast and keeps the screen open.
        assertEquals("请选择承运人", ShadowToast.getTextOfLatestToast());
        View carrier = AppRun.find(appoint.getWindow().getDecorView(), "苏航001");
        list.performItemClick(carrier, list.getPositionForView(carrier), 0);
        // Picking a carrier opens a confirm dialog; the carrier is only taken once its confirm
        // button is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        tap(appoint.findViewById(R.id.btn_commit));
        // The boolean from until is ignored here; the next assertion checks the same condition
        // once more.
        AppRun.until(appoint::isFinishing, 8000);
        assertTrue(appoint.isFinishing());
        assertEquals("指定承运人成功", ShadowToast.getTextOfLatestToast());
        // The server record confirms the assignment, not just the toast.
        assertEquals("船东1", info(token, no).get("carrier_name"));
    }

    @Test
    public void cancelAWaybillConfirmReceiptOnlyWhenPaidAndCallTheCarrier() throws Exception {
        String token = ninePercentShipper("13900002010");
        String cancel = waybill(token, "水泥");
        String arrived = waybill(token, "沙子", true);
        StandInServer.carrierReports(arrived, 50);
        Activity main = AppRun.signIn("13900002010", "pass1234");

        more(row(main, cancel), "取消运单");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(AppRun.until(() -> "取消运单成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // A cancelled waybill holds status -1 on the server.
        assertEquals(-1.0, info(token, cancel).get("waybill_status"));

        View row = row(main, arrived);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(Arrays.asList("待卸货", "确认收货", "联系承运人")));
        tap(button(row, "确认收货"));
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.tvConfirm));
        // Confirm receipt is refused with this dialog text because no freight was paid for this
        // waybill.
        assertTrue(AppRun.until(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("未完成运单费用支付，请申请支付或修改运费为实际支付价格后再操作"), 8000));
        // The refusal leaves the server status at 50.
        assertEquals(50.0, info(token, arrived).get("waybill_status"));

        // the carrier picked in the form is called on his phone
        shadowOf(AppRun.app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(button(row, "联系承运人"));
        assertTrue(AppRun.until(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("13900000001"), 8000));
    }

    @Test
    public void changeTheFreightWithinItsBounds() throws Exception {
        String token = ninePercentShipper("13900002009");
        String no = waybill(token, "粮食");
        get("waybill/savecarrier", "token=" + token + "&waybill_no=" + no + "&carrier_uin=90001&carrier_name=" + enc("船东1"));
        Activity main = AppRun.signIn("13900002009", "pass1234");
        more(row(main, no), "运费变更");
        Activity change = AppRun.next();
        assertTrue(change instanceof TransportationExpenseChangeActivity);
        assertTrue(AppRun.until(() -> change.findViewById(R.id.btn_commit).isShown(), 8000));
        // 40000.00元 is carrier_waybill_amount 4000000 in hundredths, shown once the screen's data
        // has loaded and its commit button is visible.
        assertTrue(AppRun.texts(change).contains("40000.00元"));

        AppRun.type(change, R.id.cet_edit_price, "0");
        tap(change.findViewById(R.id.btn_commit));
        // Zero lies below the allowed range 0.01 to 9999999.99, so commit is refused with a toast.
        assertEquals("运费应介于0.01-9999999.99", ShadowToast.getTextOfLatestToast());
        AppRun.type(change, R.id.cet_edit_price, "45000");
        AppRun.type(change, R.id.edt_change_reason, "增加装货量");
        tap(change.findViewById(R.id.btn_commit));
        assertTrue(AppRun.until(change::isFinishing, 8000));
        // 45000 entered becomes 4500000 on the server, in hundredths.
        assertEquals(4500000.0, info(token, no).get("shipper_waybill_amount"));
    }

    @Test
    public void aTypeTwoShipperPaysTheWaybillTaxFromTheBalance() throws Exception {
        String token = ninePercentShipper("13900002006");
        get("user/setcompany", "token=" + token + "&c_name=" + enc("宁波钢贸有限公司"));
        String no = waybill(token, "钢板");
        // A balance of 1000000 (10000.00) is set before the tax is paid from it.
        StandInServer.setBalance("13900002006", 1000000);
        Activity main = AppRun.signIn("13900002006", "pass1234");
        tap(button(row(main, no), "支付税金"));
        Activity tax = AppRun.next();
        assertTrue(tax instanceof TaxApplyPayActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(tax).contains(no), 8000));
        assertTrue(AppRun.texts(tax).toString(), AppRun.texts(tax).contains("增值税(9%)"));

        tap(tax.findViewById(R.id.btn_commit));
        // Commit opens a confirm dialog asynchronously; the payment only goes out after its "确认支付"
        // entry is tapped.
        assertTrue(AppRun.until(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认支付"), 8000));
        tap(AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付"));
        assertTrue(AppRun.until(tax::isFinishing, 8000));
        assertEquals("税金支付成功", ShadowToast.getTextOfLatestToast());
        // paytax_flag turns to 1 on the server after the tax is paid.
        assertEquals(1.0, info(token, no).get("paytax_flag"));
    }

    @Test
    public void requestAPaymentToTheCarrierWithItsManagementFee() throws Exception {
        String token = ninePercentShipper("13900002005");
        // The person check and the invoice record with the same name are set up before the payment
        // request is opened.
        StandInServer.verifyPerson("13900002005", "张三", "110101199001011234");
        get("shipper/createdInvoice", "token=" + token + "&shipper_name=" + enc("张三"));
        String no = waybill(token, "玉米");
        get("waybill/savecarrier", "token=" + token + "&waybill_no=" + no + "&carrier_uin=90001&carrier_name=" + enc("船东1"));
        StandInServer.carrierReports(no, 20);
        StandInServer.setBalance("13900002005", 2000000);
        Activity main = AppRun.signIn("13900002005", "pass1234");
        tap(button(row(main, no), "付款申请"));
        // The payment screen starts only after a server round trip, so the test waits for a
        // started activity before taking it.
        assertTrue(AppRun.until(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null, 8000));
        Activity pay = AppRun.next();
        assertTrue(pay instanceof ApplyPayActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(pay).contains(no), 8000));

        AppRun.type(pay, R.id.cet_money, "10000");
        // The fee is 2% of the amount typed: 10000 × 0.02 = 200.0, shown as ¥200.0.
        assertTrue("2% management fee: " + AppRun.texts(pay), AppRun.texts(pay).contains("¥200.0"));
        tap(pay.findViewById(R.id.btn_commit));
        // An amount without a purpose is refused with a toast; picking the grid's first purpose
        // unblocks commit.
        assertEquals("请选择付款用途", ShadowToast.getTextOfLatestToast());
        android.widget.GridView uses = pay.findViewById(R.id.gv_pay_use);
        uses.performItemClick(uses.getChildAt(0), 0, 0);
        tap(pay.findViewById(R.id.btn_commit));
        assertTrue(AppRun.until(() -> AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付") != null, 8000));
        tap(AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付"));
        assertTrue(AppRun.until(() -> "付款成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // shipper_payedfee is 1000000, the 10000 paid in hundredths.
        assertEquals(1000000.0, info(token, no).get("shipper_payedfee"));
    }

    @Test
    public void editAWaybillFromTheList() throws Exception {
        String token = ninePercentShipper("13900002002");
        String no = waybill(token, "大豆");
        Activity main = AppRun.signIn("13900002002", "pass1234");
        tap(button(row(main, no), "编辑"));
        Activity edit = AppRun.next();
        assertTrue(edit instanceof NoShipPublishGoodsActivity);
        EditText price = ((galberex.insurance.view.KeyValueView) edit.findViewById(R.id.kvv_edit_price)).getTvEdit();
        EditText ownerPrice = ((galberex.insurance.view.KeyValueView) edit.findViewById(R.id.kvv_edit_shipper_price)).getTvEdit();
        // The edit screen fills its fields from the server, so the test waits until the price
        // field has text.
        assertTrue(AppRun.until(() -> price.getText().length() > 0, 8000));
        assertEquals("大豆", ((galberex.insurance.view.KeyValueView) edit.findViewById(R.id.kvv_edit_goods_name)).getTvEdit().getText().toString());
        assertTrue(AppRun.texts(edit).containsAll(Arrays.asList("货物名称", "滞期费", "单价", "对船东单价", "总运费", "装货期限", "卸货期限")));

        ownerPrice.setText("60");
        tap(edit.findViewById(R.id.btn_commit));
        // The waybill's unit price is 50 (transport_price 5000), so an owner price of 60 is
        // refused.
        assertEquals("对船东单价不得大于单价", ShadowToast.getTextOfLatestToast());
        ownerPrice.setText("45");
        tap(edit.findViewById(R.id.btn_commit));
        assertTrue(AppRun.until(() -> "操作成功!".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // An owner price of 45 is stored as carrier_price "4500", in hundredths; the server
        // returns it as a string.
        assertEquals("4500", info(token, no).get("carrier_price"));
    }

    @Test
    public void aTypeTwoShipperFillsNoPriceOrPeriods() throws Exception {
        String token = ninePercentShipper("13900002022");
        get("user/setcompany", "token=" + token + "&c_name=" + enc("宁波钢贸有限公司"));
        String no = waybill(token, "钢卷");
        Activity main = AppRun.signIn("13900002022", "pass1234");
        more(row(main, no), "编辑");
        Activity edit = AppRun.next();
        EditText goods = ((galberex.insurance.view.KeyValueView) edit.findViewById(R.id.kvv_edit_goods_name)).getTvEdit();
        // The goods field filling up shows the edit data has loaded before the visible labels are
        // read.
        assertTrue(AppRun.until(() -> goods.getText().length() > 0, 8000));
        List<String> texts = AppRun.texts(edit);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("货物名称", "总运费", "对船东运费", "装货日期")));
        for (int hidden : new int[] {R.id.kvv_edit_demurrage_charge, R.id.kvv_edit_price, R.id.kvv_edit_shipper_price,
                R.id.kvv_select_load_days, R.id.kvv_select_unload_days}) {
            assertTrue(texts.toString(), !edit.findViewById(hidden).isShown());
        }
    }

    @Test
    public void addAPayeeButNotTheCurrentOneAgain() throws Exception {
        ninePercentShipper("13900002004");
        AppRun.signIn("13900002004", "pass1234");
        // Opened as the edit screen's "add payee" tile opens it, with the carrier's uin (90001) as the current payee.
        Activity add = AppRun.open(new Intent(AppRun.app(), AddPayeeActivity.class).putExtra("uin", 90001));
        ListView list = add.findViewById(R.id.listView);

        AppRun.type(add, R.id.cet_search, "13900000001");
        // The search result is found by its combined name and phone text once the reply has
        // arrived.
        assertTrue(AppRun.until(() -> AppRun.find(add.getWindow().getDecorView(), "船东1 13900000001") != null, 8000));
        View same = AppRun.find(add.getWindow().getDecorView(), "船东1 13900000001");
        list.performItemClick(same, list.getPositionForView(same), 0);
        tap(add.findViewById(R.id.btn_commit));
        // Picking the payee that is already current is refused with a toast and the screen stays
        // open.
        assertEquals("已经是收款人，请勿重复添加", ShadowToast.getTextOfLatestToast());

        AppRun.type(add, R.id.cet_search, "13900000002");
        assertTrue(AppRun.until(() -> AppRun.find(add.getWindow().getDecorView(), "船东2 13900000002") != null, 8000));
        View other = AppRun.find(add.getWindow().getDecorView(), "船东2 13900000002");
        list.performItemClick(other, list.getPositionForView(other), 0);
        tap(add.findViewById(R.id.btn_commit));
        // Picking another payee finishes the screen at once, with its uin returned as a string in
        // the "payee_uin" extra.
        assertTrue(add.isFinishing());
        Intent result = shadowOf(add).getResultIntent();
        assertEquals("90002", result.getStringExtra("payee_uin"));
    }

    @Test
    public void contractsAreListedAndAnUploadNeedsAnImage() throws Exception {
        String token = ninePercentShipper("13900002007");
        String signed = waybill(token, "化肥");
        get("waybill/addcontract", "token=" + token + "&waybill_no=" + signed + "&contract_no=HT2026001");
        String unsigned = waybill(token, "木材");
        Activity main = AppRun.signIn("13900002007", "pass1234");

        tap(button(row(main, signed), "合同管理"));
        Activity manager = AppRun.next();
        assertTrue(manager instanceof ContractManagerActivity);
        // The manager lists the contract added through the REST call, with its number.
        assertTrue(AppRun.until(() -> AppRun.texts(manager).contains("合同编号:HT2026001"), 8000));

        tap(button(row(main, unsigned), "合同上传"));
        Activity upload = AppRun.next();
        assertTrue(upload instanceof ContractUploadActivity);
        AppRun.type(upload, R.id.cet_contract_num, "HT2026002");
        tap(upload.findViewById(R.id.btn_commit));
        // A contract number alone is not enough; commit is refused until an image is chosen.
        assertEquals("请选择一张图片上传", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadALoadPhotoSaveAndSubmitTheDocuments() throws Exception {
        String token = ninePercentShipper("13900002008");
        String no = waybill(token, "石子");
        // Status 20 from the carrier's report is the state in which the row's more menu offers the
        // document upload.
        StandInServer.carrierReports(no, 20);
        Activity main = AppRun.signIn("13900002008", "pass1234");
        more(row(main, no), "资料上传");
        Activity data = AppRun.next();
        assertTrue(data instanceof DataUploadActivity);
        assertTrue(AppRun.until(() -> data.findViewById(R.id.btn_save).isShown(), 8000));
        tap(data.findViewById(R.id.btn_save));
        // Saving before anything has changed is refused with a toast.
        assertEquals("没有任何更改", ShadowToast.getTextOfLatestToast());

        // A load photo picked from the system picker is uploaded (UploadManager), then saved on the waybill.
        java.io.File photo = new java.io.File(AppRun.app().getCacheDir(), "load.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.widget.GridView load = data.findViewById(R.id.gv_image_load);
        // The first cell of the load grid opens the system picker; the picked image comes back
        // through receiveResult.
        load.performItemClick(load.getChildAt(0), 0, 0);
        AppRun.idle(0);
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // More than one cell means the picked image was added next to the add tile.
        assertTrue(AppRun.until(() -> load.getAdapter().getCount() > 1, 8000));
        // The upload runs on its own thread: the user taps save again while the screen asks to wait for it,
        // and stops once a tap is taken (no toast: the save has gone out) or refused otherwise.
        assertTrue(AppRun.until(() -> {
            int shown = ShadowToast.shownToastCount();
            data.findViewById(R.id.btn_save).performClick();
            return ShadowToast.shownToastCount() == shown || !"请等待上传完成".equals(ShadowToast.getTextOfLatestToast());
        }, 8000));
        // The save result arrives asynchronously; the toast text is shown on failure.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // Exactly one load picture is stored on the server after the save.
        assertEquals(1, ((List<?>) data(get("waybill/attachment", "token=" + token + "&waybill_no=" + no)).get("loading_pic")).size());

        // submitted, the documents go under review (30); which pictures are required stays as it was
        tap(data.findViewById(R.id.btn_commit));
        assertTrue(AppRun.until(data::isFinishing, 8000));
        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast());
        // verify_pic_flag stays 0 after submitting.
        assertEquals(0.0, data(get("waybill/attachment", "token=" + token + "&waybill_no=" + no)).get("verify_pic_flag"));
        // the list shown afresh (another tab, then 全部 again) offers the review's details
        View list = find((FragmentActivity) main, noship.fragment.MyWaybillFragment.class).getView().findViewById(R.id.lrv_list);
        android.support.design.widget.TabLayout tabs = find((FragmentActivity) main, noship.fragment.NoShipMyWaybillFragment.class).getView().findViewById(R.id.tl_tab);
        // Moving to another tab and back to the first makes the list load afresh with the new
        // review state.
        tabs.getTabAt(2).select();
        tabs.getTabAt(0).select();
        assertTrue(AppRun.until(list::isShown, 8000));
        more(row(main, no), "资料详情");
        Activity manager = AppRun.next();
        assertTrue(manager instanceof DataManagerActivity);
        // The document details screen shows the review as in progress.
        assertTrue(AppRun.texts(manager).toString(), AppRun.until(() -> AppRun.texts(manager).contains("审核中"), 8000));
    }

    @Test
    public void managementFeeScreenOpensFromItsManifestEntry() throws Exception {
        // DEAD: nothing in the app opens it, and its presenter makes no requests.
        AppRun.signIn("13900002012", "pass1234");
        // Opened by intent directly, after sign-in, since no row action leads to it.
        Activity fees = AppRun.open(new Intent(AppRun.app(), ManagementFeePayActivity.class));
        assertTrue(AppRun.texts(fees).contains("管理费支付"));
        tap(fees.findViewById(R.id.btn_commit));
        // Commit leaves the screen open; nothing finishes it.
        assertTrue(!fees.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** A user's tap: the click, then the main looper runs (ButterKnife takes the next click only after that). */
    private static void tap(View view) throws Exception {
        // performClick returns true only when a click listener ran, so a disabled or unwired view
        // fails the test here.
        assertTrue(view.performClick());
        AppRun.idle(0);
        if (!view.isAttachedToWindow()) {
            // A dialog button that dismissed its dialog: Robolectric drops the debouncer's re-enable post with the window.
            enableClicks();
        }
    }

    /** The row of this waybill in the 9% list of the main screen (tab 2), once the list has loaded. */
    private static View row(Activity main, String no) throws Exception {
        // A one-element array carries the found row out of the lambda, which can only capture
        // effectively final locals.
        View[] found = new View[1];
        boolean shown = AppRun.until(() -> {
            noship.fragment.MyWaybillFragment f = find((FragmentActivity) main, noship.fragment.MyWaybillFragment.class);
            // Until the fragment is attached and has inflated its view, the poll returns false and
            // tries again.
            if (f == null || f.getView() == null) {
                return false;
            }
            RecyclerView rv = f.getView().findViewById(R.id.lrv_list);
            // Only rows laid out on screen are children of the RecyclerView, so a waybill beyond
            // the laid-out rows cannot be found; the tall screen in @Config gives room for more
            // rows.
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (AppRun.texts(rv.getChildAt(i)).contains(no)) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 8000);
        assertTrue("no row " + no + " in " + AppRun.texts(main), shown);
        return found[0];
    }

    /** Whether the 9% list (its first tab) shows a row with this text. */
    private static boolean listed(Activity main, String text) {
        // Unlike row(), this does not wait: it checks the list's current children once and returns
        // false if none match or if the list is not shown.
        RecyclerView rv = find((FragmentActivity) main, noship.fragment.MyWaybillFragment.class).getView().findViewById(R.id.lrv_list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.isShown() && AppRun.texts(rv.getChildAt(i)).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The row's action button (or "更多" item) with this label. */
    private static View button(View row, String label) {
        // Only visible buttons count, since a row hides the slots it does not use; contentEquals
        // compares the label against the button's CharSequence text.
        for (int id : new int[] {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4}) {
            TextView b = row.findViewById(id);
            if (b.getVisibility() == View.VISIBLE && label.contentEquals(b.getText())) {
                return b;
            }
        }
        // An unknown label fails the test and lists the row's texts.
        throw new AssertionError("no button " + label + " in " + AppRun.texts(row));
    }

    /** The row's "更多" button, then this item of the menu it drops down. */
    private static void more(View row, String label) throws Exception {
        tap(button(row, "更多"));
        // The menu is taken as the latest popup window, so it must be the one that the "更多" tap
        // just opened.
        ListView items = (ListView) shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
        View item = AppRun.find(items, label);
        items.performItemClick(item, items.getPositionForView(item), 0);
        // Idling lets the chosen item's action run before the caller looks for a new activity or
        // dialog.
        AppRun.idle(0);
    }

    /** The waybill as the server holds it. */
    private static Map<?, ?> info(String token, String no) throws Exception {
        // Fetches the waybill through the REST API, so values are checked as stored, not as shown.
        return data(get("waybill/goodswaybillinfo", "token=" + token + "&waybill_no=" + no));
    }

    /** A shipper that opened the 9% invoicing rights earlier; returns a session token of it. */
    private static String ninePercentShipper(String phone) throws Exception {
        // Each shipper is seeded with the same password "pass1234" that the tests sign in with.
        AppRun.server();
        StandInServer.seedAccount(phone, "pass1234");
        // A fresh token is generated, bound to the account by the password login, then used to
        // open the shipper's 9% rights.
        String token = (String) data(get("public/gentoken", "")).get("token");
        get("public/loginpwd", "token=" + token + "&phone=" + phone + "&loginpwd=pass1234");
        get("shipper/createdShipper", "token=" + token);
        return token;
    }

    /**
     * Defaults to a waybill with no carrier.
     */
    private static String waybill(String token, String goods) throws Exception {
        return waybill(token, goods, false);
    }

    /**
     * A 9% waybill the shipper published earlier, loading from Ningbo to Shanghai; with carrier, the one picked in
     * the form (船东1 on 苏航001). Returns its number.
     */
    private static String waybill(String token, String goods, boolean carrier) throws Exception {
        get("waybill/addnew", "token=" + token + "&goods_name=" + enc(goods) + "&goods_type=1&goods_num=1000&goods_unit=1&goods_unit_name=" + enc("吨")
                + "&shipper_waybill_amount=5000000&carrier_waybill_amount=4000000&transport_price=5000&carrier_price=4000&demurrage_charge=100"
                + "&load_time=" + (System.currentTimeMillis() / 1000 - 86400) + "&load_period=3&unload_period=3&load_port=1&load_port_text=" + enc("宁波")
                + "&unload_port=2&unload_port_text=" + enc("上海") + "&consi_name=" + enc("上海钢厂")
                + (carrier ? "&carrier_uin=90001&carrier_name=" + enc("船东1") + "&mmsi=413000001&ship_name=" + enc("苏航001") : "&carrier_uin=0"));
        // The waybill number is not read from the add reply: up to 100 waybills are listed and the
        // first one whose goods name matches is taken, so goods names must differ within one
        // shipper.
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
        // Chinese values are URL-encoded as UTF-8 before being put into a query string.
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String get(String path, String query) throws Exception {
        // The \A delimiter makes the Scanner read the whole response as one token.
        try (InputStream in = new URL(StandInServer.url() + "rest/" + path + "?" + query).openStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            String body = s.hasNext() ? s.next() : "";
            Map<?, ?> reply = new Gson().fromJson(body, Map.class);
            // Every call must reply with code 0, so a failed setup step fails the test with the
            // path and body in the message.
            assertEquals(path + ": " + body, 0.0, reply.get("code"));
            return body;
        }
    }

    private static Map<?, ?> data(String body) {
        // Returns the reply's "data" object as a map, with numbers as Doubles.
        return (Map<?, ?>) new Gson().fromJson(body, Map.class).get("data");
    }

    private static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        // Searches the activity's fragments and, through them, their child fragments.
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
            // Only added fragments are searched for children; a fragment that is not added is
            // skipped.
            T in = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (in != null) {
                return in;
            }
        }
        return null;
    }
}
