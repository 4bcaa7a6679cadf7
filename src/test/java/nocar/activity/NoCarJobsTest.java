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
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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

/** Jobs K1-K10: the no-vehicle-carrier mode (truck waybills). */
@RunWith(RobolectricTestRunner.class)
public class NoCarJobsTest {

    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    // K1: C34's switch is hidden and ChooseShipOrCarActivity is DEAD, so the mode switch starts from its manifest entry.
    @Test
    public void k1NoCarMainShellAndTabs() throws Exception {
        NoCarMainActivity main = carMain("13900002101");
        BottomBar bar = (BottomBar) main.findViewById(R.id.bottomBar);
        assertEquals(3, bar.getChildCount());
        List<String> shown = AppRun.texts(main);
        assertTrue(shown.toString(), shown.contains("9%承运") && shown.contains("服务") && shown.contains("我的") && !shown.contains("3%代开"));
        NoScrollViewPager pager = (NoScrollViewPager) main.findViewById(R.id.mainActivity_container);
        assertTrue(FragmentFactory.getFragment(1) instanceof WebFragment);
        assertEquals("https://pages.freight.example/Home/App/notopen",
                shadowOf((android.webkit.WebView) ((ViewGroup) main.findViewById(R.id.webView)).getChildAt(0)).getLastLoadedUrl());
        click(bar.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(FragmentFactory.getFragment(2) instanceof ServiceFragment);
        click(bar.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(AppRun.until(() -> AppRun.texts(main).contains("13900002101") || AppRun.texts(main).toString().contains("2101"), 5000));
    }

    // K2 + K3: the list is the first tab, which the shell always hides (unreachable), so the fragment the tab factory
    // builds for it is shown in the shell; "发货" there opens the form.
    @Test
    public void k3PublishFromTheList() throws Exception {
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
        assertTrue(serverGet("car/wayBillList?page=1&num=20&home_waybill_status=-1&keyword=&hide_cancel=1").contains("\"goods_name\":\"钢材\""));
    }

    // K2: the list (unreachable first tab, shown as in k3): a row's status, route and buttons; "更多" holds the rest;
    // cancelling takes the waybill off the list and the server cancels it.
    @Test
    public void k2WaybillListRowsAndCancel() throws Exception {
        Published p = published("13900002102");
        View row = row(p.list, p.no);
        assertTrue(texts(row).toString(), texts(row).containsAll(java.util.Arrays.asList("待装货", "玄武区", "指定承运人", "支付税金", "合同上传", "更多")));
        menu(p.list, p.no, "取消运单");
        click(button(ShadowDialog.getLatestDialog(), "确定"));
        assertTrue(AppRun.until(() -> "取消运单成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(AppRun.until(() -> !rowTexts(p.list).contains(p.no), 5000));
        assertTrue(carInfo(p).contains("\"waybill_status\":-1"));
    }

    // K3 (edit): "更多" → "编辑" fills the form from the server; saving changes the waybill.
    @Test
    public void k3EditAWaybill() throws Exception {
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

    // K4: "指定承运人" on the row; a number that is not a phone number is refused; the carrier found is appointed.
    @Test
    public void k4AppointACarrier() throws Exception {
        Published p = published("13900002104");
        click(button(row(p.list, p.no), "指定承运人"));
        Activity appoint = AppRun.next();
        assertTrue(appoint instanceof AppointCarrierActivity);
        AppRun.type(appoint, R.id.cet_search, "10000000000");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        AppRun.type(appoint, R.id.cet_search, "13800000001");
        ListView carriers = (ListView) appoint.findViewById(R.id.listView);
        assertTrue(AppRun.until(() -> carriers.getAdapter().getCount() - carriers.getHeaderViewsCount() - carriers.getFooterViewsCount() > 0, 5000));
        click(appoint.findViewById(R.id.btn_commit));
        assertEquals("请选择承运人", ShadowToast.getTextOfLatestToast());
        carriers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        carriers.layout(0, 0, 1080, 1920);
        View driver = carriers.getChildAt(1 - carriers.getFirstVisiblePosition());
        assertTrue(texts(driver).toString(), texts(driver).contains("司机1 13800000001"));
        carriers.performItemClick(driver, 1, 0);
        click(appoint.findViewById(R.id.btn_commit));
        assertTrue(AppRun.until(() -> "指定承运人成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(appoint.isFinishing());
        assertTrue(carInfo(p).contains("\"carrier_name\":\"司机1\""));
    }

    // K5: a tap on the row opens the waybill's details and its contract tab.
    @Test
    public void k5ViewAWaybill() throws Exception {
        Published p = published("13900002105");
        click(row(p.list, p.no));
        Activity detail = AppRun.next();
        assertTrue(detail instanceof NoCarWaybillDetailActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(detail).contains("运单编号 " + p.no), 5000));
        List<String> shown = AppRun.texts(detail);
        assertTrue(shown.toString(), shown.contains("基本信息") && shown.contains("合同信息") && shown.contains("某某公司"));
    }

    // K6: "支付税金" on the row; with too little in the wallet the app offers a recharge; with enough it pays.
    @Test
    public void k6PayTheWaybillTax() throws Exception {
        Published p = published("13900002106");
        click(button(row(p.list, p.no), "支付税金"));
        Activity tax = AppRun.next();
        assertTrue(tax instanceof NoCarTaxApplyPayActivity);
        TextView sum = (TextView) tax.findViewById(R.id.tv_sum_money);
        assertTrue(AppRun.until(() -> sum.getText().toString().startsWith("¥") && tax.findViewById(R.id.btn_commit).isShown(), 5000));
        click(tax.findViewById(R.id.btn_commit));
        assertTrue(AppRun.until(() -> dialogShows("充值完成支付"), 5000));
        ShadowDialog.getLatestDialog().dismiss();
        StandInServer.setBalance("13900002106", 1000000);
        click(tax.findViewById(R.id.btn_commit));
        assertTrue(AppRun.until(() -> dialogShows("确认支付"), 5000));
        click(button(ShadowDialog.getLatestDialog(), "确认支付"));
        assertTrue(AppRun.until(() -> "税金支付成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(tax.isFinishing());
        assertTrue(carInfo(p).contains("\"paytax_flag\":1"));
    }

    // K10: "更多" → "运费变更"; a zero freight is refused; the new freight and reason reach the server.
    @Test
    public void k10ChangeTheFreight() throws Exception {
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

    // ------------------------------------------------------------------ helpers

    /** A signed-in no-car shipper with the list shown and one waybill published through the form (K3). */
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
        Activity form = publishForm(p.main, p.list);
        fill(form, "钢材", "20", "1000");
        click(form.findViewById(R.id.btn_commit));
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(form::isFinishing, 5000));
        back(p.main, form);
        assertTrue(AppRun.until(() -> rowTexts(p.list).contains("20吨/钢材"), 5000));
        String reply = serverGet("car/wayBillList?page=1&num=20&home_waybill_status=-1&keyword=&hide_cancel=1");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"waybill_id\":(\\d+).*?\"waybill_no\":\"(\\w+)\"").matcher(reply);
        assertTrue(reply, m.find());
        p.id = Integer.parseInt(m.group(1));
        p.no = m.group(2);
        return p;
    }

    /** The waybill as the server holds it. */
    private static String carInfo(Published p) throws Exception {
        return serverGet("car/wayBillInfo?waybill_id=" + p.id);
    }

    /** "更多" on the row, then an entry of its drop-down. */
    private static void menu(NoCarMyWaybillFragment list, String no, String entry) throws Exception {
        click(button(row(list, no), "更多"));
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
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }

    /** Signs in and switches to no-car mode (C34) as the user picks it; returns the shell it opens. */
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

    /** Shows the hidden first tab's list (K2) in the shell. */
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
        if (d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("信息完善提醒")) {
            click(button(d, "暂不完善"));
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
        return texts(rows(list));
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
        throw new AssertionError("no row " + waybillNo + " in " + texts(rv));
    }

    private static void click(View v) throws Exception {
        AppRun.idle(0);
        v.performClick();
        AppRun.idle(0);
    }

    private static View button(Dialog d, String text) {
        return button(d.getWindow().getDecorView(), text);
    }

    private static View button(View root, String text) {
        for (View t : root.getTouchables()) {
            if (t instanceof TextView && text.contentEquals(((TextView) t).getText())) {
                return t;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /** Turns the open picker's wheels to the given entries and taps its confirm button. */
    private static void pick(int... at) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        List<WheelView> w = wheels(d.getWindow().getDecorView(), new ArrayList<>());
        for (int i = 0; i < at.length && i < w.size(); i++) {
            w.get(i).setCurrentItem(at[i]);
        }
        click(button(d, "确定"));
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

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** What the stand-in server answers the signed-in user for a path. */
    private static String serverGet(String pathAndQuery) throws Exception {
        URL url = new URL(StandInServer.url() + "rest/" + pathAndQuery + "&token=" + AppContext.getInstance().getToken());
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
