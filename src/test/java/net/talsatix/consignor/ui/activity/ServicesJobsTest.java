package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ShareDialog;
import net.talsatix.service.activity.WebDetailActivity;

import galberex.insurance.activity.InsuranceHomeActivity;
import ixvedor.activity.ThrHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/** Jobs S1-S2, W1-W5, V1-V4 and A1: the Services tab (tab 3), shipboard Wi-Fi and ship cameras. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    /** Signs in and taps the bottom bar's "服务" tab; waits for the menu grid. */
    static Activity services(String phone) throws Exception {
        Activity main = AppRun.signIn(phone, "pass1234");
        AppRun.idle(500);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        assertTrue("menus shown: " + AppRun.texts(main), AppRun.until(() -> grid(main) != null && grid(main).getCount() > 0, 10000));
        return main;
    }

    static GridView grid(Activity main) {
        return (GridView) main.findViewById(net.talsatix.service.R.id.grid);
    }

    /** Taps the menu cell with this title; returns the screen it opens. */
    static Intent menu(Activity main, String title) throws Exception {
        tapMenu(main, title);
        Intent[] started = new Intent[1];
        AppRun.until(() -> (started[0] = shadowOf(AppRun.app()).getNextStartedActivity()) != null, 10000);
        return started[0];
    }

    /** Taps the menu cell with this title, without waiting for what it opens. */
    static void tapMenu(Activity main, String title) throws Exception {
        GridView grid = grid(main);
        for (int i = 0; i < grid.getCount(); i++) {
            AppRun.idle(0);
            if (title.equals(((TextView) grid.getChildAt(i).findViewById(net.talsatix.service.R.id.tv_title)).getText().toString())) {
                while (shadowOf(AppRun.app()).getNextStartedActivity() != null) {
                    // screens an earlier step started and this test did not open
                }
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no menu " + title + ": " + AppRun.texts(main));
    }

    /** S1: the service home shows the banner, the menu grid and the articles; a menu item or an article opens its screen. */
    @Test
    public void serviceHome() throws Exception {
        Activity main = services("13900001801");
        RecyclerView list = (RecyclerView) main.findViewById(net.talsatix.service.R.id.rv_main);
        // banner, menu grid and the first page of 5 articles; scrolling to the end loads the next page
        assertEquals(2 + 5, list.getAdapter().getItemCount());
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < 2 + 7; i++) {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            AppRun.idle(500);
            AppRun.until(() -> false, 50);
        }
        assertEquals(2 + 7, list.getAdapter().getItemCount());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.texts(main).toString(), AppRun.until(() -> AppRun.texts(main).contains("航运资讯9"), 5000));
        // an article opens in the web detail screen, shareable
        View article = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        article.performClick();
        Intent web = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        // the app joins "&app=1" to the article's address, which carries its own query
        assertEquals(StandInServer.url() + "static/article9.html?id=9&app=1", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("share", false));
        list.scrollToPosition(0);
        AppRun.idle(0);
        assertEquals(CameraShipListActivity.class.getName(), menu(main, "船载视频").getComponent().getClassName());
        Intent other = menu(main, "航运指数");
        assertEquals(WebDetailActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("航运指数", other.getStringExtra("title"));
        assertEquals(InsuranceHomeActivity.class.getName(), menu(main, "航运保险").getComponent().getClassName());
        assertEquals(ThrHomeActivity.class.getName(), menu(main, "3%代开").getComponent().getClassName());
        // the article's page opens and shares
        Activity page = AppRun.open(web);
        assertEquals(web.getStringExtra("url"), shadowOf((android.webkit.WebView) AppRun.first(page.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl());
        find(page.getWindow().getDecorView(), "分享").performClick();
        AppRun.idle(0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** S1 mistake: a pull to refresh without network shows the error pane; retry loads the page again. */
    @Test
    public void serviceHomeOffline() throws Exception {
        Activity main = services("13900001802");
        ConnectivityManager cm = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        pull(main.findViewById(net.talsatix.service.R.id.rv_main));
        AppRun.idle(0);
        View retry = ((View) main.findViewById(net.talsatix.service.R.id.rv_main).getParent().getParent()).findViewById(net.talsatix.service.R.id.error_btn_retry);
        assertTrue(retry.isShown());
        assertFalse(grid(main).isShown());
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        retry.performClick();
        assertTrue(AppRun.until(() -> grid(main).isShown(), 10000));
        assertFalse(retry.isShown());
    }

    /** A finger dragged down the list from its top. */
    private static void pull(View list) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 40; y < 400; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    /** S2: the ship dynamics map from the menu; a search by MMSI (spaces dropped) centres the chosen ship. */
    @Test
    public void shipDynamics() throws Exception {
        Intent intent = menu(services("13900001803"), "船舶动态");
        assertTrue(intent.getStringExtra("url"), intent.getStringExtra("url").contains("shipmap.html"));
        Activity map = AppRun.open(intent);
        AppRun.type(map, R.id.edtSearchContent, "4130 00002");
        ListView results = (ListView) map.findViewById(R.id.slistview);
        TextView tip = (TextView) map.findViewById(R.id.tvSearchTip);
        assertTrue(AppRun.until(() -> results.getCount() == 1 && results.getChildCount() == 1, 10000));
        assertEquals("请选择匹配的结果", tip.getText().toString());
        results.getChildAt(0).performClick();
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) map.findViewById(R.id.webView)).getChildAt(0);
        assertEquals("javascript:WuRunWebMapShowMMSI(413000002);", shadowOf(web).getLastLoadedUrl());
        // no ship matches
        AppRun.type(map, R.id.edtSearchContent, "999999999");
        assertTrue(AppRun.until(() -> "没有找到相匹配的船只".equals(tip.getText().toString()), 10000));
        assertEquals(0, results.getCount());
    }

    /** Taps row i of a list (its item click). */
    static void row(ListView list, int i) throws Exception {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        AppRun.idle(0);
    }

    /** The seeded cameras' owners: the owners of 苏航001, 苏航002 and 锡运18. */
    static final String OWNER1 = "13900000001";
    static final String OWNER2 = "13900000002";
    static final String OWNER3 = "13900000003";

    /** The camera ship list opened from the service menu: the ships of the cameras this user owns or was granted. */
    static Activity cameraShips(String phone, int count) throws Exception {
        Activity ships = AppRun.open(menu(services(phone), "船载视频"));
        ListView list = (ListView) ships.findViewById(R.id.lv_camera);
        View rows = ships.findViewById(R.id.srl_refresh);
        assertTrue(AppRun.until(() -> count == 0 ? rows.getVisibility() == View.GONE : list.getCount() == count, 10000));
        return ships;
    }

    /** The cameras of ship i of the camera ship list. */
    static Activity cameras(Activity ships, int i, int count) throws Exception {
        row((ListView) ships.findViewById(R.id.lv_camera), i);
        Activity cameras = AppRun.next();
        ListView list = (ListView) cameras.findViewById(R.id.lv_camera);
        assertTrue(AppRun.until(() -> list.getCount() == count, 10000));
        return cameras;
    }

    /** V1: the ships with my cameras (no search for 10 or fewer), the cameras of one ship, one opens to play as mine. */
    @Test
    public void findCamera() throws Exception {
        Activity ships = cameraShips(OWNER1, 1);
        assertEquals(View.GONE, ships.findViewById(R.id.camera_search_container).getVisibility());
        assertTrue(AppRun.texts(ships).contains("苏航001"));
        assertFalse(AppRun.texts(ships).contains("苏航002"));
        Activity cameras = cameras(ships, 0, 2);
        assertTrue(AppRun.texts(cameras).containsAll(java.util.Arrays.asList("苏航001", "驾驶台", "货舱")));
        row((ListView) cameras.findViewById(R.id.lv_camera), 1);
        Intent play = shadowOf(cameras).getNextStartedActivity();
        assertEquals(CameraPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("货舱", play.getStringExtra("camera_name"));
        assertEquals("413000001", play.getStringExtra("mmsi"));
        assertEquals(2, play.getIntExtra("camera_id", 0));
        assertEquals(1, play.getIntExtra("dev_isowner", 0));
        // a user with no camera of his own nor shared sees none
        cameraShips("13900001811", 0);
    }

    /** V1 mistakes: an offline camera, one with no traffic left and one whose authorisation expired don't open. */
    @Test
    public void cameraNotViewable() throws Exception {
        Activity cameras = cameras(cameraShips(OWNER3, 1), 0, 3);
        ListView list = (ListView) cameras.findViewById(R.id.lv_camera);
        row(list, 0);
        assertEquals("设备未联网，无法查看", ShadowToast.getTextOfLatestToast());
        row(list, 1);
        assertTrue(dialogTexts().contains("摄像头网络流量不足，无法观看视频"));
        row(list, 2);
        assertEquals("设备授权时间已到期", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(cameras).getNextStartedActivity());
    }

    /** The play screen of camera c of ship s, as the camera list opens it. */
    static Activity playScreen(Activity ships, int s, int count, int c) throws Exception {
        Activity cameras = cameras(ships, s, count);
        row((ListView) cameras.findViewById(R.id.lv_camera), c);
        Activity play = AppRun.next();
        assertEquals(CameraPlayActivity.class, play.getClass());
        return play;
    }

    /** The stand-in camera device's stream behind this play URL: it plays, or can't be opened. */
    static void stream(Activity play, boolean opens) {
        DataSource source = DataSource.toDataSource(play.getIntent().getStringExtra("play_url"));
        if (opens) {
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
        } else {
            ShadowMediaPlayer.addException(source, new java.io.IOException("unreachable"));
        }
    }

    /** The stand-in camera's stream, played from the play screen's play button; returns the surface, kept on while it plays. */
    static View playing(Activity play) throws Exception {
        stream(play, true);
        AppRun.click(play, R.id.iv_play);
        View surface = play.findViewById(R.id.sv_play);
        assertTrue("playing", AppRun.until(surface::getKeepScreenOn, 10000));
        return surface;
    }

    /** V2: the live camera: its ship's position, play, pause and fullscreen. */
    @Test
    public void watchCamera() throws Exception {
        Activity play = playScreen(cameraShips(OWNER1, 1), 0, 2, 0);
        assertTrue(AppRun.texts(play).contains("驾驶台"));
        TextView location = (TextView) play.findViewById(R.id.tv_location);
        assertTrue(AppRun.until(() -> location.getText().length() > 0 && !"点击查看定位".contentEquals(location.getText()), 10000));
        View surface = playing(play);
        assertEquals(View.GONE, play.findViewById(R.id.pb_progress).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.iv_play).getVisibility());
        AppRun.click(play, R.id.iv_pause);
        assertTrue(AppRun.until(() -> play.findViewById(R.id.iv_play).getVisibility() == View.VISIBLE && !surface.getKeepScreenOn(), 5000));
        AppRun.click(play, R.id.iv_fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        assertEquals(View.VISIBLE, play.findViewById(R.id.iv_normal).getVisibility());
        // the position link opens the ship's page
        AppRun.click(play, R.id.tv_location);
        Intent ship = shadowOf(play).getNextStartedActivity();
        assertEquals(WebShipMessageActivity.class.getName(), ship.getComponent().getClassName());
        assertEquals("413000001", ship.getStringExtra("mmsi"));
    }

    /** V2: the player is left within 2 s of a tap on the picture, while its controls show: nothing runs on its views after. */
    @Test
    public void leaveCameraWhileControlsShow() throws Exception {
        Activity play = playScreen(cameraShips(OWNER1, 1), 0, 2, 0);
        playing(play);
        AppRun.click(play, R.id.rl_player_container);
        assertEquals(View.VISIBLE, play.findViewById(R.id.iv_pause).getVisibility());
        play.onBackPressed();
        AppRun.closeAll();
        AppRun.idle(2500);
    }

    /** A1 error paths: no frame is taken while nothing plays; a stream that can't be opened gives the stop notice. */
    @Test
    public void cameraStreamFails() throws Exception {
        Activity play = playScreen(cameraShips(OWNER2, 1), 0, 2, 0);
        AppRun.click(play, R.id.iv_screenshot);
        assertEquals("非播放状态不能截屏", ShadowToast.getTextOfLatestToast());
        stream(play, false);
        AppRun.click(play, R.id.iv_play);
        String notice = play.getString(R.string.camera_stop_dialog_tips);
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains(notice), 10000));
        assertEquals(View.VISIBLE, play.findViewById(R.id.iv_play).getVisibility());
        assertFalse(play.findViewById(R.id.sv_play).getKeepScreenOn());
    }

    /** The camera's owner shares it (苏航002's 驾驶台) with this mobile (7 days) from the play screen; returns the grants screen. */
    private static Activity grant(String mobile) throws Exception {
        Activity play = playScreen(cameraShips(OWNER2, 1), 0, 2, 0);
        AppRun.click(play, R.id.iv_delete);
        Intent intent = shadowOf(play).getNextStartedActivity();
        assertEquals(CameraAccreditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("camera_id", 0));
        Activity grants = AppRun.open(intent);
        find(grants.getWindow().getDecorView(), "添加授权").performClick();
        AppRun.idle(0);
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.edt_phoneNum)).setText(mobile);
        ((android.widget.RadioButton) add.findViewById(R.id.rb_day2)).setChecked(true);
        add.findViewById(R.id.btn_commit).performClick();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != add
                && dialogTexts().contains("已成功授权" + mobile + "用户查看监控视频，有效期7天"), 10000));
        dialogTap("确定");
        return grants;
    }

    /** V4: share viewing rights by mobile for a period; the grant is listed as valid, revoked it moves to the expired tab. */
    @Test
    public void shareCamera() throws Exception {
        Activity grants = grant("13900001816");
        ViewPager pager = (ViewPager) grants.findViewById(R.id.nvp_records);
        assertTrue(AppRun.until(() -> AppRun.texts(grants).contains("13900001816") && AppRun.texts(grants).contains("授权7天查看"), 10000));
        find(grants.getWindow().getDecorView(), "取消授权").performClick();
        AppRun.idle(0);
        assertTrue(dialogTexts().contains("取消授权后，13900001816手机用户将无法继续查看本监控视频"));
        dialogTap("确定");
        assertTrue(AppRun.until(() -> "取消授权成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        AppRun.click(grants, R.id.tv_tab_2);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(AppRun.until(() -> find(grants.getWindow().getDecorView(), "重新授权") != null, 10000));
    }

    /** V4 mistakes: the mobile is empty or malformed; nothing is granted. */
    @Test
    public void shareCameraBadMobile() throws Exception {
        Activity play = playScreen(cameraShips(OWNER2, 1), 0, 2, 1);
        AppRun.click(play, R.id.iv_delete);
        Activity grants = AppRun.next();
        find(grants.getWindow().getDecorView(), "添加授权").performClick();
        AppRun.idle(0);
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.btn_commit).performClick();
        AppRun.idle(0);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.edt_phoneNum)).setText("1390000");
        add.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
    }

    /** V3: the user a camera was shared with sees it alone, not as his; he renames it for himself, then removes it. */
    @Test
    public void renameAndRemoveCamera() throws Exception {
        grant("13900001819");
        Activity play = playScreen(cameraShips("13900001819", 1), 0, 1, 0);
        assertEquals(0, play.getIntent().getIntExtra("dev_isowner", 1));
        find(play.getWindow().getDecorView(), "修改名称").performClick();
        AppRun.idle(0);
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.tvMsg)).setText("我的驾驶台");
        edit.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppRun.until(() -> "修改摄像头名称成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(AppRun.texts(play).contains("我的驾驶台"));
        AppRun.click(play, R.id.iv_delete);
        assertTrue(dialogTexts().contains("删除后，将无法继续查看本监控视频"));
        dialogTap("确定");
        assertTrue(AppRun.until(play::isFinishing, 10000));
        // the shared camera is gone: no camera left to him
        cameraShips("13900001819", 0);
    }

    /** A verified user with this balance (fen) and one Wi-Fi card sold by the hotline, on the Services tab. */
    static Activity wifiUser(String phone, long balance) throws Exception {
        verifiedUser(phone, balance);
        StandInServer.issueWifiCard(phone);
        return services(phone);
    }

    /** A verified user with this balance (fen) on the stand-in server. */
    private static void verifiedUser(String phone, long balance) {
        AppRun.server();
        StandInServer.seedAccount(phone, "pass1234");
        StandInServer.verifyPerson(phone, "张三", "320102199001011234");
        StandInServer.setBalance(phone, balance);
    }

    /** The user's Wi-Fi cards, opened from the service menu, with the package grid shown. */
    static Activity wifiCards(Activity main) throws Exception {
        Intent intent = menu(main, "船载wifi");
        assertEquals(WifiShowActivity.class.getName(), intent.getComponent().getClassName());
        Activity show = AppRun.open(intent);
        GridView packages = (GridView) show.findViewById(R.id.mgv_style);
        assertTrue(AppRun.until(() -> packages.getCount() == 3 && packages.getChildCount() == 3, 10000));
        return show;
    }

    /** Taps cell i of a grid (its item click). */
    static void cell(GridView grid, int i) throws Exception {
        grid.performItemClick(grid.getChildAt(i), i, i);
        AppRun.idle(0);
    }

    /** W1: with no card the menu shows the hotline; a card holder buys two more cards, paid from the wallet. */
    @Test
    public void buyWifiCards() throws Exception {
        String phone = "13900001831";
        verifiedUser(phone, 50000);
        Activity main = services(phone);
        Activity none = AppRun.open(menu(main, "船载wifi"));
        assertEquals(WifiNoCardActivity.class, none.getClass());
        assertTrue(AppRun.texts(none).toString(), AppRun.texts(none).contains("请致电：0512-55550123 办理船载WIFI卡"));
        StandInServer.issueWifiCard(phone);
        Activity show = wifiCards(main);
        AppRun.click(show, R.id.tv_btn_wifi_new_card);
        Activity sale = AppRun.next();
        assertEquals(WifiSaleActivity.class, sale.getClass());
        AppRun.type(sale, R.id.edt_name, "张三丰");
        AppRun.type(sale, R.id.edt_receiver_phone, "13900001831");
        AppRun.type(sale, R.id.edt_address, "江苏省苏州市港口路88号");
        AppRun.click(sale, R.id.iv_plus);
        assertEquals("2", ((TextView) sale.findViewById(R.id.tv_buy_num)).getText().toString());
        ((android.widget.CheckBox) sale.findViewById(R.id.cb_accept)).setChecked(true);
        AppRun.until(() -> false, 500); // the package on sale (home info) arrives
        AppRun.click(sale, R.id.btn_commit);
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("将从账户余额中扣除198.00元，确认支付？"), 10000));
        dialogTap("确认支付");
        assertTrue(AppRun.until(() -> dialogTexts().contains("支付成功，我们将尽快安排发货"), 10000));
        dialogTap("确定");
        Activity records = AppRun.next();
        assertEquals(WifiRecordActivity.class, records.getClass());
        assertTrue(AppRun.until(() -> AppRun.texts(records).contains("-198.00") && AppRun.texts(records).contains("已支付"), 10000));
        // three cards now
        Activity again = wifiCards(main);
        assertEquals(3, ((android.support.v4.view.ViewPager) again.findViewById(R.id.viewPager)).getAdapter().getCount());
        // the app left while the card count is on its way: its reply no longer reaches the services tab
        tapMenu(main, "船载wifi");
        AppRun.closeAll();
        AppRun.until(() -> false, 1000);
        assertNotEquals("数据异常请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** W1 rules: the name must be 2-6 Chinese characters; the purchase notice must be ticked; verification is required. */
    @Test
    public void buyWifiCardsChecks() throws Exception {
        Activity show = wifiCards(wifiUser("13900001832", 0));
        AppRun.click(show, R.id.tv_btn_wifi_new_card);
        Activity sale = AppRun.next();
        AppRun.type(sale, R.id.edt_name, "zhang");
        AppRun.type(sale, R.id.edt_receiver_phone, "13900001832");
        AppRun.type(sale, R.id.edt_address, "江苏省苏州市港口路88号");
        AppRun.click(sale, R.id.btn_commit);
        assertEquals("请输入正确的申请人姓名", ShadowToast.getTextOfLatestToast());
        AppRun.type(sale, R.id.edt_name, "张三丰");
        AppRun.click(sale, R.id.btn_commit);
        assertEquals("请查看并勾选《申购需知》", ShadowToast.getTextOfLatestToast());
        // leaving with entered data asks first
        sale.onBackPressed();
        AppRun.idle(0);
        assertTrue(dialogTexts().contains("确定放弃申领流量卡，\n立即退出？"));
        assertFalse(sale.isFinishing());
        // an unverified card holder is sent to verification
        String phone = "13900001833";
        StandInServer.seedAccount(phone, "pass1234");
        StandInServer.issueWifiCard(phone);
        AppRun.click(wifiCards(services(phone)), R.id.tv_btn_wifi_new_card);
        Activity unverified = AppRun.next();
        AppRun.type(unverified, R.id.edt_name, "张三丰");
        AppRun.click(unverified, R.id.btn_commit);
        assertTrue(dialogTexts().contains("请完成身份认证后再进行操作"));
        dialogTap("前往认证");
        assertEquals(IdVerifyActivity.class.getName(), shadowOf(unverified).getNextStartedActivity().getComponent().getClassName());
    }

    /** W2: order another monthly package for my card, paid from the wallet; the card then holds it. */
    @Test
    public void orderWifiPackage() throws Exception {
        Activity main = wifiUser("13900001834", 50000);
        Activity show = wifiCards(main);
        GridView packages = (GridView) show.findViewById(R.id.mgv_style);
        cell(packages, 1);
        Activity order = AppRun.next();
        assertEquals(WifiOrderActivity.class, order.getClass());
        assertTrue(AppRun.texts(order).contains("订购套餐"));
        AppRun.click(order, R.id.btn_commit);
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("将从账户余额中扣除199.00元，确认支付？"), 10000));
        dialogTap("确认支付");
        assertTrue(AppRun.until(() -> dialogTexts().contains("套餐订购成功"), 10000));
        dialogTap("确定");
        Activity records = AppRun.next();
        assertTrue(AppRun.until(() -> AppRun.texts(records).contains("月套餐：船用流量卡 大包"), 10000));
        // the card's current package is the new one: marked in the grid
        GridView again = (GridView) wifiCards(main).findViewById(R.id.mgv_style);
        assertEquals(View.VISIBLE, again.getChildAt(1).findViewById(R.id.iv_tips).getVisibility());
        assertEquals(View.INVISIBLE, again.getChildAt(0).findViewById(R.id.iv_tips).getVisibility());
    }

    /** W2: with too little in the wallet the order goes to recharge (trade type 1) for what is missing. */
    @Test
    public void orderWifiPackageNeedsRecharge() throws Exception {
        Activity show = wifiCards(wifiUser("13900001835", 1000));
        cell((GridView) show.findViewById(R.id.mgv_style), 0);
        Activity order = AppRun.next();
        AppRun.click(order, R.id.btn_commit);
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("账户余额不足，还需充值89.00元"), 10000));
        dialogTap("充值完成支付");
        Intent recharge = shadowOf(order).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(1, recharge.getIntExtra("trade_type", 0));
        assertEquals(8900, recharge.getLongExtra("pay_money", 0));
    }

    /** The usage a card's page shows (KB counted in M, as the app does). */
    static String usage(Activity show) {
        return ((TextView) show.findViewById(R.id.tv_wifi_info)).getText().toString();
    }

    /** W3: a card's usage (a month of 30 GB, none used) and the packages it has had. */
    @Test
    public void wifiCardDetail() throws Exception {
        Activity show = wifiCards(wifiUser("13900001836", 0));
        assertEquals("本月总量 30720.00M\n本月已用 0.00M\n本月剩余 30720.00M", usage(show));
        AppRun.click(show, R.id.tv_btn_wifi_check);
        Activity detail = AppRun.next();
        assertEquals(WifiCardDetailActivity.class, detail.getClass());
        assertTrue(detail.getIntent().getStringExtra("ICCID").startsWith("8986"));
        assertTrue(AppRun.until(() -> AppRun.texts(detail).contains("月套餐：船用流量卡 月包"), 10000));
    }

    /** W4: auto-renew turned on after the confirm dialog; the card then holds it. */
    @Test
    public void wifiAutoRenew() throws Exception {
        Activity main = wifiUser("13900001837", 0);
        GridView packages = (GridView) wifiCards(main).findViewById(R.id.mgv_style);
        cell(packages, 2);
        Activity renew = AppRun.next();
        assertEquals(WifiAutoRenewActivity.class, renew.getClass());
        assertTrue(AppRun.texts(renew).contains("未生效"));
        AppRun.click(renew, R.id.btn_commit);
        assertTrue(dialogTexts().contains("启用自动续费后，将每月通过账户余额支付自动续费下月套餐，是否启用？"));
        dialogTap("是");
        assertTrue(AppRun.until(() -> "自动续费已生效".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(AppRun.texts(renew).contains("生效中"));
        // the 到期日 is the end of the card's package
        Activity show = wifiCards(main);
        String end = ((TextView) show.findViewById(R.id.tv_wifi_validity)).getText().toString().replace("已购套餐累计有效期至：", "");
        String due = ((galberex.insurance.view.KeyValueView) renew.findViewById(R.id.kvv_time)).getValueText();
        assertTrue(due + " / " + end, due.startsWith(end + " "));
        assertTrue(AppRun.texts(show).contains("已开通\n自动续费"));
        cell((GridView) show.findViewById(R.id.mgv_style), 2);
        Activity again = AppRun.next();
        assertEquals(due, ((galberex.insurance.view.KeyValueView) again.findViewById(R.id.kvv_time)).getValueText());
    }

    /** W2: a card whose package ran out (its traffic used up) reads 套餐过期 and renews at once from the wallet. */
    @Test
    public void wifiPackageRunsOut() throws Exception {
        String phone = "13900001839";
        verifiedUser(phone, 50000);
        StandInServer.runOutWifiCard(StandInServer.issueWifiCard(phone));
        Activity main = services(phone);
        Activity show = wifiCards(main);
        assertEquals("本月总量 30720.00M\n本月已用 30720.00M\n本月剩余 0.00M", usage(show));
        assertTrue(AppRun.texts(show).containsAll(java.util.Arrays.asList("本月未订", "套餐过期\n立即续费")));
        cell((GridView) show.findViewById(R.id.mgv_style), 2);
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("将从账户余额中扣除99.00元，确认支付？"), 10000));
        dialogTap("确认支付");
        assertTrue(AppRun.until(() -> dialogTexts().contains("套餐订购成功"), 10000));
        Activity renewed = wifiCards(main);
        assertTrue(usage(renewed), usage(renewed).endsWith("本月剩余 30720.00M"));
        assertTrue(AppRun.texts(renewed).containsAll(java.util.Arrays.asList("本月已订", "开通套餐\n自动续费")));
    }

    /** W5: the consumption records, from the title bar of my cards, list an add-on bought from the wallet. */
    @Test
    public void wifiRecords() throws Exception {
        Activity main = wifiUser("13900001838", 50000);
        Activity show = wifiCards(main);
        GridView addOns = (GridView) show.findViewById(R.id.mgv_add);
        cell(addOns, 0);
        Activity order = AppRun.next();
        assertTrue(AppRun.texts(order).contains("订购加油包"));
        AppRun.click(order, R.id.btn_commit);
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("将从账户余额中扣除30.00元，确认支付？"), 10000));
        dialogTap("确认支付");
        assertTrue(AppRun.until(() -> dialogTexts().contains("套餐订购成功"), 10000));
        find(show.getWindow().getDecorView(), "消费记录").performClick();
        Activity records = AppRun.next();
        assertEquals(WifiRecordActivity.class, records.getClass());
        assertTrue(AppRun.until(() -> AppRun.texts(records).containsAll(java.util.Arrays.asList("加油包：加油包", "-30.00", "已支付")), 10000));
    }

    /** The texts of the dialog shown last (it must be showing). */
    static List<String> dialogTexts() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        return AppRun.texts(d.getWindow().getDecorView());
    }

    /** Taps the dialog button with this text. */
    static void dialogTap(String text) throws Exception {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no button " + text + " in " + dialogTexts(), button);
        button.performClick();
        AppRun.idle(0);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
