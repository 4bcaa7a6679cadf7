/*
 * These tests drive the consignor app's sign-in flows under Robolectric: launcher routing,
 * password and SMS login, registration with a picture code, WeChat binding, password reset,
 * logout, session expiry and push taps. Each test opens screens through AppRun, types and clicks,
 * then polls with AppRun.until for the next started activity, a toast, a dialog or a value held by
 * StandInServer. State is shared across steps through SharedPrefs "token", AppContext's in-memory
 * token and Robolectric's queues of started activities and services. The helpers consume those
 * queues, and closeAll runs after every test so leftover intents never reach the next test's
 * waits.
 */
package net.talsatix.consignor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.function.BooleanSupplier;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.service.JpushIntentService;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.SettingActivity;
import net.talsatix.consignor.ui.activity.ShipRecommendActivity;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.view.ConfirmDialog;
import net.talsatix.consignor.view.PicVerifyCodeDialog;
import net.talsatix.consignor.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Sign-in (from the launcher on), session and push, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any screen being opened.
        AppRun.server();
        // The flag is written before any screen starts, so every screen this test opens reads the
        // stored false value.
        SharedPrefs.putBoolean("IS_FIRST_RUN", false);
    }

    @Test
    public void passwordLoginOpensMainAndTheNextStartGoesStraightThere() throws Exception {
        // The account has to exist on the server before the login screen sends its request.
        StandInServer.seedAccount("13900001101", "secret1");
        // fromLauncher idles 2000 ms and opens the first queued intent; with no token stored, the
        // launcher is expected to route to LoginActivity.
        Activity login = fromLauncher();
        assertTrue(login instanceof LoginActivity);
        typePassword(login, "13900001101", "secret1");
        login.findViewById(R.id.activity_login_password_layout_login_btn).performClick();
        // waitFor throws away queued intents for other screens, then opens MainActivity so its
        // lifecycle actually runs.
        assertTrue(waitFor(MainActivity.class) instanceof MainActivity);
        // A successful login must leave a non-empty token in SharedPrefs; the next start depends
        // on it.
        assertFalse(SharedPrefs.getString("token", "").isEmpty());

        closeAll(); // the app is left; the next start finds the stored token
        // This is the same launch intent fromLauncher uses, but waitFor below ignores any screen
        // started before MainActivity.
        open(AppRun.app().getPackageManager().getLaunchIntentForPackage(AppRun.app().getPackageName()));
        AppRun.idle(2000);
        MainActivity main = (MainActivity) waitFor(MainActivity.class);
        assertTrue(AppRun.texts(main).containsAll(java.util.Arrays.asList("发货", "找船", "代开发票", "服务", "我的")));
        // The shell is expected to open on bar index 2, counting from zero.
        assertEquals(2, main.currentTab);
    }

    @Test
    public void loginButtonRulesMalformedPhoneAndWrongPassword() throws Exception {
        StandInServer.seedAccount("13900001102", "secret1");
        Activity login = loginScreen();
        View button = login.findViewById(R.id.activity_login_password_layout_login_btn);
        typePassword(login, "2381234567", "secret1");
        // A 10-digit number keeps the button disabled whatever the password is.
        assertFalse("10 digits", button.isEnabled());
        typePassword(login, "13900001102", "12345");
        // A 5-character password also keeps it disabled.
        assertFalse("5-character password", button.isEnabled());
        typePassword(login, "23812345678", "secret1");
        // An 11-digit number that begins with 2 enables the button, so length alone drives the
        // enabled state.
        assertTrue(button.isEnabled());
        button.performClick();
        // Because the toast appears synchronously on the click, the format rule is applied in the
        // click handler.
        assertEquals("手机号码输入不规范!", ShadowToast.getTextOfLatestToast());

        typePassword(login, "13900001102", "wrong1");
        button.performClick();
        // The wrong-password reply arrives asynchronously, so the toast text is polled for up to
        // 10000 ms.
        assertTrue(AppRun.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Null means no screen was started since the queue was last drained.
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
    }

    @Test
    public void newPhoneRegistersWithPictureAndSmsCodeThenSetsAPassword() throws Exception {
        String phone = "13900001103";
        Activity login = loginScreen();
        // Selecting this tab should hide the password fields and show the SMS fields, as the next
        // two asserts check.
        login.findViewById(R.id.activity_login_tab_verification_code).performClick();
        // the tab shows its own fields only
        assertFalse(login.findViewById(R.id.activity_login_password_layout_phone_number).isShown());
        assertTrue(login.findViewById(R.id.activity_login_verification_code_layout_phone_number).isShown());
        AppRun.type(login, R.id.activity_login_verification_code_layout_phone_number, phone);
        login.findViewById(R.id.activity_login_verification_code_layout_get_code).performClick();
        // an unknown number: the server asks for the picture code first
        assertTrue(AppRun.until(() -> StandInServer.captcha(AppContext.getInstance().getToken()) != null, 10000));
        // Nothing is clicked after the code is typed; the wait on the SMS code depends on the
        // dialog acting on the typed text alone.
        typeInDialog(R.id.pil_verify_code, StandInServer.captcha(AppContext.getInstance().getToken()));
        assertTrue(AppRun.until(() -> StandInServer.smsCode(phone) != null, 10000));
        // The resend countdown label has to appear within 3000 ms of the SMS being sent.
        assertTrue(AppRun.until(() -> AppRun.texts(login).contains("重新获取(59)"), 3000));

        AppRun.type(login, R.id.activity_login_verification_code_layout_code, StandInServer.smsCode(phone));
        login.findViewById(R.id.activity_login_verification_code_layout_login_btn).performClick();
        // a new account: the dialog asks for a password
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        findEdit(dialog).setText("newpass1");
        // clickText searches the dialog's decor view depth-first for a TextView whose whole text
        // equals the label.
        clickText((ViewGroup) dialog.getWindow().getDecorView(), "确定");
        assertTrue(waitFor(MainActivity.class) instanceof MainActivity);

        // closeAll is called in mid-test here, so the second login starts with no screens open and
        // an empty queue.
        closeAll(); // the password now signs in
        Activity again = loginScreen();
        typePassword(again, phone, "newpass1");
        again.findViewById(R.id.activity_login_password_layout_login_btn).performClick();
        assertTrue(waitFor(MainActivity.class) instanceof MainActivity);
    }

    @Test
    public void smsCodeRulesAndAWrongCode() throws Exception {
        String phone = "13900001104";
        StandInServer.seedAccount(phone, "secret1");
        Activity login = loginScreen();
        login.findViewById(R.id.activity_login_tab_verification_code).performClick();
        View button = login.findViewById(R.id.activity_login_verification_code_layout_login_btn);
        AppRun.type(login, R.id.activity_login_verification_code_layout_phone_number, phone);
        // A 3-character code keeps the button disabled.
        AppRun.type(login, R.id.activity_login_verification_code_layout_code, "123");
        assertFalse(button.isEnabled());
        // "12a4" has four characters, which enables the button, but the click is refused because
        // it contains a letter.
        AppRun.type(login, R.id.activity_login_verification_code_layout_code, "12a4");
        button.performClick();
        assertEquals("验证码输入错误!", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.activity_login_verification_code_layout_get_code).performClick();
        assertTrue(AppRun.until(() -> StandInServer.smsCode(phone) != null, 10000));
        // The wrong code only has to differ from the real one: if the real code is "0000" the test
        // sends "1111"; a real "4821" sends "0000".
        String wrong = StandInServer.smsCode(phone).equals("0000") ? "1111" : "0000";
        AppRun.type(login, R.id.activity_login_verification_code_layout_code, wrong);
        button.performClick();
        assertTrue(AppRun.until(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
    }

    @Test
    public void wechatLoginSaysWechatIsNotInstalled() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.activity_login_tab_wechat).performClick();
        // The WeChat tab hides the password layout's login button.
        assertFalse(login.findViewById(R.id.activity_login_password_layout_login_btn).isShown());
        ((View) AppRun.find(login.getWindow().getDecorView(), "微信一键登录").getParent()).performClick();
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
    }

    @Test
    public void wechatAccountWithoutPhoneBindsOneAndReachesMain() throws Exception {
        String phone = "13900001105";
        StandInServer.seedAccount(phone, "secret1");
        LoginActivity login = (LoginActivity) loginScreen();
        // WeChat itself can't be had: its auth reply is handed to the app's entry screen as the SDK would
        WXEntryActivity entry = (WXEntryActivity) open(new Intent(AppRun.app(), WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c7code";
        entry.onResp(resp);
        Intent bindIntent = waitForIntent(BindPhoneActivity.class);
        // The reply's code "c7code" reaches BindPhoneActivity as "wxc7code", so a "wx" prefix is
        // added on the way.
        assertEquals("wxc7code", bindIntent.getStringExtra("wechat_code"));
        // The captured intent is opened so its extras reach the bind screen.
        Activity bind = open(bindIntent);

        AppRun.type(bind, R.id.edt_phone_num, "2381234567");
        bind.findViewById(R.id.btnSubmit).performClick();
        assertEquals("手机号码输入不规范!", ShadowToast.getTextOfLatestToast());

        AppRun.type(bind, R.id.edt_phone_num, phone);
        bind.findViewById(R.id.tv_get_verification_code).performClick();
        assertTrue(AppRun.until(() -> StandInServer.smsCode(phone) != null, 10000));
        AppRun.type(bind, R.id.edt_verification_code, StandInServer.smsCode(phone));
        bind.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppRun.until(bind::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Robolectric does not route the bind screen's result to the login screen on its own, so
        // it is handed over with RESULT_OK; the login screen then starts MainActivity.
        shadowOf(login).receiveResult(bindIntent, Activity.RESULT_OK, null);
        assertTrue(waitFor(MainActivity.class) instanceof MainActivity);

        // the account is now bound: the same WeChat login goes straight in
        closeAll();
        // After logout the session is dropped; because the account is now bound, the same reply
        // must go straight to MainActivity with no bind step.
        AppContext.getInstance().logout();
        login = (LoginActivity) loginScreen();
        entry = (WXEntryActivity) open(new Intent(AppRun.app(), WXEntryActivity.class));
        entry.onResp(resp);
        assertTrue(waitFor(MainActivity.class) instanceof MainActivity);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        String phone = "13900001106";
        StandInServer.seedAccount(phone, "secret1");
        Activity login = loginScreen();
        login.findViewById(R.id.activity_login_tab_pass_forget).performClick();
        // next() pops one queued intent and opens it, returning null when the queue is empty.
        Activity forget = next();
        assertTrue(forget instanceof ForgetPassActivity);
        AppRun.type(forget, R.id.edt_phone_num, phone);
        forget.findViewById(R.id.tv_get_verification_code).performClick();
        assertTrue(AppRun.until(() -> StandInServer.smsCode(phone) != null, 10000));
        AppRun.type(forget, R.id.edt_verification_code, StandInServer.smsCode(phone));
        AppRun.type(forget, R.id.edt_password, "secret2");
        forget.findViewById(R.id.btnSubmit).performClick();
        // The reset screen finishes once the server accepts the new password; the toast text is
        // checked afterwards.
        assertTrue(AppRun.until(forget::isFinishing, 10000));
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

        // The original login screen is still open, and the new password signs in from it.
        typePassword(login, phone, "secret2");
        login.findViewById(R.id.activity_login_password_layout_login_btn).performClick();
        assertTrue(waitFor(MainActivity.class) instanceof MainActivity);
    }

    @Test
    public void unknownPhoneGetsThePictureCodeAWrongOneWarnsAndAskingAgainTakesTheSamePicture() throws Exception {
        // The reset screen is opened directly without loginScreen, so the session token may not
        // exist yet; the captcha lookup below keeps polling until it does.
        Activity forget = open(new Intent(AppRun.app(), ForgetPassActivity.class));
        AppRun.type(forget, R.id.edt_phone_num, "13900001107");
        forget.findViewById(R.id.tv_get_verification_code).performClick();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof PicVerifyCodeDialog, 10000));
        assertTrue(AppRun.until(() -> StandInServer.captcha(AppContext.getInstance().getToken()) != null, 10000));
        String right = StandInServer.captcha(AppContext.getInstance().getToken());
        // The same trick as the SMS test picks a code that differs from the real one.
        typeInDialog(R.id.pil_verify_code, right.equals("0000") ? "1111" : "0000");
        // dialogShows looks at every dialog shown so far, not only the latest one, and counts only
        // those still showing.
        assertTrue(AppRun.until(() -> dialogShows("图片验证码错误"), 10000));
        // A wrong picture code must not cause an SMS code to be issued.
        assertNull(StandInServer.smsCode("13900001107"));

        // the warning closed, 获取验证码 again shows the same picture, and what it shows gets through
        clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了");
        forget.findViewById(R.id.tv_get_verification_code).performClick();
        // isShowing is required because a dismissed PicVerifyCodeDialog can still be the latest
        // dialog.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof PicVerifyCodeDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // The picture code read before the wrong attempt is reused, so this passes only if the
        // session keeps the same code.
        typeInDialog(R.id.pil_verify_code, right);
        assertTrue(AppRun.until(() -> StandInServer.smsCode("13900001107") != null, 10000));
    }

    @Test
    public void logoutFromSettingsReturnsToLoginWithThePhone() throws Exception {
        String phone = "13900001108";
        StandInServer.seedAccount(phone, "secret1");
        Activity login = loginScreen();
        typePassword(login, phone, "secret1");
        login.findViewById(R.id.activity_login_password_layout_login_btn).performClick();
        MainActivity main = (MainActivity) waitFor(MainActivity.class);
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.bottomBar);
        // This clicks the fifth child of the bottom bar, then idles so the tab switch takes
        // effect.
        bar.getChildAt(4).performClick();
        AppRun.idle(0);
        main.findViewById(R.id.tvSettingSystem).performClick();
        Activity settings = next();
        assertTrue(settings instanceof SettingActivity);
        // Drains every service started so far, so the next read returns the one the exit button
        // starts.
        while (shadowOf(AppRun.app()).getNextStartedService() != null) {
            // services the main screen started on the way
        }
        settings.findViewById(R.id.btn_exit).performClick();
        Intent push = shadowOf(AppRun.app()).getNextStartedService();
        assertEquals(JpushIntentService.class.getName(), push.getComponent().getClassName());
        // Logging out sends the push service an empty "name" extra.
        assertEquals("", push.getStringExtra("name"));
        Intent toLogin = waitForIntent(LoginActivity.class);
        // The "outtime" extra is set on the intent that returns to login after logout.
        assertTrue(toLogin.getBooleanExtra("outtime", false));
        assertTrue(main.isFinishing());
        assertEquals("", SharedPrefs.getString("token", ""));
        // The login screen shows the signed-out phone number.
        assertTrue(AppRun.texts(open(toLogin)).contains(phone));
    }

    @Test
    public void sessionExpiredOnTheServerLogsOut() throws Exception {
        // a login from before whose session the server no longer knows (code 1022)
        AppContext.getInstance().saveLoginInfo("13900001109", "expired-token-1109", "");
        // The saved token makes the launcher route to MainActivity; the server then rejects the
        // session.
        Activity main = fromLauncher();
        assertTrue(main instanceof MainActivity);
        Intent toLogin = waitForIntent(LoginActivity.class);
        assertTrue(toLogin.getBooleanExtra("outtime", false));
        assertEquals("", SharedPrefs.getString("token", ""));
        assertTrue(AppRun.texts(open(toLogin)).contains("13900001109"));
    }

    @Test
    public void pushOpensTheArticleOnMainOrTheShipsOfAListing() throws Exception {
        Intent article = push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"msg_type\":\"100\",\"data\":{\"pic_url\":\"http://127.0.0.1/p.png\",\"article_title\":\"航运快讯\","
                        + "\"article_url\":\"http://127.0.0.1/a?id=7\"}}");
        AppRun.app().sendBroadcast(article);
        AppRun.idle(0);
        Intent opened = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("航运快讯", opened.getStringExtra("article_title"));
        // The article URL reaches MainActivity with "&app=1" appended after its existing query.
        assertEquals("http://127.0.0.1/a?id=7&app=1", opened.getStringExtra("url"));

        String ships = "{\"msg_type\":\"2\",\"goods_id\":\"31\",\"near_ship_num\":4}";
        AppRun.app().sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED", ships));
        AppRun.idle(0);
        opened = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(ShipRecommendActivity.class.getName(), opened.getComponent().getClassName());
        // For msg_type 2 the raw extra string is passed through to ShipRecommendActivity
        // unchanged.
        assertEquals(ships, opened.getStringExtra("cn.jpush.android.EXTRA"));
    }

    // ------------------------------------------------------------------ helpers

    private Activity open(Intent intent) throws Exception {
        return AppRun.open(intent);
    }

    private Activity next() throws Exception {
        Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
        // Returns null, without opening anything, when no activity was started.
        return intent == null ? null : open(intent);
    }

    /** Destroys every screen opened here (MainActivity's onDestroy drops its cached tab fragments). */
    @After
    public void closeAll() {
        AppRun.closeAll();
        // Empties the started-activity queue so the next test's waitForIntent and next() see only
        // their own screens.
        while (shadowOf(AppRun.app()).getNextStartedActivity() != null) {
            // forget what was started
        }
    }

    /** The launcher, then the screen it routes to. */
    private Activity fromLauncher() throws Exception {
        open(AppRun.app().getPackageManager().getLaunchIntentForPackage(AppRun.app().getPackageName()));
        AppRun.idle(2000);
        // Returns the screen the launcher started, or null if it started none.
        return next();
    }

    /** The login screen as Splash opens it, once its session token has come. */
    private Activity loginScreen() throws Exception {
        Activity login = open(new Intent(AppRun.app(), LoginActivity.class));
        // The token may appear either in SharedPrefs or only in AppContext's memory, so both are
        // accepted; the wait is capped at 10000 ms.
        assertTrue(AppRun.until(() -> !SharedPrefs.getString("token", "").isEmpty()
                || (AppContext.getInstance().getToken() != null && !AppContext.getInstance().getToken().isEmpty()), 10000));
        return login;
    }

    private static void typePassword(Activity login, String phone, String password) {
        // Both fields are set every time, so a call replaces whatever either field held.
        AppRun.type(login, R.id.activity_login_password_layout_phone_number, phone);
        AppRun.type(login, R.id.activity_login_password_layout_password, password);
    }

    private Activity waitFor(Class<? extends Activity> type) throws Exception {
        // Opens the found intent; everything queued before it is lost.
        return open(waitForIntent(type));
    }

    private static Intent waitForIntent(Class<? extends Activity> type) throws Exception {
        // A one-element array lets the lambda hand back the intent, since it cannot assign a local
        // variable.
        Intent[] found = new Intent[1];
        BooleanSupplier started = () -> {
            Intent i;
            // Each intent is removed from the queue as it is read, so intents for other screens
            // are discarded for good, even on a poll that fails.
            while ((i = shadowOf(AppRun.app()).getNextStartedActivity()) != null) {
                if (i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        };
        // On timeout the failure message names the missing screen and the latest toast, which
        // usually shows why the step was refused.
        assertTrue("no " + type.getSimpleName() + "; toast: " + ShadowToast.getTextOfLatestToast(),
                AppRun.until(started, 10000));
        return found[0];
    }

    private static void typeInDialog(int id, String text) {
        // findEdit also accepts a view that is itself an EditText, so the id may point at the
        // field or at any layout around it.
        findEdit(ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    private static boolean dialogShows(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && contains(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(View v, String text) {
        // This is a whole-text match, not a substring match; String.valueOf turns a null text into
        // "null".
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()))) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static EditText findEdit(Object root) {
        // A Dialog is searched through its decor view; any other argument is cast to View.
        View v = root instanceof Dialog ? ((Dialog) root).getWindow().getDecorView() : (View) root;
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // A depth-first search in child order: the first EditText found wins.
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        // Returns null when the tree has no EditText.
        return null;
    }

    private static void clickText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()))) {
                v.performClick();
                return;
            }
            if (v instanceof ViewGroup) {
                clickText((ViewGroup) v, text);
            }
        }
    }

    /** A JPush broadcast as the SDK sends it to the app's receiver. */
    private static Intent push(String action, String extra) {
        Intent intent = new Intent(action);
        // The package name is added as a category so the broadcast reaches this app's receiver.
        intent.addCategory(AppRun.app().getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        // The notification id is fixed at 1; only the action and the extra vary between calls.
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 1);
        return intent;
    }
}
