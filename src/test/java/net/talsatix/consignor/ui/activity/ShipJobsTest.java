/*
 * Drives the app under Robolectric through the find-ship tab and the ship detail screen, with
 * AppRun signing in, waiting and reading screen text. The first test reaches the list through
 * findShipTab and reads its rows with shipNames. The other two start the detail screen directly
 * through openDetail, using the same extras the list sends. List and detail data arrive
 * asynchronously, so every wait goes through AppRun.until with a 5 s bound. webView walks the map
 * screen's view tree to find the web view whose URL is checked.
 */
package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.ui.fragment.TodayShipFragment;
import net.talsatix.consignor.view.ComplainDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Area search for the ship filter, ship detail and position, and complaints about a ship. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShipJobsTest {

    /** The magnifier opens the search; an unknown place matches nothing; a chosen area filters the ship list and is remembered. */
    @Test
    public void searchedAreaFiltersTheFindShipList() throws Exception {
        MainActivity main = (MainActivity) AppRun.signIn("13900001311", "abc12345");
        View tab = findShipTab(main);
        ListView ships = tab.findViewById(R.id.listview);
        // Seven rows is the unfiltered count that the later area filter narrows; the check polls
        // because the list fills only after a network reply.
        assertTrue(AppRun.until(() -> shipNames(ships).size() == 7, 5000));

        tab.findViewById(R.id.ivRight).performClick();
        SearchActivity search = (SearchActivity) AppRun.next();
        assertTrue(AppRun.texts(search).contains("暂无搜索记录"));
        // The area list must load before typing, or even a real place would match nothing.
        assertTrue(AppRun.until(() -> !search.allAreas.isEmpty(), 5000));
        AppRun.type(search, R.id.edtSearchContent, "火星");
        assertTrue(AppRun.texts(search).contains("暂无符合条件的船期"));

        // Replaces the earlier query, so the no-match message gives way to a single matching area.
        AppRun.type(search, R.id.edtSearchContent, "浦口");
        ListView found = (ListView) search.findViewById(R.id.slistview);
        assertEquals(1, found.getAdapter().getCount());
        // The row view is built from the adapter rather than read as a laid-out child, so the
        // check does not depend on the result list having been measured.
        TextView area = found.getAdapter().getView(0, null, found).findViewById(R.id.tv);
        assertEquals("浦口区", area.getText().toString());
        area.performClick();
        // Choosing an area finishes the search screen and hands the area back to the tab, which
        // refetches and drops from seven ships to one.
        assertTrue(search.isFinishing());
        assertTrue(AppRun.until(() -> shipNames(ships).size() == 1, 5000));
        assertEquals("苏航002", shipNames(ships).get(0));
        assertEquals("浦口区", ((TextView) tab.findViewById(R.id.tvTab1)).getText().toString());

        tab.findViewById(R.id.ivRight).performClick();
        // A second search screen lists the earlier query in its history instead of the
        // empty-history text.
        assertTrue("the search is remembered", AppRun.texts(AppRun.next()).contains("浦口"));
    }

    /** A ship's card, its position map, and a complaint (refused without a reason). */
    @Test
    public void shipDetailShowsTheCardItsPositionAndTakesAComplaint() throws Exception {
        AppRun.signIn("13900001312", "abc12345");
        Activity detail = openDetail("2");
        // The ship name appearing marks the detail reply as bound, so the card texts below can be
        // read at once.
        assertTrue(AppRun.until(() -> AppRun.texts(detail).contains("苏航002"), 5000));
        List<String> card = AppRun.texts(detail);
        assertTrue(card.toString(), card.contains("5000吨") && card.contains("浦口区") && card.contains("南京市"));
        // hatch and ship sizes, held in centimetres
        assertTrue(card.toString(), card.contains("40.00米*10.00米") && card.contains("60.00米*12.00米"));
        // Dismissing it first means the later getLatestDialog call finds the complaint dialog and
        // not this guide.
        ShadowDialog.getLatestDialog().dismiss(); // the first-time position guide

        detail.findViewById(R.id.tvRight).performClick();
        Activity map = AppRun.next();
        assertTrue(map instanceof WebShipMessageActivity);
        WebView web = webView(map.getWindow().getDecorView());
        // The map URL carries the ship's MMSI as a query parameter; the assertion message prints
        // the full URL if it is missing.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("mmsi=413000002"));

        detail.findViewById(R.id.btn_complain).performClick();
        // idle(0) runs the main looper's queued work, so the dialog the click posted is showing
        // before it is looked up.
        AppRun.idle(0);
        Dialog complain = ShadowDialog.getLatestDialog();
        assertTrue(complain instanceof ComplainDialog);
        complain.findViewById(R.id.btn_confirm).performClick();
        AppRun.idle(0);
        // Confirming with no reason ticked only raises a toast and leaves the dialog open.
        assertEquals("请选择投诉原因!", ShadowToast.getTextOfLatestToast());
        assertTrue(complain.isShowing());
        complain.findViewById(R.id.rlCheckboxAlready).performClick();
        AppRun.idle(0);
        complain.findViewById(R.id.btn_confirm).performClick();
        AppRun.idle(0);
        // The success toast comes after the server replies, hence the polled wait.
        assertTrue(AppRun.until(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(!complain.isShowing());
    }

    /** A ship that is gone (server code 4013) says so and tells the list to reload. */
    @Test
    public void deletedShipClosesWithResult200() throws Exception {
        AppRun.signIn("13900001313", "abc12345");
        Activity detail = openDetail("999");
        assertTrue(AppRun.until(detail::isFinishing, 5000));
        assertEquals("该船舶已删除", ShadowToast.getTextOfLatestToast());
        // The result code is read from the shadow, since the activity has already finished.
        assertEquals(200, shadowOf(detail).getResultCode());
    }

    /** The system web view inside the screen. */
    static WebView webView(View view) {
        // Depth-first search in child order: returns the first WebView met, or null if the tree
        // holds none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) view).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The detail screen as the find-ship list opens it. */
    private static Activity openDetail(String shipId) throws Exception {
        Intent intent = new Intent(AppRun.app(), ShipDetailActivity.class);
        intent.putExtra("ship_id", shipId);
        // page_coming is 2, the value the find-ship list puts in when it opens a detail.
        intent.putExtra("page_coming", 2);
        return AppRun.open(intent);
    }

    /** Taps the bottom bar's 找船 tab; returns the find-ship fragment's view. */
    private static View findShipTab(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        AppRun.idle(0);
        // The fragment is found by its tag, so this must run after the tab click has been idled.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(f instanceof TodayShipFragment);
        return f.getView();
    }

    /** The ship names of the list's rows, top to bottom. */
    private static List<String> shipNames(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Items that are not ship beans are skipped, so the result counts ships and not
            // adapter items.
            if (row instanceof ShipRecommendBean.DataBean) {
                out.add(((ShipRecommendBean.DataBean) row).getShip_name());
            }
        }
        return out;
    }
}
