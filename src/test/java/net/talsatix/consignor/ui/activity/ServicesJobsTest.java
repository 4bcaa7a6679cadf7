package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.factory.PageFragmentFactory;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.service.activity.WebDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Jobs S1-S2, W1-W5, V1-V4 and A1: the Services tab (tab 3), shipboard Wi-Fi and ship cameras. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    /** Signs in and taps the bottom bar's "服务" tab; waits for the menu grid. */
    private static Activity services(String phone) throws Exception {
        PageFragmentFactory.clearCache();
        Activity main = signIn(phone, "pass1234");
        AppRun.idle(500);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        assertTrue("menus shown: " + AppRun.texts(main), AppRun.until(() -> grid(main) != null && grid(main).getCount() > 0, 10000));
        return main;
    }

    private static GridView grid(Activity main) {
        return (GridView) main.findViewById(net.talsatix.service.R.id.grid);
    }

    /** Taps the menu cell with this title; returns the screen it opens. */
    private static Intent menu(Activity main, String title) throws Exception {
        GridView grid = grid(main);
        for (int i = 0; i < grid.getCount(); i++) {
            AppRun.idle(0);
            if (title.equals(((android.widget.TextView) grid.getChildAt(i).findViewById(net.talsatix.service.R.id.tv_title)).getText().toString())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                Intent[] started = new Intent[1];
                AppRun.until(() -> (started[0] = shadowOf(AppRun.app()).getNextStartedActivity()) != null, 10000);
                return started[0];
            }
        }
        throw new AssertionError("no menu " + title + ": " + AppRun.texts(main));
    }

    /** AppRun.signIn, typing only once the login screen holds its session token (see MineJobsTest). */
    private static Activity signIn(String phone, String password) throws Exception {
        AppRun.server();
        StandInServer.seedAccount(phone, password);
        Activity login = AppRun.open(new Intent(AppRun.app(), LoginActivity.class));
        assertTrue(AppRun.until(() -> !TextUtils.isEmpty(AppContext.getInstance().getToken()), 10000));
        AppRun.until(() -> false, 300);
        AppRun.type(login, R.id.activity_login_password_layout_phone_number, phone);
        AppRun.type(login, R.id.activity_login_password_layout_password, password);
        login.findViewById(R.id.activity_login_password_layout_login_btn).performClick();
        Intent[] started = new Intent[1];
        assertTrue("no screen after signing in: " + AppRun.texts(login),
                AppRun.until(() -> (started[0] = shadowOf(AppRun.app()).getNextStartedActivity()) != null, 10000));
        return AppRun.open(started[0]);
    }

    /** S1: the service home shows the banner, the menu grid and the articles; a menu item or an article opens its screen. */
    @Test
    public void serviceHome() throws Exception {
        Activity main = services("13900001801");
        RecyclerView list = (RecyclerView) main.findViewById(net.talsatix.service.R.id.rv_main);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.texts(main).toString(), AppRun.until(() -> AppRun.texts(main).contains("航运资讯3"), 5000));
        // an article opens in the web detail screen, shareable
        View article = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        article.performClick();
        Intent web = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("article"));
        assertTrue(web.getBooleanExtra("share", false));
        list.scrollToPosition(0);
        AppRun.idle(0);
        assertEquals(CameraShipListActivity.class.getName(), menu(main, "船载视频").getComponent().getClassName());
        Intent other = menu(main, "航运指数");
        assertEquals(WebDetailActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("航运指数", other.getStringExtra("title"));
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
        View retry = main.findViewById(net.talsatix.service.R.id.error_btn_retry);
        System.out.println("DBG toast=" + ShadowToast.getTextOfLatestToast() + " net=" + cm.getActiveNetworkInfo() + " err=" + ((View) retry.getParent()).getVisibility() + " shown=" + ((View) retry.getParent().getParent()).isShown());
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
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50, 400, 0));
    }
}
