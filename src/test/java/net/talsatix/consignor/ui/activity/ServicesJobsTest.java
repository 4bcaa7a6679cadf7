package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.GridView;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.factory.PageFragmentFactory;
import net.talsatix.consignor.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    /** S1: the service home shows the banner, the menu grid and the articles; a menu opens its screen. */
    @Test
    public void serviceHome() throws Exception {
        Activity main = services("13900001801");
        assertTrue(AppRun.texts(main).toString(), AppRun.until(() -> AppRun.texts(main).contains("航运资讯1"), 5000));
        Intent camera = menu(main, "船载视频");
        assertEquals(CameraShipListActivity.class.getName(), camera.getComponent().getClassName());
    }
}
