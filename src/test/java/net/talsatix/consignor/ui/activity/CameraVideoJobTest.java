package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;

import java.io.File;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Job A1: a camera frame captured from the playing stream. The frame becomes a real JPEG (which the
 * app then hands to the media store) only with Robolectric's native graphics, which it ships for x86;
 * elsewhere the test is skipped.
 */
@RunWith(CameraVideoJobTest.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraVideoJobTest {

    static final boolean DRAWS = System.getProperty("os.arch").matches("amd64|x86_64");

    /** Robolectric where it draws; elsewhere every test is reported skipped. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void runChild(FrameworkMethod method, RunNotifier notifier) {
            if (DRAWS) {
                super.runChild(method, notifier);
            } else {
                notifier.fireTestIgnored(Description.createTestDescription(getTestClass().getJavaClass(), method.getName()));
            }
        }
    }

    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    /** A1: the camera plays through app.player.VideoPlayer; the frame on screen is saved as a picture. */
    @Test
    public void captureFrame() throws Exception {
        Activity play = ServicesJobsTest.playScreen(ServicesJobsTest.cameraShips("13900001820"), 1, 2, 1);
        ServicesJobsTest.stream(play, true);
        ServicesJobsTest.tap(play, R.id.iv_play);
        View surface = play.findViewById(R.id.sv_play);
        assertTrue("playing", AppRun.until(surface::getKeepScreenOn, 10000));
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServicesJobsTest.tap(play, R.id.iv_screenshot);
        assertEquals("截图成功", ShadowToast.getTextOfLatestToast());
        File[] shots = new File(Environment.getExternalStorageDirectory(), "freightapp").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".jpg") && shots[0].length() > 0);
    }
}
