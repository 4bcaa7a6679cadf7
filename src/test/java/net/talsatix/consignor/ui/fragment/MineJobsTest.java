/*
 * Walks the Mine tab and the account screens under Robolectric, from profile and verification to
 * settings and mode switching. mine signs in and selects the tab. pickPhoto plays the user at the
 * photo picker and the system gallery: it opens the started picker, feeds it a file made by
 * picture and passes the picker's result back to the caller. pull runs the refresh listener
 * directly through reflection. Accounts come from StandInServer seeds, and their state is read
 * back through AppContext's user info.
 */
package net.talsatix.consignor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.ui.activity.AboutUsActivity;
import net.talsatix.consignor.ui.activity.ActivityUploadPhoto;
import net.talsatix.consignor.ui.activity.ActivityUserRegistInfo;
import net.talsatix.consignor.ui.activity.FeedbackActivity;
import net.talsatix.consignor.ui.activity.IdVerifyActivity;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.MessageActivity;
import net.talsatix.consignor.ui.activity.MyWalletActivity;
import net.talsatix.consignor.ui.activity.NewLtdAuthActivity;
import net.talsatix.consignor.ui.activity.NewPersonalAuthActivity;
import net.talsatix.consignor.ui.activity.SettingActivity;
import net.talsatix.consignor.ui.activity.ShowPersonAuthInfo;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.consignor.utils.SharedPrefs;

import nocar.activity.ChooseShipOrCarActivity;
import nocar.activity.NoCarMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The Mine tab (tab 4 of the main screen) and the account. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Runs what the last tap left queued: ButterKnife's click listeners take one click at a time and
     * re-enable themselves (a static flag) through a post to the main looper, which the next test no
     * longer runs.
     */
    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    /** Signs in and taps the bottom bar's "我的" tab. */
    private static Activity mine(String phone) throws Exception {
        Activity main = AppRun.signIn(phone, "pass1234");
        // Half a second lets the main screen settle before bottom-bar child 4, the Mine tab, is
        // tapped.
        AppRun.idle(500);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4).performClick();
        AppRun.idle(0);
        return main;
    }

    /** Pulls the page down as a user does: the refresh layout's listener runs. */
    private static void pull(Activity main) throws Exception {
        // The layout is found as the user name view's grandparent, so this depends on that nesting
        // in the Mine layout.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) main.findViewById(R.id.tvUserName).getParent().getParent();
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, so a reload runs without a touch gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** A picture in the phone's storage. */
    private static File picture(String name, int size) throws Exception {
        // A black square of the given side in pixels, written as JPEG into the app's external
        // files directory so that a file URI can point at it.
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        File file = new File(AppRun.app().getExternalFilesDir(null), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The user picks the picture through the photo picker the caller just opened, then the result returns. */
    private static void pickPhoto(Activity caller, File picture) throws Exception {
        Intent toPicker = shadowOf(caller).getNextStartedActivity();
        assertNotNull("the photo picker opens", toPicker);
        Activity picker = AppRun.open(new Intent(toPicker)); // a copy, as Android hands the started screen
        AppRun.click(picker, R.id.btnPickPhoto);
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery's reply is RESULT_OK with the picture's file URI as data.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppRun.idle(0);
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent go back to the caller under the intent that
        // started it, as the system would deliver them.
        shadowOf(caller).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.idle(0);
    }

    private static void grant() {
        // Granting the camera, storage and call permissions up front keeps runtime requests out of
        // the flows.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // the account page shows the signed-in user and leads to messages and the wallet.
    @Test
    public void accountPageShowsTheUserAndLeadsToItsScreens() throws Exception {
        Activity main = mine("13900001001");
        // An account set up only by sign-in shows its full phone number as the user name.
        assertEquals("13900001001", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        AppRun.click(main, R.id.tvSettingMyMsg);
        assertTrue(AppRun.next() instanceof MessageActivity);
        AppRun.click(main, R.id.tvSettingMyWallet);
        assertTrue(AppRun.next() instanceof MyWalletActivity);
    }

    // the avatar is picked, uploaded and shown on the profile.
    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        grant();
        Activity main = mine("13900001002");
        AppRun.click(main, R.id.ivUserHead);
        Activity profile = AppRun.next();
        assertTrue(profile instanceof ActivityUserRegistInfo);
        // The profile shows the phone number with its middle digits masked.
        assertTrue(AppRun.texts(profile).contains("139****1002"));
        AppRun.click(profile, R.id.llHeaderIcon);
        Activity upload = AppRun.next();
        assertTrue(upload instanceof ActivityUploadPhoto);
        AppRun.click(upload, R.id.ivPhoto);
        pickPhoto(upload, picture("avatar.jpg", 300));
        AppRun.click(upload, R.id.btnSubmit);
        // The screen finishes after the server accepts the upload, within 10 s.
        assertTrue(AppRun.until(upload::isFinishing, 10000));
        assertEquals("上传头像成功", toast());
        String icon = AppContext.getInstance().getUserInfo().getData().getIcon_small();
        // Right after the upload, the user info holds the local file URI.
        assertTrue(icon, icon.startsWith("file:/"));

        // the server holds it: a reload of the user info brings the uploaded icon's address back
        pull(main);
        assertTrue(AppRun.until(() -> AppContext.getInstance().getUserInfo().getData().getIcon_small().startsWith("http"), 10000));
    }

    // personal verification is sent and is then under review.
    @Test
    public void personalVerificationIsSubmitted() throws Exception {
        grant();
        Activity main = mine("13900001003");
        AppRun.click(main, R.id.tvSettingIdVerify);
        Activity choose = AppRun.next();
        assertTrue(choose instanceof IdVerifyActivity);
        AppRun.click(choose, R.id.llPerson);
        Activity form = AppRun.next();
        assertTrue(form instanceof NewPersonalAuthActivity);
        AppRun.type(form, R.id.etRealName, "张三");
        AppRun.type(form, R.id.etIDNumber, "11010519491001001"); // 17 digits: the mistake
        AppRun.click(form, R.id.btnSubmit);
        // The 17-digit number is refused for its format before any photo is checked.
        assertEquals("身份证信息输入不规范!", toast());

        // An 18-character number ending in X passes; with only the front photo given, the missing
        // back photo is the next refusal.
        AppRun.type(form, R.id.etIDNumber, "11010519491231002X");
        AppRun.click(form, R.id.llIDFrontPhoto);
        pickPhoto(form, picture("front.jpg", 200));
        AppRun.click(form, R.id.btnSubmit);
        assertEquals("身份证背面未上传!", toast());
        AppRun.click(form, R.id.llIDBackPhoto);
        pickPhoto(form, picture("back.jpg", 200));
        AppRun.click(form, R.id.btnSubmit);
        assertTrue(AppRun.until(() -> dialogShows("个人认证资料上传成功"), 10000));
        // real_name_flag becomes 1 once the refreshed user info arrives.
        assertTrue(AppRun.until(() -> AppContext.getInstance().getUserInfo().getData().getReal_name_flag() == 1, 10000));
        // Expecting "" rather than the default "x" checks that the saved form draft is still
        // present and emptied, not removed.
        assertEquals("", SharedPrefs.getString("newpersonalinfo", "x"));
    }

    // company verification is sent; without the licence it is refused.
    @Test
    public void companyVerificationIsSubmitted() throws Exception {
        grant();
        Activity main = mine("13900001004");
        AppRun.click(main, R.id.tvSettingIdVerify);
        Activity choose = AppRun.next();
        AppRun.click(choose, R.id.llLtd);
        // peek leaves the intent in the queue for AppRun.next; it is kept to return the form's
        // result later.
        Intent toForm = shadowOf(choose).peekNextStartedActivity();
        Activity form = AppRun.next();
        assertTrue(form instanceof NewLtdAuthActivity);
        AppRun.type(form, R.id.etLtdName, "长江航运有限公司");
        AppRun.type(form, R.id.etContactName, "王五");
        AppRun.type(form, R.id.etCallCode, "13900001004");
        AppRun.click(form, R.id.btnSubmit);
        // The names and phone are filled, but the licence photo is not, so it is refused.
        assertEquals("公司营业执照未上传!", toast());

        AppRun.click(form, R.id.ivTradingLicense);
        pickPhoto(form, picture("licence.jpg", 200));
        AppRun.click(form, R.id.btnSubmit);
        assertTrue(AppRun.until(() -> dialogShows("公司认证资料上传成功"), 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(form.isFinishing());
        // Handing the form's result back to the chooser makes the chooser finish as well.
        shadowOf(choose).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(choose.isFinishing());
        assertTrue(AppRun.until(() -> AppContext.getInstance().getUserInfo().getData().getCompany_flag() == 1, 10000));
        // The company name sent in the form comes back in the refreshed user info.
        assertEquals("长江航运有限公司", AppContext.getInstance().getUserInfo().getData().getCompany_name());
    }

    // the review's outcome shows on the account page and its status page; a rejected one is resubmitted.
    @Test
    public void verificationStatusShowsAndARejectedOneIsResubmitted() throws Exception {
        StandInServer.seedAccount("13900001005", "pass1234");
        StandInServer.verifyPerson("13900001005", "李四", "110105194912310029");
        // With review(false, 3) the status page shows the failure text and a resubmit button;
        // review(false, 2), later in this test, gives the success text.
        StandInServer.review("13900001005", false, 3);
        Activity main = mine("13900001005");
        // Before the refresh, the user name shows the masked phone number.
        assertEquals("139****1005", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        AppRun.click(main, R.id.tvSettingIdVerify);
        Activity status = AppRun.next();
        assertTrue(status instanceof ShowPersonAuthInfo);
        assertTrue(AppRun.texts(status).contains("身份信息认证失败"));
        assertTrue(AppRun.texts(status).contains("李四"));
        assertEquals("重新申请", ((TextView) status.findViewById(R.id.btnSubmit)).getText().toString());
        AppRun.click(status, R.id.btnSubmit);
        assertTrue(AppRun.next() instanceof IdVerifyActivity);

        StandInServer.review("13900001005", false, 2);
        pull(main);
        // After the refresh, the user name shows the verified real name in place of the masked
        // phone.
        assertTrue(AppRun.until(() -> "李四".equals(((TextView) main.findViewById(R.id.tvUserName)).getText().toString()), 10000));
        AppRun.click(main, R.id.tvSettingIdVerify);
        status = AppRun.next();
        assertTrue(AppRun.texts(status).contains("身份信息认证成功"));
        // A successful review hides the resubmit button.
        assertEquals(View.GONE, status.findViewById(R.id.btnSubmit).getVisibility());
    }

    // customer service: the hotline is offered in the call dialog and dialled.
    @Test
    public void customerServiceIsCalled() throws Exception {
        grant();
        StandInServer.seedAccount("13900001006", "pass1234");
        StandInServer.verifyPerson("13900001006", "赵六", "110105194912310029");
        Activity main = mine("13900001006");
        AppRun.click(main, R.id.tvSettingContactService);
        assertTrue(dialogShows("0000-00000000"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCall).performClick();
        Intent call = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled URI drops the hyphen from the shown number: 0000-00000000 becomes
        // 000000000000, all twelve digits kept.
        assertEquals("tel:000000000000", call.getDataString());
    }

    // inviting friends through WeChat: the share stand-in says WeChat is not installed; SMS opens the messenger.
    @Test
    public void inviteFriends() throws Exception {
        Activity main = mine("13900001007");
        AppRun.click(main, R.id.tvSettingInviteFriend);
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite.isShowing());
        invite.findViewById(R.id.tv_share_wechat).performClick();
        AppRun.idle(0);
        // The WeChat choice closes the dialog before reporting the missing client.
        assertFalse(invite.isShowing());
        assertEquals("请先安装微信客户端", toast());

        AppRun.click(main, R.id.tvSettingInviteFriend);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_message).performClick();
        Intent sms = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS body carries the app's invite address.
        assertTrue(sms.getStringExtra("sms_body").contains("http://app.freight-portal.example/"));
    }

    // feedback reaches the server; empty text and special characters are refused.
    @Test
    public void feedbackIsSent() throws Exception {
        Activity main = mine("13900001008");
        AppRun.click(main, R.id.tvSettingUserFeedback);
        Activity feedback = AppRun.next();
        assertTrue(feedback instanceof FeedbackActivity);
        AppRun.click(feedback, R.id.rl_submit);
        // The checks run in order: empty text first, then special characters, then a valid text
        // that is sent.
        assertEquals("反馈建议未输入!", toast());
        AppRun.type(feedback, R.id.edt_feedback_content, "<script>");
        AppRun.click(feedback, R.id.rl_submit);
        assertEquals("请勿输入特殊字符", toast());
        AppRun.type(feedback, R.id.edt_feedback_content, "找船的筛选希望能按吨位排序");
        AppRun.click(feedback, R.id.rl_submit);
        assertTrue(AppRun.until(feedback::isFinishing, 10000));
        assertEquals("反馈成功", toast());
        // The server holds exactly the one accepted text; the refused inputs never reached it.
        assertEquals(Collections.singletonList("找船的筛选希望能按吨位排序"), StandInServer.feedbackOf("13900001008"));
    }

    // system settings: version, about, update check, logout back to the login screen.
    @Test
    public void settingsShowAboutCheckUpdatesAndLogOut() throws Exception {
        Activity main = mine("13900001009");
        // The settings row is found by its label text, not by id.
        AppRun.click(AppRun.button(main.getWindow().getDecorView(), "系统设置"));
        Activity settings = AppRun.next();
        assertTrue(settings instanceof SettingActivity);
        assertTrue(((TextView) settings.findViewById(R.id.release_info)).getText().toString().contains("版本："));
        AppRun.click(settings, R.id.llAboutUs);
        assertTrue(AppRun.next() instanceof AboutUsActivity);
        AppRun.click(settings, R.id.llVersionCheck);
        // The update check leaves the settings screen open.
        assertFalse(settings.isFinishing());

        AppRun.click(AppRun.button(settings.getWindow().getDecorView(), "退出登录"));
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        Intent login = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout starts login with outtime set to true and empties the token and the saved user
        // info; "" rather than the default "x" shows the key was emptied, not removed.
        assertTrue(login.getBooleanExtra("outtime", false));
        assertEquals("", AppContext.getInstance().getToken());
        assertEquals("", SharedPrefs.getString("user_info", "x"));
    }

    // the mode switch on the account page is hidden; ChooseShipOrCarActivity is DEAD (nothing opens it),
    // so its part is started from its manifest entry.
    @Test
    public void switchBetweenShipAndCarMode() throws Exception {
        Activity main = mine("13900001010");
        // The switch icon on the account page is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ivSwitch).getVisibility());
        Activity choose = AppRun.open(new Intent(AppRun.app(), ChooseShipOrCarActivity.class));
        AppRun.click(choose, R.id.btn_choose_car);
        // Choosing car finishes the chooser after a delay, hence the polled wait.
        assertTrue(AppRun.until(choose::isFinishing, 10000));
        // Choosing car stores 1 under ship_or_car; with a default of 0 in the read, the check
        // fails if nothing was stored.
        assertEquals(1L, SharedPrefs.getLong("ship_or_car", 0L));
        assertEquals(NoCarMainActivity.class.getName(), shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());

        choose = AppRun.open(new Intent(AppRun.app(), ChooseShipOrCarActivity.class));
        AppRun.click(choose, R.id.btn_choose_ship);
        // Choosing ship stores 0, checked against a default of 1 in the same way.
        assertEquals(0L, SharedPrefs.getLong("ship_or_car", 1L));
        assertEquals(MainActivity.class.getName(), shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns false when no dialog has been shown yet, so it can be polled from until.
        return dialog != null && dialog.isShowing() && texts(dialog).contains(text);
    }

    private static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Walks the view tree depth-first in child order and collects only non-empty texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
