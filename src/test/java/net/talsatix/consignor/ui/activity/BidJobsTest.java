/*
 * Exercises the bidding screens against StandInServer, reading both the texts the screens show and
 * the JSON the server stores. Each test first signs in with its own phone number, because
 * AppRun.serverPost and serverGet send the session token. Server state is seeded through those
 * calls or through StandInServer.openBid. Screens with no reachable entry point are opened
 * straight from their intents. The helper pick turns the latest dialog's WheelViews and taps its
 * confirm button. The helpers find and collect walk a view tree depth-first.
 */
package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.ui.fragment.BidFragment;
import net.talsatix.consignor.view.pickerview.lib.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Bidding (bid/*). */
@RunWith(RobolectricTestRunner.class)
public class BidJobsTest {

    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    /** The ship-bid overview lists the bids and the winners' notice; the notice opens the notices. */
    @Test
    public void overviewListsShipBidsAndTheWinnersNotices() throws Exception {
        // Sign-in has to come first, because the tender post that follows carries the session
        // token.
        LegacyWaybillJobsTest.signIn("13900004801");
        // The price field is sent in fen: 4200 shows later as 42.00元.
        AppRun.serverPost("bid/addshiptender", "ship_bidno", "SB004", "goods_name", "煤炭", "goods_num", "3000", "price", "4200");
        StandInServer.openBid("SB004");
        // DEAD in this build: no tab hosts BidFragment, so it is hosted on its own, as a tab would.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BidFragment overview = new BidFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overview).commitNow();
        assertTrue(AppRun.until(() -> AppRun.texts(overview.getView()).contains("苏航001"), 5000));
        ListView bids = (ListView) overview.getView().findViewById(R.id.xlv_bid_list);
        // Header and footer views count in the adapter, so they are subtracted; for example, 6
        // entries with 1 header and 1 footer give the 4 bid rows.
        assertEquals(4, bids.getAdapter().getCount() - bids.getHeaderViewsCount() - bids.getFooterViewsCount());
        ViewGroup banner = (ViewGroup) overview.getView().findViewById(R.id.tb_banner);
        // The banner keeps the first three and the last four digits of the winner's phone, so
        // 13900004801 is shown as 139****4801.
        assertEquals("恭喜货主139****4801,中标SB004", ((TextView) banner.getChildAt(0)).getText().toString());

        // The tap only records the started intent; AppRun.next then opens that screen as Android
        // would.
        overview.getView().findViewById(R.id.ll_notice).performClick();
        Activity notices = AppRun.next();
        assertTrue(notices instanceof BidNoticeActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(notices).contains("标书编号：SB004"), 5000));
        // 4200 fen divided by 100 gives the 42.00元 shown as the winning price.
        assertTrue(AppRun.texts(notices).toString(), AppRun.texts(notices).contains("中标价格：42.00元"));
    }

    /** A tender refuses the same start and destination, then is published with no goods amount (随船装, its price in fen), listed in my tenders and opened. */
    @Test
    public void publishedTenderIsInMyTendersAndItsDetail() throws Exception {
        LegacyWaybillJobsTest.signIn("13900004901");
        // DEAD in this build: only the unhosted BidFragment opens MyBidActivity, so it starts from its manifest entry.
        Activity mine = AppRun.open(new Intent(AppRun.app(), MyBidActivity.class));
        AppRun.click(mine.findViewById(R.id.tvRight));
        // The for-result intent is kept, so that the same request can later be answered by
        // receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(mine).getNextStartedActivityForResult();
        Activity form = AppRun.open(started.intent);
        assertTrue(form instanceof BidPublishActivity);
        assertTrue(AppRun.until(() -> form.findViewById(R.id.btn_publish_bid).isShown(), 5000));
        AppRun.type(form, R.id.edtGoodsNum, "12.5"); // a decimal amount is taken as typed
        // Clearing the amount after typing a decimal one publishes the tender with no goods
        // amount, which the list shows as 随船装.
        AppRun.type(form, R.id.edtGoodsNum, "");
        AppRun.click(form.findViewById(R.id.rl_startplace));
        // Selecting entry 0 on each wheel for both start and destination makes the two places
        // equal, which triggers the duplicate-place toast.
        pick(0, 0, 0);
        AppRun.click(form.findViewById(R.id.rl_endplace));
        pick(0, 0, 0);
        AppRun.type(form, R.id.edtGoodsName, "黄沙");
        AppRun.click(form.findViewById(R.id.btn_publish_bid));
        assertEquals("始发地和目的地重复!", ShadowToast.getTextOfLatestToast());

        AppRun.click(form.findViewById(R.id.rl_endplace));
        // Changing only the first wheel to entry 1 makes the destination differ from the start, so
        // publishing goes through.
        pick(1, 0, 0);
        // 19.99 is stored on the server as 1999, the yuan value times 100, as checked through
        // serverGet below.
        AppRun.type(form, R.id.edtPrice, "19.99");
        AppRun.click(form.findViewById(R.id.btn_publish_bid));
        assertTrue(AppRun.toast("发布标书成功"));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Delivers RESULT_OK for the original request to the tenders screen, which then reloads
        // its list and shows the new tender.
        shadowOf(mine).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(AppRun.until(() -> AppRun.texts(mine).contains("黄沙 / 随船装  / ¥19.99每吨"), 5000));
        View page = ((FragmentActivity) mine).getSupportFragmentManager().getFragments().get(0).getView();
        ListView rows = find(page, ListView.class);
        // Taps list position 1 with id 1 to open the new tender's detail screen.
        rows.performItemClick(null, 1, 1);
        Activity detail = AppRun.next();
        assertTrue(detail instanceof BidGoodsDetailActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(detail).contains("待工作人员审核后开始竞标"), 5000));
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("随船装"));
        String onServer = AppRun.serverGet("bid/mygoodslist?page=1&num=20");
        assertTrue(onServer, onServer.contains("\"goods_name\":\"黄沙\"") && onServer.contains("\"trans_price\":\"1999\""));
    }

    /** A bid on a ship's tender needs its fields, then is sent; one per shipper; it shows in the records, wins at its price and shows in my joined bids. */
    @Test
    public void bidOnAShipTenderShowsInItsRecordsAndMyJoinedBids() throws Exception {
        LegacyWaybillJobsTest.signIn("13900005001");
        // DEAD in this build: opened from its manifest entry with the extra BidFragment's rows pass.
        Activity ship = AppRun.open(new Intent(AppRun.app(), BidShipDetailActivity.class).putExtra("ship_bid_no", "SB001"));
        assertTrue(AppRun.until(() -> AppRun.texts(ship).contains("标书编号 SB001"), 5000));
        AppRun.click(ship.findViewById(R.id.btn_bid));
        Dialog bid = ShadowDialog.getLatestDialog();
        // Tapping with every field empty gives the goods-name error toast and leaves the dialog
        // open.
        AppRun.click(bid.findViewById(R.id.btn_bid));
        assertEquals("货物名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(bid.isShowing());

        ((KeyValueView) bid.findViewById(R.id.kvv_goods_names)).getTvEdit().setText("煤炭");
        ((KeyValueView) bid.findViewById(R.id.kvv_goods_ton)).getTvEdit().setText("1500");
        ((KeyValueView) bid.findViewById(R.id.kvv_price)).getTvEdit().setText("56.78");
        // The price 56.78 is stored as 5678, and the won banner shows it again as 56.78元.
        AppRun.click(bid.findViewById(R.id.btn_bid));
        assertTrue(AppRun.toast("操作成功"));
        // The bid button is hidden after one bid; reopening the screen below shows that it stays
        // hidden, because each shipper may bid once.
        assertEquals(View.GONE, ship.findViewById(R.id.btn_bid).getVisibility());
        ListView records = (ListView) ship.findViewById(R.id.lv_bid_record);
        assertTrue(AppRun.until(() -> records.getAdapter().getCount() == 1, 5000));
        // getView builds the first record's row so that its masked phone can be read.
        assertTrue(AppRun.texts(records.getAdapter().getView(0, null, records)).contains("139****5001"));
        String onServer = AppRun.serverGet("bid/myshiptender?page=1&num=20");
        assertTrue(onServer, onServer.contains("\"ship_bidno\":\"SB001\"") && onServer.contains("\"price\":\"5678\""));

        Activity again = AppRun.open(new Intent(AppRun.app(), BidShipDetailActivity.class).putExtra("ship_bid_no", "SB001"));
        assertTrue(AppRun.until(() -> AppRun.texts(again).contains("标书编号 SB001"), 5000));
        assertEquals(View.GONE, again.findViewById(R.id.btn_bid).getVisibility());

        // Opening the bid makes this shipper's bid the winner, so a fresh detail screen shows the
        // congratulation text.
        StandInServer.openBid("SB001");
        Activity won = AppRun.open(new Intent(AppRun.app(), BidShipDetailActivity.class).putExtra("ship_bid_no", "SB001"));
        assertTrue(AppRun.texts(won).toString(), AppRun.until(() -> AppRun.texts(won).contains("恭喜139****5001以56.78元报价中标"), 5000));

        // DEAD in this build: only the unhosted BidFragment opens MyBidActivity, so it starts from its manifest entry.
        Activity mine = AppRun.open(new Intent(AppRun.app(), MyBidActivity.class));
        // The second tab lists the bids this user joined.
        AppRun.click(mine.findViewById(R.id.tv_tab_2));
        assertTrue(AppRun.until(() -> AppRun.texts(mine).contains("苏航001"), 5000));
    }

    /** Turns the open picker's wheels to the given entries and taps its confirm button. */
    static void pick(int... at) throws Exception {
        // Works on the most recently shown dialog, so it must be called right after the tap that
        // opens the picker.
        Dialog d = ShadowDialog.getLatestDialog();
        List<WheelView> w = new ArrayList<>();
        collect(d.getWindow().getDecorView(), WheelView.class, w);
        // Wheels are turned in view order; extra indices beyond the number of wheels are ignored.
        for (int i = 0; i < at.length && i < w.size(); i++) {
            w.get(i).setCurrentItem(at[i]);
        }
        // Only touchable views are searched for 确定, and it is tapped through AppRun.click so the
        // looper runs afterwards.
        for (View t : d.getWindow().getDecorView().getTouchables()) {
            if (t instanceof TextView && "确定".contentEquals(((TextView) t).getText())) {
                AppRun.click(t);
                return;
            }
        }
        throw new AssertionError("no 确定 in " + AppRun.texts(d.getWindow().getDecorView()));
    }

    static <T> T find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        // Returns the first match in depth-first pre-order; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return out.get(0);
    }

    static <T> void collect(View v, Class<T> type, List<T> out) {
        // A matching view is added before its children, so the list holds views in pre-order.
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }
}
