package net.talsatix.consignor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.talsatix.consignor.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Runs the app as Android would under Robolectric: the stand-in server, the manifest's launcher, and
 * each activity and service the app starts, with the main looper run between them.
 */
public final class AppRun {

    /**
     * Starts the stand-in server once and points the app's base URLs at it. Each Robolectric sandbox
     * (e.g. another graphics mode) loads its own StandInServer, but the system property is one for the
     * JVM: it is pointed back at this sandbox's server each time.
     */
    public static void server() {
        if (StandInServer.url() == null) {
            StandInServer.startAndPoint();
        } else {
            System.setProperty(StandInServer.PROPERTY, StandInServer.url());
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's launcher activity, created, started and resumed. */
    public static Activity launch() throws Exception {
        server();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return open(intent);
    }

    /**
     * The activity the intent starts, opened as Android would: a singleTask activity whose instance is
     * still open gets the intent (paused, onNewIntent, resumed) instead of a new instance.
     */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        closeEarlierTests();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (ActivityController<? extends Activity> running : opened) {
                Activity instance = running.get();
                if (instance.getClass() == type && !instance.isFinishing() && !instance.isDestroyed()) {
                    if (instance.isResumed()) {
                        running.pause();
                    }
                    running.newIntent(intent).resume();
                    return instance;
                }
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private static Application openedIn;

    /**
     * Each test gets a new Application, but the app's statics (the main tabs' fragment cache) live on
     * in the JVM as in one process: the screens an earlier test left open are destroyed first, as
     * Android would when their process ends.
     */
    private static void closeEarlierTests() {
        if (openedIn != app()) {
            closeAll();
            openedIn = app();
            // ButterKnife's click debounce is re-enabled by a post the earlier test's looper never ran
            org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            // FileProvider keeps the roots it read for its authority, under the earlier test's data dir
            ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
            // what a fresh process would not hold: the tab caches, EventBus's subscribers and sticky events,
            // and the secure-pay stand-in's test hook
            net.talsatix.consignor.factory.PageFragmentFactory.clearCache();
            net.talsatix.consignor.factory.ShipFragmentFactory.clearCache();
            net.talsatix.consignor.factory.WayBillFragmentFactory.clearCache();
            nocar.factory.FragmentFactory.clearCache();
            org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.lianlian.securepay.token.SecurePayService.class, "payNext", false);
            if (StandInServer.url() != null) {
                server();
            }
        }
    }

    /** Destroys every screen opened so far, as Android does when the app's process ends. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : opened) {
            try {
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        opened.clear();
    }

    /** Runs the main looper for the given time (clock advanced), then the services the app started. */
    public static void idle(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Intent service;
        while ((service = shadowOf(app()).getNextStartedService()) != null) {
            runService(service);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) throws Exception {
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        if (IntentService.class.isAssignableFrom(type)) {
            Robolectric.buildIntentService((Class<? extends IntentService>) type, intent).create().handleIntent().destroy();
        } else {
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }

    /** Runs the main looper, in real time too, until the condition holds (server replies come on other threads). */
    public static boolean until(BooleanSupplier condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            idle(0);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The next activity the app started, opened as Android would, or null. */
    public static Activity next() throws Exception {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    /**
     * Signs in as a user does, the app started afresh: a registered account (seeded on the stand-in server) types its phone
     * and password on the login screen and taps the button; returns the main screen it reaches.
     */
    public static Activity signIn(String phone, String password) throws Exception {
        server();
        closeAll(); // the app started afresh: no screen of an earlier sign-in is open
        StandInServer.seedAccount(phone, password);
        Activity login = open(new Intent(app(), net.talsatix.consignor.ui.login.LoginActivity.class));
        if (!until(() -> !android.text.TextUtils.isEmpty(net.talsatix.consignor.app.AppContext.getInstance().getToken()), 10000)) {
            throw new AssertionError("no session token from the server");
        }
        // the screen asks for a token twice (onCreate, onStart): sign in once the second reply has landed
        String token;
        do {
            token = net.talsatix.consignor.app.AppContext.getInstance().getToken();
            Thread.sleep(500);
            idle(0);
        } while (!token.equals(net.talsatix.consignor.app.AppContext.getInstance().getToken()));
        type(login, R.id.activity_login_password_layout_phone_number, phone);
        type(login, R.id.activity_login_password_layout_password, password);
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // screens started before signing in are not the one it reaches
        }
        login.findViewById(R.id.activity_login_password_layout_login_btn).performClick();
        Intent[] started = new Intent[1];
        if (!until(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null, 10000)) {
            throw new AssertionError("no screen after signing in: " + texts(login));
        }
        return open(started[0]);
    }

    /** What the stand-in server answers the signed-in user for a path with a query. */
    public static String serverGet(String pathAndQuery) throws Exception {
        URL url = new URL(StandInServer.url() + "rest/" + pathAndQuery + "&token=" + net.talsatix.consignor.app.AppContext.getInstance().getToken());
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Posts the form (name, value, ...) to the stand-in server as the signed-in user; the reply must be code 0. */
    public static String serverPost(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("token=" + URLEncoder.encode(net.talsatix.consignor.app.AppContext.getInstance().getToken(), "UTF-8"));
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.url() + "rest/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!reply.contains("\"code\":0")) {
                throw new AssertionError(reply);
            }
            return reply;
        }
    }

    /** Taps the view, then runs the main looper (a tap's debounce lifts on the next loop). */
    public static void click(View view) throws Exception {
        view.performClick();
        idle(0);
    }

    public static void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    /** Whether this toast is shown within 5 s. */
    public static boolean toast(String text) throws Exception {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts the screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts the view and those in it show, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first shown view in the tree whose text is exactly this, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** The first view of this type in the tree, or null. */
    public static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The touchable text in the tree that reads exactly this (it must be there). */
    public static View button(View root, String text) {
        for (View t : root.getTouchables()) {
            if (t instanceof TextView && text.contentEquals(((TextView) t).getText())) {
                return t;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    public static View button(Dialog dialog, String text) {
        return button(dialog.getWindow().getDecorView(), text);
    }

    /** A real JPEG of one colour, as a gallery or camera would leave it. */
    public static File jpeg(File file, int width, int height, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Draws the screen into a PNG file. */
    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private AppRun() {
    }
}
