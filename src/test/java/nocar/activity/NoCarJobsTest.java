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
        assertTrue(AppRun.until(() -> rowTexts(list).contains("20.0吨/钢材"), 5000));
        assertTrue(rowTexts(list).contains("¥1000.00"));
        assertTrue(serverGet("car/wayBillList?page=1&num=20&home_waybill_status=-1&keyword=&hide_cancel=1").contains("\"goods_name\":\"钢材\""));
    }

    // ------------------------------------------------------------------ helpers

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

    /** The list rows' texts, laid out. */
    private static List<String> rowTexts(NoCarMyWaybillFragment list) {
        ViewGroup page = (ViewGroup) list.getView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        return texts(page);
    }

    private static void click(View v) throws Exception {
        AppRun.idle(0);
        v.performClick();
        AppRun.idle(0);
    }

    private static View button(Dialog d, String text) {
        for (View t : d.getWindow().getDecorView().getTouchables()) {
            if (t instanceof TextView && text.contentEquals(((TextView) t).getText())) {
                return t;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(d.getWindow().getDecorView()));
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
