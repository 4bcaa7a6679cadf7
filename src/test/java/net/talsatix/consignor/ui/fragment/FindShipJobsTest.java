/*
 * Drives the find-ship tab of the main screen under Robolectric. Each test signs in, selects the
 * tab with findShipTab, waits for the list to hold its seven ships and then works the tab's popups
 * or row buttons. Filters are chosen by clicking items in the latest popup window, and the list is
 * read again with shipNames until the filtered count appears. The call tests go through the
 * photo-picker library's PermissionUtil fragment, answered directly by answerPermission, and use
 * StandInServer to set up a verified account.
 */
package net.talsatix.consignor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.leo.photopicker.pick.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.ui.activity.IdVerifyActivity;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.ShipDetailActivity;
import net.talsatix.consignor.view.CallPhoneDialog;
import net.talsatix.consignor.view.VerifyIdentityDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Listing, filtering and calling ships on the find-ship tab (Main/tab 1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FindShipJobsTest {

    /** The tab lists today's ships; the empty-from and tonnage bands narrow the list; a row opens the ship's detail. */
    @Test
    public void findShipTabListsShipsFiltersByTonnageAndOpensADetail() throws Exception {
        MainActivity main = (MainActivity) AppRun.signIn("13900001301", "abc12345");
        View tab = findShipTab(main);
        ListView list = tab.findViewById(R.id.listview);
        assertTrue(AppRun.until(() -> shipNames(list).size() == 7, 5000));
        assertTrue(shipNames(list).contains("苏航002"));

        // The tab opens a popup window; idling shows it before its item is clicked.
        tab.findViewById(R.id.rlTab3).performClick();
        AppRun.idle(0);
        shadowOf(AppRun.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tvItem3).performClick(); // 48小时内
        AppRun.idle(0);
        // The time filter leaves three of the seven ships.
        assertTrue(AppRun.until(() -> shipNames(list).size() == 3, 5000));
        assertEquals("48小时内", ((TextView) tab.findViewById(R.id.tvTab3)).getText().toString());

        tab.findViewById(R.id.rlTab2).performClick();
        AppRun.idle(0);
        shadowOf(AppRun.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tvItem6).performClick(); // 4000-5000吨
        AppRun.idle(0);
        // The tonnage band applies on top of the time filter, leaving a single ship.
        assertTrue(AppRun.until(() -> shipNames(list).size() == 1, 5000));
        assertEquals("沪舟3", shipNames(list).get(0));
        assertEquals("4000-5000吨", ((TextView) tab.findViewById(R.id.tvTab2)).getText().toString());

        // Position 1, not 0, picks the single ship: shipNames skips non-ship items, while the
        // click position counts every list item.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ShipDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("ship_id"));
        // page_coming 2 is the value the detail screen gets when the find-ship list opens it.
        assertEquals(2, detail.getIntExtra("page_coming", 0));
    }

    /** The area popup's district narrows the list to the ships empty there. */
    @Test
    public void areaPopupFiltersByDistrict() throws Exception {
        MainActivity main = (MainActivity) AppRun.signIn("13900001304", "abc12345");
        View tab = findShipTab(main);
        ListView list = tab.findViewById(R.id.listview);
        assertTrue(AppRun.until(() -> shipNames(list).size() == 7, 5000));
        tab.findViewById(R.id.rlTab1).performClick();
        AppRun.idle(0);
        // The district list is read from the popup window's content view; its row view is built
        // from the adapter and clicked.
        ListView districts = (ListView) shadowOf(AppRun.app()).getLatestPopupWindow().getContentView().findViewById(R.id.listView3);
        districts.getAdapter().getView(1, null, districts).performClick(); // 江苏省 南京市 玄武区
        AppRun.idle(0);
        assertTrue(AppRun.until(() -> shipNames(list).size() == 1, 5000));
        assertEquals("苏航001", shipNames(list).get(0));
        assertEquals("玄武区", ((TextView) tab.findViewById(R.id.tvTab1)).getText().toString());
    }

    /** A verified user taps a ship's phone icon; refusing CALL_PHONE is refused with the app's message, then granting it dials. */
    @Test
    public void verifiedUserCallsAShipOwner() throws Exception {
        AppRun.server();
        StandInServer.seedAccount("13900001302", "abc12345");
        StandInServer.verifyPerson("13900001302", "张三", "320102199001011234");
        MainActivity main = (MainActivity) AppRun.signIn("13900001302", "abc12345");
        ListView list = findShipTab(main).findViewById(R.id.listview);
        assertTrue(AppRun.until(() -> shipNames(list).size() == 7, 5000));
        // Row child 1 is read directly, so the list has to have laid out its rows by now.
        View phone = list.getChildAt(1).findViewById(R.id.iv_callphone);

        phone.performClick();
        AppRun.idle(0);
        // The denial goes straight to the library's permission fragment, so the app's refusal path
        // runs without a system prompt.
        answerPermission(main, Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_DENIED);
        assertEquals("获取权限失败，请重试", ShadowToast.getTextOfLatestToast());
        // After a refusal, no call dialog opens.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof CallPhoneDialog));

        // With the permission granted, the same tap skips the request and shows the call dialog.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        AppRun.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallPhoneDialog && dialog.isShowing());
        assertEquals("13900000001", ((TextView) dialog.findViewById(R.id.phoneNum)).getText().toString());
        dialog.findViewById(R.id.tvCall).performClick();
        AppRun.idle(0);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number shown in the dialog is the one dialled, as a tel: URI in an ACTION_CALL
        // intent.
        assertEquals("tel:13900000001", call.getDataString());
    }

    /** The gate on calling: an unverified user gets the verification dialog, which leads to verifying. */
    @Test
    public void unverifiedUserIsSentToVerifyInsteadOfCalling() throws Exception {
        MainActivity main = (MainActivity) AppRun.signIn("13900001303", "abc12345");
        ListView list = findShipTab(main).findViewById(R.id.listview);
        assertTrue(AppRun.until(() -> shipNames(list).size() == 7, 5000));
        list.getChildAt(1).findViewById(R.id.iv_callphone).performClick();
        AppRun.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without verification, the tap shows the verification dialog instead of the call dialog.
        assertTrue(dialog instanceof VerifyIdentityDialog && dialog.isShowing());
        dialog.findViewById(R.id.btn_verify).performClick();
        AppRun.idle(0);
        assertEquals(IdVerifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The user's answer to the runtime permission request the app made. */
    private static void answerPermission(Activity activity, String permission, int answer) {
        // The fragment is found on the platform fragment manager, not the support one, by the tag
        // string the library uses.
        PermissionUtil.PermissionFragment asked = (PermissionUtil.PermissionFragment)
                activity.getFragmentManager().findFragmentByTag("cn.leo.photopicker.pick.PermissionUtil");
        asked.onRequestPermissionsResult(0x1e0, new String[] {permission}, new int[] {answer});
    }

    /** Taps the bottom bar's 找船 tab; returns the find-ship fragment's view. */
    static View findShipTab(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        AppRun.idle(0);
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(f instanceof TodayShipFragment);
        // Returns the fragment's root view; callers look up the ship list inside it.
        return f.getView();
    }

    /** The ship names of the list's rows, top to bottom. */
    static List<String> shipNames(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Items that are not ship beans are left out, so the size is the number of ships
            // shown.
            if (row instanceof ShipRecommendBean.DataBean) {
                out.add(((ShipRecommendBean.DataBean) row).getShip_name());
            }
        }
        return out;
    }
}
