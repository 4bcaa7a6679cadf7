/*
 * Drives the shipper's goods tab end to end under Robolectric. Each test signs in with its own
 * phone number through goodsTab, and usually publishes one listing through the real form with
 * withListing and publish before acting on that row. Results are checked in three places: the
 * views, which rows and firstRowWith lay out by hand so that list children exist; toasts, dialogs
 * and started intents, captured by Robolectric's shadows; and the server's own records, read back
 * with AppRun.serverGet. Server replies arrive asynchronously, so each wait polls AppRun.until
 * with a timeout, and click runs the looper before and after each tap.
 */
package net.talsatix.consignor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.factory.PageFragmentFactory;
import net.talsatix.consignor.factory.ShipFragmentFactory;
import net.talsatix.consignor.ui.activity.GoodsDetailActivity;
import net.talsatix.consignor.ui.activity.PublishGoodsActivity;
import net.talsatix.consignor.view.pickerview.lib.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The Ship goods tab (tab 0 of the main screen), from sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ShipGoodsJobsTest {

    /** A listing published from the form is in the list, in its detail and on the server. */
    @Test
    public void publishedListingIsInTheListInItsDetailAndOnTheServer() throws Exception {
        // goodsTab also taps away the first-use guide dialog, so the next latest dialog can only
        // come from what the test does.
        PublishGoodsFragment tab = goodsTab("13900001201");
        Activity form = openForm(tab);
        // The start is always picker entry 0, so end province 1 gives a different place; with 0
        // the form refuses the pair, as formRefusesSamePlacesAndBadTonnage shows.
        publish(form, 1);
        // The message is the third text (index 2) that AppRun.texts collects from the success
        // dialog, in layout order.
        assertEquals("货源发布成功", AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(2));
        // Cancelling the success dialog finishes the form, and the tab reloads its list
        // asynchronously, hence the wait for exactly one row.
        click(AppRun.button(ShadowDialog.getLatestDialog(), "取消"));
        assertTrue(form.isFinishing());
        assertTrue(AppRun.until(() -> rows(tab).size() == 1, 5000));

        List<String> row = AppRun.texts(rows(tab).get(0));
        assertTrue(row.toString(), row.contains("南京市-玄武区") && row.contains("杭州市-上城区"));
        // The row joins name, amount and price: the 35.5 typed in publish is shown with two
        // decimals as ¥35.50.
        assertTrue(row.toString(), row.contains("黄沙 / 2000吨 / ¥35.50每吨"));
        View rowView = rows(tab).get(0);
        assertEquals("a ship's booking counted", View.VISIBLE, rowView.findViewById(R.id.tvOrderNum).getVisibility());
        assertEquals("ships free nearby counted", View.VISIBLE, rowView.findViewById(R.id.tvRecommendNum).getVisibility());
        // The server keeps the price in hundredths: 35.5 from the form is stored as "3550" (35.5 ×
        // 100).
        String onServer = AppRun.serverGet("goods/mygoodslist?page=1&num=20&total_ship=1");
        assertTrue(onServer, onServer.contains("\"goods_name\":\"黄沙\"") && onServer.contains("\"trans_price\":\"3550\""));

        // llGoodsDetail is the tappable body of a row; it starts the detail screen, which
        // AppRun.next returns.
        click(rows(tab).get(0).findViewById(R.id.llGoodsDetail));
        Activity detail = AppRun.next();
        assertTrue(detail instanceof GoodsDetailActivity);
        // The detail screen fills in after a server reply, so its texts are polled until the goods
        // name appears.
        assertTrue(AppRun.until(() -> AppRun.texts(detail).contains("黄沙"), 5000));
        List<String> shown = AppRun.texts(detail);
        // The 1000 and 3000 tonnage bounds and the remark typed in publish come back on the detail
        // screen.
        assertTrue(shown.toString(), shown.contains("1000-3000吨") && shown.contains("随到随装") && shown.contains("南京市-玄武区"));
    }


    /** The publish form's checks: same start and destination (the job's harmless mistake), min above max, a 10-万-ton load. */
    @Test
    public void formRefusesSamePlacesAndBadTonnage() throws Exception {
        Activity form = openForm(goodsTab("13900001202"));
        click(form.findViewById(R.id.rl_startplace));
        // Entries 0, 0, 0 on both pickers give identical start and end places.
        pick(0, 0, 0);
        click(form.findViewById(R.id.rl_endplace));
        pick(0, 0, 0);
        AppRun.type(form, R.id.edtGoodsName, "黄沙");
        click(form.findViewById(R.id.btn_confirm));
        // This check fires on confirm while amount and price are still empty.
        assertEquals("始发地和目的地重复!", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.rl_endplace));
        // Moving only the third wheel to entry 1 makes the places differ, so the next confirm
        // reaches the tonnage check.
        pick(0, 0, 1);
        AppRun.type(form, R.id.edt_min_tonnage, "3000");
        AppRun.type(form, R.id.edt_max_tonnage, "1000");
        click(form.findViewById(R.id.btn_confirm));
        assertEquals("“最大吨位”不能小于“最小吨位”", ShadowToast.getTextOfLatestToast());

        // Typing the amount alone brings up the advice dialog; confirm is not pressed.
        AppRun.type(form, R.id.edtGoodsNum, "100000");
        Dialog advice = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(advice.getWindow().getDecorView()).toString().contains("货量超过10万吨"));
        click(AppRun.button(advice, "清空货量"));
        assertEquals("", ((TextView) form.findViewById(R.id.edtGoodsNum)).getText().toString());
        // The idle lets any pending request finish before the server is read, so an empty data
        // array shows that none of the refused attempts published anything.
        AppRun.idle(500);
        assertTrue(AppRun.serverGet("goods/mygoodslist?page=1&num=20&total_ship=1").contains("\"data\":[]"));
    }

    /** The row menu re-tops a listing, then deletes it after the confirm dialog. */
    @Test
    public void rowMenuRefreshesThenDeletesAListing() throws Exception {
        PublishGoodsFragment tab = withListing("13900001203");
        // tvDelete opens the row's popup menu rather than deleting at once; entry 0 re-tops the
        // listing and entry 1 asks to delete it.
        click(rows(tab).get(0).findViewById(R.id.tvDelete));
        menuItem(0);
        assertTrue(AppRun.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After re-topping, the reloaded list still holds the single listing.
        assertTrue(AppRun.until(() -> rows(tab).size() == 1, 5000));

        // Clearing the toasts keeps the next wait from being satisfied by the first "操作成功".
        ShadowToast.reset();
        click(rows(tab).get(0).findViewById(R.id.tvDelete));
        menuItem(1);
        // The delete happens only after tvConfirm in the confirm dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(AppRun.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(AppRun.until(() -> rows(tab).isEmpty(), 5000));
        assertTrue(AppRun.serverGet("goods/mygoodslist?page=1&num=20&total_ship=1").contains("\"data\":[]"));
    }


    /** A ship's booking on the listing is accepted from the row's booking screen. */
    @Test
    public void shipBookingIsAccepted() throws Exception {
        // This test creates no booking itself, so the booking row that bookingsOf waits for comes
        // from the server's data for the listing.
        Activity bookings = bookingsOf(withListing("13900001204"));
        View row = bookingRow(bookings);
        assertTrue(AppRun.texts(bookings).toString(), AppRun.texts(bookings).contains("苏航001"));
        click(AppRun.button(row, "接受"));
        assertTrue(AppRun.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Once accepted, the row is redrawn after the server reply with its iv_reserved marker
        // shown.
        assertTrue(AppRun.until(() -> bookingRow(bookings).findViewById(R.id.iv_reserved).getVisibility() == View.VISIBLE, 5000));
        // a decided booking offers no more 接受/拒绝
        assertFalse(bookingRow(bookings).findViewById(R.id.tvAccept).isShown() || bookingRow(bookings).findViewById(R.id.tvRefuse).isShown());
        // The accepted booking now appears in the goods bill list on the server.
        assertTrue(AppRun.serverGet("bill/goodsbilllist?type=1&page=1&num=20").contains("苏航001"));
    }

    /** A ship booking's other paths: refusing a booking; calling the ship needs a verified account (VerifyIdentityDialog). */
    @Test
    public void bookingRefusedAndCallNeedsVerification() throws Exception {
        Activity bookings = bookingsOf(withListing("13900001205"));
        // For this account the call button opens VerifyIdentityDialog instead of dialing;
        // dismissing it clears the screen for the next tap.
        click(bookingRow(bookings).findViewById(R.id.ivCallPhone));
        assertTrue(ShadowDialog.getLatestDialog() instanceof net.talsatix.consignor.view.VerifyIdentityDialog);
        ShadowDialog.getLatestDialog().dismiss();

        click(bookingRow(bookings).findViewById(R.id.tvRefuse));
        assertTrue(AppRun.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Refusing hides the ll_options area of the booking row; the row itself stays.
        assertTrue(AppRun.until(() -> bookingRow(bookings).findViewById(R.id.ll_options).getVisibility() != View.VISIBLE, 5000));
        // A refused booking leaves no bill on the server.
        assertTrue(AppRun.serverGet("bill/goodsbilllist?type=1&page=1&num=20").contains("\"data\":[]"));
    }


    /** The row's recommend button lists the ships free in the start's city, then those nearby. */
    @Test
    public void recommendedShipsLocalAndNearby() throws Exception {
        PublishGoodsFragment tab = withListing("13900001206");
        click(rows(tab).get(0).findViewById(R.id.tvRecommend));
        Activity ships = AppRun.next();
        assertTrue(ships instanceof net.talsatix.consignor.ui.activity.ShipRecommendActivity);
        // The local list is the mListview of fragment 0 from ShipFragmentFactory, read directly
        // from that instance.
        ViewGroup local = ((ShipRecommendFragment) ShipFragmentFactory.getFragment(0)).mListview;
        assertTrue(AppRun.until(() -> listTexts(local).contains("苏航002"), 5000));
        // The local tab holds the two ships in the start's city and leaves out the nearby one.
        assertTrue(listTexts(local).contains("苏航001") && !listTexts(local).contains("锡运18"));
        // Each tab label carries its count: 2 local and 2 nearby.
        assertTrue(AppRun.texts(ships).toString(), AppRun.texts(ships).containsAll(Arrays.asList("南京市-玄武区(2)", "周边(2)")));

        // rlTabAround switches to the nearby tab, whose list is read from fragment 1 of the same
        // factory.
        click(ships.findViewById(R.id.rlTabAround));
        ViewGroup around = ((AroundShipFragment) ShipFragmentFactory.getFragment(1)).mListview;
        assertTrue(AppRun.until(() -> listTexts(around).containsAll(Arrays.asList("锡运18", "苏港66")), 5000));
    }


    /** Title-bar 分享, pick the listing, the card shows it; WeChat is not installed; saving stores the picture. */
    @Test
    public void listingSharedAsAPicture() throws Exception {
        PublishGoodsFragment tab = withListing("13900001207");
        click(tab.mTvRight);
        Activity choose = AppRun.next();
        assertTrue(choose instanceof net.talsatix.consignor.ui.activity.ChooseGoodsActivity);
        ViewGroup list = choose.findViewById(R.id.listview);
        // Rows with a cb_check box are listing rows; once one exists the choose list has loaded.
        assertTrue(AppRun.until(() -> firstRowWith(list, R.id.cb_check) != null, 5000));
        // Tapping a row body selects it, and the share button's label counts the selection, here
        // 1.
        click(firstRowWith(list, R.id.cb_check).findViewById(R.id.llGoodsDetail));
        assertEquals("发到微信(1)", ((TextView) choose.findViewById(R.id.btn_share_wechat)).getText().toString());
        click(choose.findViewById(R.id.btn_share_wechat));

        Activity share = AppRun.next();
        assertTrue(share instanceof net.talsatix.consignor.ui.activity.ShareGoodsActivity);
        // idle(0) lets the card fill in before its texts are read.
        AppRun.idle(0);
        List<String> card = AppRun.texts(share);
        assertTrue(card.toString(), card.contains("南京市-玄武区") && card.contains("杭州市-上城区") && card.contains("13900001207"));
        // Only the start of this text is fixed; the price part that follows is not checked.
        assertTrue(card.toString(), card.stream().anyMatch(t -> t.startsWith("黄沙 / 2000吨 / ")));

        click(share.findViewById(R.id.btn_send_friend));
        // Sending fails with a toast because the messaging client is not installed.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The card picture is still written to the temp path, so that file has a nonzero length.
        assertTrue(new java.io.File(net.talsatix.consignor.utils.StorageDirs.getPicTempPath(share)).length() > 0);

        // The write permission is granted before saving, so the save can store the picture and
        // report success.
        shadowOf(AppRun.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(share.findViewById(R.id.btn_save_photo));
        assertEquals("保存到相册成功", ShadowToast.getTextOfLatestToast());
    }


    /**
     * On an account with the 3% invoicing plan, the row's 开票 button opens the 3% waybill form with the listing;
     * the form saved goes back to the open main screen.
     */
    @Test
    public void listingBecomesA3PercentInvoiceWaybill() throws Exception {
        // This runs before withListing signs in, so the account already has the 3% plan when the
        // app loads it.
        openThreePercentPlanElsewhere("13900001208");
        PublishGoodsFragment tab = withListing("13900001208");
        // tvRefresh is the row's 开票 button; the intent it starts is read from the shadow
        // application's queue without opening the screen.
        click(rows(tab).get(0).findViewById(R.id.tvRefresh));
        Intent started = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(invoice.activity.ThreeWaybillPublishGoodsActivity.class.getName(), started.getComponent().getClassName());
        // The listing travels to the form as a sticky EventBus event; the type code is compared as
        // it stands and the payload is the row's GoodsListBean.DataBean.
        EventBusMsgEntity carried = EventBus.getDefault().getStickyEvent(EventBusMsgEntity.class);
        assertEquals(226, carried.getMsgType());
        assertEquals("黄沙", ((GoodsListBean.DataBean) carried.getMsgObj()).getGoods_name());

        // the form completed and saved; the save starts MainActivity, which the open main screen takes
        Activity form = AppRun.open(started);
        // The form takes the goods name from the sticky event, so the field is polled until it
        // reads 黄沙.
        assertTrue(AppRun.until(() -> "黄沙".equals(field(form, R.id.kvv_edit_goods_name).getText().toString()), 5000));
        click(form.findViewById(R.id.kvv_select_goods_type));
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        // performItemClick with a view built by the list's adapter selects the first goods type;
        // btn_commit then confirms that dialog.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit));
        field(form, R.id.kvv_edit_load_num).setText("2000");
        click(form.findViewById(R.id.kvv_select_load_date));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish)); // today
        field(form, R.id.kvv_edit_start_address).setText("新港码头");
        field(form, R.id.kvv_edit_arrive_address).setText("乍浦码头");
        field(form, R.id.kvv_edit_arrive_place).setText("杭州建材公司");
        field(form, R.id.kvv_edit_arrive_person_phone).setText("13800138000");
        click(form.findViewById(R.id.kvv_select_unload_date));
        WheelView year = (WheelView) AppRun.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class);
        // Turning the year wheel to its last entry puts the unload date after the load date picked
        // above.
        year.setCurrentItem(year.getItemsCount() - 1); // next year
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        field(form, R.id.kvv_edit_carriage).setText("35000");
        click(form.findViewById(R.id.btn_commit));
        // If the wait fails, the assertion message is the latest toast, which shows any refusal
        // the form gave instead of success.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppRun.until(() -> "操作成功!".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertTrue(AppRun.serverGet("invoice/waybill_list?page=1&num=20").contains("\"goods_name\":\"黄沙\""));
        Activity main = tab.getActivity();
        // Saving starts MainActivity, and the main screen already open under the tab is what comes
        // to the front.
        assertSame(main, AppRun.next());
        assertTrue(main.isResumed());
        // The fragment tagged "f3" is the invoice tab, and it is the one shown after the save.
        assertTrue(((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f3").isVisible());
    }

    /**
     * The 开票 button's rule: without an invoicing plan the button leads to the page that opens one; the 3% plan opened
     * there takes effect at once (the invoice tab rebuilt, the button leading to the 3% form).
     */
    @Test
    public void listingWithoutInvoicePlanLeadsToWantInvoice() throws Exception {
        PublishGoodsFragment tab = withListing("13900001209");
        click(rows(tab).get(0).findViewById(R.id.tvRefresh));
        Intent started = shadowOf(AppRun.app()).getNextStartedActivity();
        // Without an invoicing plan the same button starts WantInvoiceActivity instead of the 3%
        // form.
        assertEquals(net.talsatix.consignor.ui.activity.WantInvoiceActivity.class.getName(), started.getComponent().getClassName());
        Activity want = AppRun.open(started);
        // btnThree opens the 3% plan; the reminder dialog appears only after the server replies,
        // hence the longer wait.
        click(want.findViewById(R.id.btnThree));
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("开票认证提醒"), 8000));
        // Declining verification closes the page, and the plan opened there stays in effect.
        click(AppRun.button(ShadowDialog.getLatestDialog(), "暂不认证"));
        assertTrue(want.isFinishing());
        // The invoice tab under tag "f3" has been rebuilt as a WaybillContainerFragment without
        // signing in again.
        assertTrue(tab.getActivity().getSupportFragmentManager().findFragmentByTag("f3") instanceof invoice.fragment.WaybillContainerFragment);
        // The loop drains every intent started so far, so the next read below returns only the one
        // started by the row tap.
        while (shadowOf(AppRun.app()).getNextStartedActivity() != null) {
            // the 3% form the dialog opened
        }
        click(rows(tab).get(0).findViewById(R.id.tvRefresh));
        assertEquals(invoice.activity.ThreeWaybillPublishGoodsActivity.class.getName(),
                shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());
    }


    /** The harmless mistake in sharing: a sixth listing is refused with "最多只能选择5个". */
    @Test
    public void atMostFiveListingsAreShared() throws Exception {
        PublishGoodsFragment tab = goodsTab("13900001210");
        // The six listings are created on the server directly; the share screen opened below loads
        // them, so the tab's own list is not used.
        for (int i = 1; i <= 6; i++) {
            // Six listings posted from another device, as the form posts them.
            AppRun.serverGet("goods/addgoods?goods_name=" + enc("煤" + i) + "&start_areaid=320102&start_area_name=" + enc("南京市-玄武区")
                    + "&end_areaid=330102&end_area_name=" + enc("杭州市-上城区") + "&goods_num=100&goods_unit=1&goods_unit_name=" + enc("吨")
                    + "&load_period=0&load_time=" + System.currentTimeMillis() / 1000);
        }
        // mTvRight is the title-bar share button, and it opens the listing chooser.
        click(tab.mTvRight);
        Activity choose = AppRun.next();
        ViewGroup list = choose.findViewById(R.id.listview);
        // The " /" after the name keeps "煤1" from matching another name that merely begins with
        // those characters; waiting for 煤6 means every row is loaded.
        assertTrue(AppRun.until(() -> rowShowing(list, "煤6 /") != null, 5000));
        for (int i = 1; i <= 6; i++) {
            // The first five taps select their rows; the sixth is refused.
            click(rowShowing(list, "煤" + i + " /").findViewById(R.id.llGoodsDetail));
        }
        assertEquals("最多只能选择5个", ShadowToast.getTextOfLatestToast());
        // The refused sixth tap leaves the count at 5.
        assertEquals("发到微信(5)", ((TextView) choose.findViewById(R.id.btn_share_wechat)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** The row whose texts include one starting with the given text, or null. */
    private static View rowShowing(ViewGroup list, String start) {
        // Called only to measure and lay out the list so its rows exist; the returned row is
        // ignored.
        firstRowWith(list, View.NO_ID);
        // Children are searched in order, so the first matching row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).stream().anyMatch(t -> t.startsWith(start))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The account opens the 3% invoicing plan from another device (the server calls the app makes for it). */
    private static void openThreePercentPlanElsewhere(String phone) throws Exception {
        AppRun.server();
        StandInServer.seedAccount(phone, "abc12345");
        // The token from gentoken ties the next two calls together: loginpwd signs the account in
        // with it, and shipper_new then acts for that session, so the three calls must run in this
        // order.
        String token = new com.google.gson.JsonParser().parse(call("public/gentoken?x=1"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        call("public/loginpwd?phone=" + phone + "&loginpwd=abc12345&regfrom=1&token=" + token);
        // A "code" of 0 in the reply is taken as success.
        assertTrue(call("invoice/shipper_new?token=" + token).contains("\"code\":0"));
    }

    /** The row's booking button opens the listing's bookings; returns that screen once it lists one. */
    private static Activity bookingsOf(PublishGoodsFragment tab) throws Exception {
        // tvReserve is the row's booking button.
        click(rows(tab).get(0).findViewById(R.id.tvReserve));
        Activity bookings = AppRun.next();
        assertTrue(bookings instanceof net.talsatix.consignor.ui.activity.ReserveViewerActivity);
        assertTrue(AppRun.until(() -> bookingRow(bookings) != null, 5000));
        return bookings;
    }

    private static View bookingRow(Activity bookings) {
        // Booking rows are the list children holding an accept button; the result is null until
        // one is there.
        return firstRowWith((ViewGroup) bookings.findViewById(R.id.listview), R.id.tvAccept);
    }

    private static List<String> listTexts(ViewGroup list) {
        // Laying the list out first puts its rows' texts into what AppRun.texts returns.
        firstRowWith(list, View.NO_ID);
        return AppRun.texts(list);
    }

    private static View firstRowWith(ViewGroup list, int id) {
        // An adapter-backed list creates its row children only when it is laid out, so it is
        // measured and laid out at a fixed 1080×1920 before its children are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The first child that contains a view with the given id is returned, or null if none
        // does.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Signs in, publishes one listing (Nanjing to Hangzhou) and returns the tab once it lists it. */
    private static PublishGoodsFragment withListing(String phone) throws Exception {
        PublishGoodsFragment tab = goodsTab(phone);
        // Destination province 1 keeps the end place different from the start at entry 0.
        publish(openForm(tab), 1);
        // Cancelling the success dialog leaves the form so the tab can show the new row.
        click(AppRun.button(ShadowDialog.getLatestDialog(), "取消"));
        assertTrue(AppRun.until(() -> rows(tab).size() == 1, 5000));
        return tab;
    }

    /** Taps an entry of the open row menu. */
    private static void menuItem(int position) throws Exception {
        // The row menu is the content view of the latest PopupWindow, taken to be a ListView;
        // performItemClick is called with no row view and the position as id.
        ListView menu = (ListView) shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, position, position);
        AppRun.idle(0);
    }

    /** Signs in, taps the 发货 tab and confirms the first-use guide; returns the tab's fragment. */
    private static PublishGoodsFragment goodsTab(String phone) throws Exception {
        Activity main = AppRun.signIn(phone, "abc12345");
        AppRun.idle(0);
        // Child 0 of the bottom bar is the 发货 tab.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(0));
        // The tab's fragment is taken from PageFragmentFactory at index 0, and the tests read its
        // rows and buttons from it.
        PublishGoodsFragment tab = (PublishGoodsFragment) PageFragmentFactory.getFragment(0);
        // The guide dialog may appear after the tab loads, so the tip image inside it is polled
        // for.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.guide_iv_tips) != null, 5000));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.guide_iv_tips));
        return tab;
    }

    /** Taps the "+" button and returns the publish form once its area picker data is there. */
    private static Activity openForm(PublishGoodsFragment tab) throws Exception {
        // The "+" button must be visible before it is tapped.
        assertEquals(View.VISIBLE, tab.mIvPublisGoods.getVisibility());
        // The button reacts to touch events, so tap sends a down and an up instead of
        // performClick.
        tap(tab.mIvPublisGoods);
        Activity form = AppRun.next();
        assertTrue(form instanceof PublishGoodsActivity);
        // The form counts as ready only when its title is shown and the area picker has wheels.
        assertTrue(AppRun.until(() -> AppRun.texts(form).contains("发布货源") && pickerReady(form), 5000));
        return form;
    }

    private static boolean pickerReady(Activity form) {
        try {
            // click throws a checked exception, which the polling lambda cannot throw, so it is
            // wrapped in an AssertionError.
            click(form.findViewById(R.id.rl_startplace));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        // The picker counts as ready only when a showing dialog contains at least one WheelView.
        boolean open = d != null && d.isShowing() && !wheels(d.getWindow().getDecorView(), new ArrayList<>()).isEmpty();
        if (open) {
            // Dismissing the probe picker returns the form to its previous state; each poll opens
            // a new one.
            d.dismiss();
        }
        return open;
    }

    /** Fills the form: 南京市-玄武区 to the given province's first city and county, 黄沙 2000 t at 35.5, 1000-3000 t. */
    private static void publish(Activity form, int endProvince) throws Exception {
        click(form.findViewById(R.id.rl_startplace));
        pick(0, 0, 0);
        click(form.findViewById(R.id.rl_endplace));
        pick(endProvince, 0, 0);
        AppRun.type(form, R.id.edtGoodsName, "黄沙");
        AppRun.type(form, R.id.edtGoodsNum, "2000");
        AppRun.type(form, R.id.edtPrice, "35.5");
        AppRun.type(form, R.id.edt_min_tonnage, "1000");
        AppRun.type(form, R.id.edt_max_tonnage, "3000");
        AppRun.type(form, R.id.edt_feedback_content, "随到随装");
        click(form.findViewById(R.id.btn_confirm));
        // The result of this wait is not asserted here; callers that need the success dialog check
        // its text themselves.
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("货源发布成功"), 5000);
    }

    /** A tap on a shown view (the looper runs first, so a new dialog is on screen), then the looper (butterknife's debounce re-arms there). */
    private static void click(View v) throws Exception {
        // Running the looper first puts pending dialogs and screens in place before the tap.
        AppRun.idle(0);
        v.performClick();
        AppRun.idle(0);
    }

    /** The text field of a form's KeyValueView. */
    private static android.widget.EditText field(Activity form, int id) {
        // KeyValueView keeps its editable field behind getTvEdit.
        return ((galberex.insurance.view.KeyValueView) form.findViewById(id)).getTvEdit();
    }

    /** A finger down and up on a view with a touch listener. */
    private static void tap(View v) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Both events share down time t; the up comes 50 ms later at the same point (1, 1) inside
        // the view, with no meta keys held.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.idle(0);
    }

    /** Turns the open picker's wheels to the given entries and taps its confirm button. */
    private static void pick(int... at) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        List<WheelView> w = wheels(d.getWindow().getDecorView(), new ArrayList<>());
        // Wheels are matched to the given entries in layout order; extra entries or extra wheels
        // are ignored, so pick(0, 0, 1) sets three wheels and leaves any others as they were.
        for (int i = 0; i < at.length && i < w.size(); i++) {
            w.get(i).setCurrentItem(at[i]);
        }
        // Confirming with 确定 applies the wheels' current entries.
        click(AppRun.button(d, "确定"));
    }

    private static List<WheelView> wheels(View v, List<WheelView> out) {
        // The walk is depth-first in child order and appends to the list passed in, which is
        // returned so callers can start with a new empty list.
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

    /** The list's listing rows as laid out. */
    private static List<View> rows(PublishGoodsFragment tab) {
        List<View> out = new ArrayList<>();
        ViewGroup list = tab.mListview;
        // The tab's list is laid out at a fixed size before its children are read, as in
        // firstRowWith.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children containing llGoodsDetail count as listing rows; any other child of the
            // list is left out.
            if (list.getChildAt(i).findViewById(R.id.llGoodsDetail) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    private static String enc(String s) throws Exception {
        // Encodes the Chinese names as UTF-8 so they can go into the query strings of
        // goods/addgoods.
        return java.net.URLEncoder.encode(s, "UTF-8");
    }

    private static String call(String pathAndQuery) throws Exception {
        // Each call appends "rest/" and the given path and query to the server's base URL.
        URL url = new URL(StandInServer.url() + "rest/" + pathAndQuery);
        try (InputStream in = url.openStream()) {
            // The whole reply body is read as UTF-8, and try-with-resources closes the stream even
            // if reading fails.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
