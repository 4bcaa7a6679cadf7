package nocar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.view.MyBottomBar.BottomBar;
import net.talsatix.consignor.view.NoScrollViewPager;
import net.talsatix.consignor.view.pickerview.lib.WheelView;
import net.talsatix.service.fragment.ServiceFragment;

import nocar.factory.FragmentFactory;
import nocar.fragment.NoCarMyWaybillFragment;
import nocar.fragment.WebFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The no-vehicle-carrier mode (truck waybills). */
@RunWith(RobolectricTestRunner.class)
public class NoCarJobsTest {

    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    // the account page's mode switch is hidden and ChooseShipOrCarActivity is DEAD, so the mode switch starts from its manifest entry;
    // the shell shows three tabs (3%代开 hidden), the 9% page's fixed address, the services tab with the no-car menus
    // (type 4: 3%代开 there opens the invoicing agency), and the account tab.
    @Test
    public void noCarMainShellAndTabs() throws Exception {
        NoCarMainActivity main = carMain("13900002101");
        BottomBar bar = (BottomBar) main.findViewById(R.id.bottomBar);
        assertEquals(3, bar.getChildCount());
        List<String> shown = AppRun.texts(bar);
        assertTrue(shown.toString(), shown.contains("9%承运") && shown.contains("服务") && shown.contains("我的") && !shown.contains("3%代开"));
        NoScrollViewPager pager = (NoScrollViewPager) main.findViewById(R.id.mainActivity_container);
        assertTrue(FragmentFactory.getFragment(1) instanceof WebFragment);
        assertEquals("https://pages.freight.example/Home/App/notopen",
                shadowOf((android.webkit.WebView) ((ViewGroup) main.findViewById(R.id.webView)).getChildAt(0)).getLastLoadedUrl());
        click(bar.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(FragmentFactory.getFragment(2) instanceof ServiceFragment);
        GridView[] menus = new GridView[1];
        assertTrue(AppRun.until(() -> (menus[0] = (GridView) main.findViewById(net.talsatix.service.R.id.grid)) != null && menus[0].getCount() == 2, 10000));
        assertTrue(AppRun.texts(menus[0]).toString(), AppRun.texts(menus[0]).containsAll(java.util.Arrays.asList("3%代开", "航运保险")));
        View invoicing = AppRun.find(menus[0], "3%代开");
        while (invoicing.getParent() != menus[0]) {
            invoicing = (View) invoicing.getParent();
        }
        menus[0].performItemClick(invoicing, menus[0].getPositionForView(invoicing), 0);
        assertEquals(ixvedor.activity.ThrHomeActivity.class.getName(), shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());
        click(bar.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(AppRun.until(() -> AppRun.texts(main).contains("13900002101"), 5000)); // 我的: the signed-in account
    }

    // the list is the first tab, which the shell always hides (unreachable), so the fragment the tab factory
    // builds for it is shown in the shell; "发货" there opens the form.
    @Test
    public void publishFromTheList() throws Exception {
        NoCarMainActivity main = carMain("13900002103");
        NoCarMyWaybillFragment list = list(main);
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.layout_tips).getVisibility());
        Activity form = publishForm(main, list);
        fill(form, "钢材", "20", "0");
        click(form.findViewById(R.id.btn_commit));
        assertEquals("请输入正确的运费金额", ShadowToast.getTextOfLatestToast());
        ((KeyValueView) form.findViewById(R.id.kvv_edit_carriage)).getTvEdit().setText("1000");
        click(form.findViewById(R.id.btn_commit));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(form::isFinishing, 5000));
        assertEquals("操作成功!", ShadowToast.getTextOfLatestToast());
        back(main, form);
        assertTrue(AppRun.until(() -> rowTexts(list).contains("20吨/钢材"), 5000));
        assertTrue(rowTexts(list).contains("¥1000.00"));
        assertTrue(AppRun.serverGet("car/wayBillList?page=1&num=20&home_waybill_status=-1&keyword=&hide_cancel=1").contains("\"goods_name\":\"钢材\""));
    }

    // the list (unreachable first tab, shown as in publishFromTheList): a row's status, route and buttons; the search box offers
    // the server's matches and shows only the picked one; "更多" holds the rest; cancelling takes the waybill off
    // the list and the server cancels it.
    @Test
    public void waybillListSearchAndCancel() throws Exception {
        Published p = published("13900002102");
        publish(p, "铝材");
        assertTrue(AppRun.until(() -> rowTexts(p.list).contains("20吨/铝材"), 5000));
        ((TextView) p.list.getView().findViewById(R.id.cet_search)).setText("铝");
        assertTrue(AppRun.until(() -> shadowOf(AppRun.app()).getLatestPopupWindow() != null && shadowOf(AppRun.app()).getLatestPopupWindow().isShowing(), 5000));
        ListView hits = (ListView) shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
        assertEquals("铝材", hits.getAdapter().getItem(0));
        hits.performItemClick(null, 0, 0);
        assertTrue(AppRun.until(() -> rowTexts(p.list).contains("20吨/铝材") && !rowTexts(p.list).contains("20吨/钢材"), 5000));
        ((TextView) p.list.getView().findViewById(R.id.cet_search)).setText("");
        assertTrue(AppRun.until(() -> rowTexts(p.list).contains("20吨/钢材"), 5000));

        View row = row(p.list, p.no);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(java.util.Arrays.asList("待装货", "玄武区", "指定承运人", "支付税金", "合同上传", "更多")));
        menu(p.list, p.no, "取消运单");
        click(AppRun.button(ShadowDialog.getLatestDialog(), "确定"));
        assertTrue(AppRun.until(() -> "取消运单成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(AppRun.until(() -> !rowTexts(p.list).contains(p.no), 5000));
        assertTrue(carInfo(p).contains("\"waybill_status\":-1"));
    }

    // once the goods arrived (50) the row offers "确认收货"; with the freight not paid the server refuses (83005)
    // and the app says so.
    @Test
    public void confirmReceiptNeedsThePaidFreight() throws Exception {
        Published p = published("13900002112");
        StandInServer.carrierReports(p.no, 50);
        showTab(p.list, 3);
        click(AppRun.button(row(p.list, p.no), "确认收货"));
        click(AppRun.button(ShadowDialog.getLatestDialog(), "确定"));
        assertTrue(AppRun.until(() -> dialogShows("未完成运单费用支付，请申请支付或修改运费为实际支付价格后再操作"), 5000));
        assertTrue(carInfo(p).contains("\"waybill_status\":50"));
    }

    // "更多" → "编辑" fills the form from the server; saving changes the waybill.
    @Test
    public void editAWaybill() throws Exception {
        Published p = published("13900002113");
        menu(p.list, p.no, "编辑");
        Activity form = AppRun.next();
        assertTrue(form instanceof NoCarPublishGoodsActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(form).contains("编辑运单") && "钢材".equals(((KeyValueView) form.findViewById(R.id.kvv_edit_goods_name)).getEditText()), 5000));
        edit(form, R.id.kvv_edit_goods_name, "铝材");
        click(form.findViewById(R.id.btn_commit));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(form::isFinishing, 5000));
        assertTrue(carInfo(p).contains("\"goods_name\":\"铝材\""));
    }

    // "指定承运人" on the row; a number that is not a phone number is refused; the carrier found is appointed.
    @Test
    public void appointACarrier() throws Exception {
        Published p = published("13900002104");
        click(AppRun.button(row(p.list, p.no), "指定承运人"));
        Activity appoint = AppRun.next();
        assertTrue(appoint instanceof AppointCarrierActivity);
        AppRun.type(appoint, R.id.cet_search, "10000000000");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ListView carriers = findDriver1(appoint);
        click(appoint.findViewById(R.id.btn_commit));
        assertEquals("请选择承运人", ShadowToast.getTextOfLatestToast());
        // a carrier picked, then cleared with 取消, is no longer picked
        carriers.performItemClick(carriers, 1, 0);
        click(appoint.findViewById(R.id.tv_btn_cancel));
        click(appoint.findViewById(R.id.btn_commit));
        assertEquals("请选择承运人", ShadowToast.getTextOfLatestToast());
        appointDriver1(appoint, findDriver1(appoint));
        assertTrue(carInfo(p).contains("\"carrier_name\":\"司机1\""));
    }

    // with a driver appointed, a tap on the row opens the waybill's details and its contract tab: the shipper's
    // contact with the account's phone, the driver's phone, and his vehicle's size and weights.
    @Test
    public void viewAWaybill() throws Exception {
        Published p = published("13900002105");
        click(AppRun.button(row(p.list, p.no), "指定承运人"));
        Activity appoint = AppRun.next();
        appointDriver1(appoint, findDriver1(appoint));
        click(row(p.list, p.no));
        Activity detail = AppRun.next();
        assertTrue(detail instanceof NoCarWaybillDetailActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(detail).contains("运单编号 " + p.no), 5000));
        List<String> shown = AppRun.texts(detail);
        assertTrue(shown.toString(), shown.contains("基本信息") && shown.contains("合同信息") && shown.contains("某某公司"));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("张三,13900002105", "司机1,13800000001", "苏A10000", "13m*2.4m*2.5m", "30吨/32吨")));
    }

    // "支付税金" on the row; with too little in the wallet the app offers a recharge; with enough it pays.
    @Test
    public void payTheWaybillTax() throws Exception {
        Published p = published("13900002106");
        click(AppRun.button(row(p.list, p.no), "支付税金"));
        Activity tax = AppRun.next();
        assertTrue(tax instanceof NoCarTaxApplyPayActivity);
        TextView sum = (TextView) tax.findViewById(R.id.tv_sum_money);
        assertTrue(AppRun.until(() -> sum.getText().toString().startsWith("¥") && tax.findViewById(R.id.btn_commit).isShown(), 5000));
        click(AppRun.button(tax.getWindow().getDecorView(), "支付税金"));
        assertTrue(AppRun.until(() -> dialogShows("充值完成支付"), 5000));
        ShadowDialog.getLatestDialog().dismiss();
        StandInServer.setBalance("13900002106", 1000000);
        click(tax.findViewById(R.id.btn_commit));
        assertTrue(AppRun.until(() -> dialogShows("确认支付"), 5000));
        click(AppRun.button(ShadowDialog.getLatestDialog(), "确认支付"));
        assertTrue(AppRun.until(() -> "税金支付成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(tax.isFinishing());
        assertTrue(carInfo(p).contains("\"paytax_flag\":1"));
    }

    // "更多" → "运费变更"; a zero freight is refused; the new freight and reason reach the server.
    @Test
    public void changeTheFreight() throws Exception {
        Published p = published("13900002110");
        menu(p.list, p.no, "运费变更");
        Activity change = AppRun.next();
        assertTrue(change instanceof TransportationExpenseChangeActivity);
        assertTrue(AppRun.until(() -> change.findViewById(R.id.btn_commit).isShown(), 5000));
        assertEquals("1000.00元", ((TextView) change.findViewById(R.id.tv_current_price)).getText().toString());
        AppRun.type(change, R.id.cet_edit_price, "0");
        click(change.findViewById(R.id.btn_commit));
        assertEquals("运费应介于0.01-99999.99", ShadowToast.getTextOfLatestToast());
        AppRun.type(change, R.id.cet_edit_price, "1200");
        AppRun.type(change, R.id.edt_change_reason, "加急");
        click(change.findViewById(R.id.btn_commit));
        assertTrue(AppRun.until(change::isFinishing, 5000));
        assertTrue(carInfo(p).contains("\"total_amount\":120000"));
    }

    // "合同上传" on the row; a contract no. with special characters is refused, so is one without a picture;
    // with a picture uploaded the contract is saved and the contract manager opens.
    @Test
    public void uploadAContract() throws Exception {
        Published p = published("13900002107");
        click(AppRun.button(row(p.list, p.no), "合同上传"));
        Activity upload = AppRun.next();
        assertTrue(upload instanceof ContractUploadActivity);
        assertTrue(AppRun.until(() -> upload.findViewById(R.id.btn_commit).isShown(), 5000));
        AppRun.type(upload, R.id.cet_contract_num, "HT#001");
        click(upload.findViewById(R.id.btn_commit));
        assertEquals("合同编号不可包含特殊字符", ShadowToast.getTextOfLatestToast());
        AppRun.type(upload, R.id.cet_contract_num, "HT001");
        click(upload.findViewById(R.id.btn_commit));
        assertEquals("请选择一张图片上传", ShadowToast.getTextOfLatestToast());
        pickInto(upload, (GridView) upload.findViewById(R.id.gv_image), "contract.jpg");
        submit(upload, R.id.btn_commit);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next() instanceof ContractManagerActivity);
        String contracts = AppRun.serverGet("car/contractList?waybill_id=" + p.id);
        assertTrue(contracts, contracts.contains("\"contract_no\":\"HT001\"") && contracts.contains("contract_pic"));
    }

    // once the carrier is under way (20) the row's "更多" offers "资料上传": the load or unload pictures and the
    // receipt are required; submitted, the pictures go to review, which "资料详情" then shows.
    @Test
    public void uploadAndReviewDocuments() throws Exception {
        Published p = published("13900002108");
        StandInServer.carrierReports(p.no, 20);
        showTab(p.list, 2);
        menu(p.list, p.no, "资料上传");
        Activity upload = AppRun.next();
        assertTrue(upload instanceof DataUploadActivity);
        assertTrue(AppRun.until(() -> upload.findViewById(R.id.btn_commit).isShown(), 5000));
        click(upload.findViewById(R.id.btn_commit));
        assertEquals("\u88c5\u5378\u8d27\u56fe\u7247\u81f3\u5c11\u4f20\u5176\u4e2d\u4e00\u79cd", ShadowToast.getTextOfLatestToast());
        pickInto(upload, (GridView) upload.findViewById(R.id.gv_image_waybill), "load.jpg");
        tapAfterUploads(upload, R.id.btn_commit);
        assertEquals("\u8bf7\u4e0a\u4f20\u56de\u5355\u56fe\u7247", ShadowToast.getTextOfLatestToast());
        pickInto(upload, (GridView) upload.findViewById(R.id.gv_image_unload), "receipt.jpg");
        submit(upload, R.id.btn_commit);
        assertEquals("\u63d0\u4ea4\u5ba1\u6838\u6210\u529f", ShadowToast.getTextOfLatestToast());
        String pics = AppRun.serverGet("car/getPicData?waybill_id=" + p.id);
        assertTrue(pics, pics.contains("\"waybill_status\":30") && pics.matches(".*\"load_pic\":\\[\\{.*") && pics.matches(".*\"return_receipt\":\\[\\{.*"));

        showTab(p.list, 0);
        showTab(p.list, 2);
        menu(p.list, p.no, "资料详情");
        Activity review = AppRun.next();
        assertTrue(review instanceof DataManagerActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(review).contains("审核中"), 5000));
        assertEquals(1, ((GridView) review.findViewById(R.id.gv_image_waybill)).getAdapter().getCount());
        assertEquals(1, ((GridView) review.findViewById(R.id.gv_image_unload)).getAdapter().getCount());
    }

    // "发货" on the list reminds of the missing invoicing info and leads to it; the licence is required; submitted, the account holds it
    // and the reminder goes.
    @Test
    public void completeTheInvoicingInfo() throws Exception {
        NoCarMainActivity main = carMain("13900002109");
        NoCarMyWaybillFragment list = list(main);
        click(list.getView().findViewById(R.id.tvRight));
        assertTrue(dialogShows("信息完善提醒"));
        click(AppRun.button(ShadowDialog.getLatestDialog(), "立即完善"));
        Activity info = AppRun.next();
        assertTrue(info instanceof CompleteInfoActivity);
        AppRun.type(info, R.id.etLtdName, "某某物流有限公司");
        AppRun.type(info, R.id.etYourName, "王五");
        AppRun.type(info, R.id.etTaxNumber, "91320100MA1XXXXX0X");
        AppRun.type(info, R.id.etBankName, "某某银行南京分行");
        AppRun.type(info, R.id.etBankAccount, "6222000011112222");
        AppRun.type(info, R.id.etAddress, "南京市玄武区某路1号");
        AppRun.type(info, R.id.etInvoiceReceivePerson, "王五");
        AppRun.type(info, R.id.etReceivePhone, "13900002109");
        click(info.findViewById(R.id.btnSubmit));
        assertEquals(AppRun.texts(info).toString(), "公司营业执照未上传!", ShadowToast.getTextOfLatestToast());
        shadowOf(AppRun.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.ivTradingLicense));
        pickPhoto(info, picture("licence.jpg"));
        click(info.findViewById(R.id.btnSubmit));
        assertTrue(AppRun.until(() -> dialogShows("提交成功"), 5000));
        assertTrue(AppRun.until(() -> AppContext.getInstance().isTaxowner(), 5000));
        list.onStart(); // back on the list, which rechecks the info when it shows again
        assertEquals(View.GONE, list.getView().findViewById(R.id.layout_tips).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** A signed-in no-car shipper with the list shown and one waybill published through the form. */
    private static final class Published {
        NoCarMainActivity main;
        NoCarMyWaybillFragment list;
        String no;
        int id;
    }

    private static Published published(String phone) throws Exception {
        Published p = new Published();
        p.main = carMain(phone);
        p.list = list(p.main);
        publish(p, "钢材");
        assertTrue(AppRun.until(() -> rowTexts(p.list).contains("20吨/钢材"), 5000));
        String reply = AppRun.serverGet("car/wayBillList?page=1&num=20&home_waybill_status=-1&keyword=&hide_cancel=1");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"waybill_id\":(\\d+).*?\"waybill_no\":\"(\\w+)\"").matcher(reply);
        assertTrue(reply, m.find());
        p.id = Integer.parseInt(m.group(1));
        p.no = m.group(2);
        return p;
    }

    /** In the carrier screen, driver 1 looked up by his phone; returns the list that shows him. */
    private static ListView findDriver1(Activity appoint) throws Exception {
        AppRun.type(appoint, R.id.cet_search, "13800000001");
        ListView carriers = (ListView) appoint.findViewById(R.id.listView);
        assertTrue(AppRun.until(() -> carriers.getAdapter().getCount() - carriers.getHeaderViewsCount() - carriers.getFooterViewsCount() > 0, 5000));
        return carriers;
    }

    /** Driver 1, found, is picked and appointed. */
    private static void appointDriver1(Activity appoint, ListView carriers) throws Exception {
        carriers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        carriers.layout(0, 0, 1080, 1920);
        View driver = carriers.getChildAt(1 - carriers.getFirstVisiblePosition());
        assertTrue(AppRun.texts(driver).toString(), AppRun.texts(driver).contains("司机1 13800000001"));
        carriers.performItemClick(driver, 1, 0);
        click(appoint.findViewById(R.id.btn_commit));
        assertTrue(AppRun.until(() -> "指定承运人成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(appoint.isFinishing());
    }

    /** A picture in the phone's storage. */
    private static File picture(String name) throws Exception {
        File file = new File(AppRun.app().getExternalFilesDir(null), name);
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Taps the grid's add cell; the system picker returns a picture; waits until the grid shows it. */
    private static void pickInto(Activity screen, GridView grid, String name) throws Exception {
        int before = grid.getAdapter().getCount();
        int add = before - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        AppRun.idle(0);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(name))));
        assertTrue(AppRun.until(() -> grid.getAdapter().getCount() > before || grid.getAdapter().getCount() == before && !"add".equals(grid.getAdapter().getItem(add)), 5000));
    }

    /** The user picks the picture through the photo picker screen the caller just opened, then the result returns. */
    private static void pickPhoto(Activity caller, File picture) throws Exception {
        Intent toPicker = shadowOf(caller).getNextStartedActivity();
        assertNotNull("the photo picker opens", toPicker);
        Activity picker = AppRun.open(new Intent(toPicker));
        click(picker.findViewById(R.id.btnPickPhoto));
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppRun.idle(0);
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.idle(0);
    }

    /** Taps the button as the user does while uploads run ("wait for the uploads"), until the screen closes. */
    private static void submit(Activity screen, int button) throws Exception {
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> {
            if (!screen.isFinishing() && !DialogUtilsShowing()) {
                screen.findViewById(button).performClick();
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return screen.isFinishing();
        }, 10000));
    }

    /** Taps the button; while the pictures still upload the app asks to wait, so the user taps again. */
    private static void tapAfterUploads(Activity screen, int button) throws Exception {
        assertTrue(AppRun.until(() -> {
            ShadowToast.reset();
            screen.findViewById(button).performClick();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("\u7b49\u5f85");
        }, 10000));
    }

    private static boolean DialogUtilsShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** Taps a status tab of the list; it loads afresh, and this waits until its reply is shown. */
    private static void showTab(NoCarMyWaybillFragment list, int index) throws Exception {
        ((android.support.design.widget.TabLayout) list.getView().findViewById(R.id.tl_tab)).getTabAt(index).select();
        AppRun.idle(0);
        ViewGroup page = (ViewGroup) rows(list).getParent();
        while (page.getChildCount() < 4) {
            page = (ViewGroup) page.getParent();
        }
        View loading = page.getChildAt(2);
        assertTrue(AppRun.until(() -> loading.getVisibility() != View.VISIBLE, 5000));
    }

    /** "发货", the form filled in (20 t, 1000 yuan), sent; the form's result goes back to the list. */
    private static void publish(Published p, String goods) throws Exception {
        Activity form = publishForm(p.main, p.list);
        fill(form, goods, "20", "1000");
        click(form.findViewById(R.id.btn_commit));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(form::isFinishing, 5000));
        back(p.main, form);
    }

    /** The waybill as the server holds it. */
    private static String carInfo(Published p) throws Exception {
        return AppRun.serverGet("car/wayBillInfo?waybill_id=" + p.id);
    }

    /** "更多" on the row, then an entry of its drop-down. */
    private static void menu(NoCarMyWaybillFragment list, String no, String entry) throws Exception {
        click(AppRun.button(row(list, no), "更多"));
        ListView menu = (ListView) shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(menu.getAdapter().getItem(i)))) {
                menu.performItemClick(null, i, i);
                AppRun.idle(0);
                return;
            }
        }
        throw new AssertionError("no " + entry + " in the menu");
    }

    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).contains(text);
    }

    /** Signs in and switches to no-car mode as the user picks it; returns the shell it opens. */
    private static NoCarMainActivity carMain(String phone) throws Exception {
        AppRun.signIn(phone, "pass1234");
        Activity choose = AppRun.open(new Intent(AppRun.app(), ChooseShipOrCarActivity.class));
        click(choose.findViewById(R.id.btn_choose_car));
        assertTrue("no switch: " + ShadowToast.getTextOfLatestToast() + AppRun.texts(choose), AppRun.until(choose::isFinishing, 10000));
        Activity main = null;
        Intent next;
        while ((next = shadowOf(AppRun.app()).getNextStartedActivity()) != null) {
            if (NoCarMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main = AppRun.open(next);
            }
        }
        assertNotNull(main);
        AppRun.idle(500);
        return (NoCarMainActivity) main;
    }

    /** Shows the hidden first tab's list in the shell. */
    private static NoCarMyWaybillFragment list(NoCarMainActivity main) throws Exception {
        NoCarMyWaybillFragment list = (NoCarMyWaybillFragment) FragmentFactory.getFragment(0);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        AppRun.idle(0);
        return list;
    }

    /** Taps "发货"; while the invoicing info is not complete, the reminder's "暂不完善" goes on to the form. */
    private static Activity publishForm(NoCarMainActivity main, NoCarMyWaybillFragment list) throws Exception {
        click(list.getView().findViewById(R.id.tvRight));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).contains("信息完善提醒")) {
            click(AppRun.button(d, "暂不完善"));
        }
        Activity form = AppRun.next();
        assertTrue(form instanceof NoCarPublishGoodsActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(form).contains("发货") && form.findViewById(R.id.btn_commit).isShown(), 5000));
        AppRun.idle(300);
        return form;
    }

    private static void fill(Activity form, String goods, String tons, String yuan) throws Exception {
        edit(form, R.id.kvv_edit_goods_name, goods);
        click(form.findViewById(R.id.kvv_select_goods_type));
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = (ListView) d.findViewById(R.id.lv_select);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        click(d.findViewById(R.id.btn_commit));
        edit(form, R.id.kvv_edit_load_num, tons);
        edit(form, R.id.kvv_edit_carriage, yuan);
        click(form.findViewById(R.id.kvv_select_pick_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        edit(form, R.id.kvv_edit_person_name, "张三");
        click(((KeyValueView) form.findViewById(R.id.kvv_select_load_address)).getTvValue());
        pick(0, 0, 0);
        edit(form, R.id.kvv_edit_load_address, "一号仓库");
        edit(form, R.id.kvv_edit_receive_person, "某某公司");
        edit(form, R.id.kvv_edit_receive_person_name, "李四");
        edit(form, R.id.kvv_edit_receive_person_phone, "13800001111");
        click(form.findViewById(R.id.kvv_select_receive_address));
        pick(1, 0, 0);
        edit(form, R.id.kvv_edit_receive_address, "二号码头");
    }

    private static void edit(Activity form, int id, String text) {
        ((KeyValueView) form.findViewById(id)).getTvEdit().setText(text);
    }

    /** Hands a finished screen's result back to the screen that started it, as Android does. */
    private static void back(Activity caller, Activity done) throws Exception {
        Intent started = done.getIntent();
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        AppRun.idle(0);
    }

    /** The shown tab's list, laid out. */
    private static ViewGroup rows(NoCarMyWaybillFragment list) {
        for (Fragment tab : list.getChildFragmentManager().getFragments()) {
            if (tab.getUserVisibleHint()) {
                ViewGroup rv = (ViewGroup) tab.getView().findViewById(R.id.lrv_list);
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 1920);
                return rv;
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static List<String> rowTexts(NoCarMyWaybillFragment list) {
        return AppRun.texts(rows(list));
    }

    /** The list row of a waybill. */
    private static View row(NoCarMyWaybillFragment list, String waybillNo) {
        ViewGroup rv = rows(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView no = (TextView) rv.getChildAt(i).findViewById(R.id.tv_waybill_num);
            if (no != null && waybillNo.contentEquals(no.getText())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + waybillNo + " in " + AppRun.texts(rv));
    }

    private static void click(View v) throws Exception {
        AppRun.idle(0);
        v.performClick();
        AppRun.idle(0);
    }

    /** Turns the open picker's wheels to the given entries and taps its confirm button. */
    private static void pick(int... at) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        List<WheelView> w = wheels(d.getWindow().getDecorView(), new ArrayList<>());
        for (int i = 0; i < at.length && i < w.size(); i++) {
            w.get(i).setCurrentItem(at[i]);
        }
        click(AppRun.button(d, "确定"));
    }

    private static List<WheelView> wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
