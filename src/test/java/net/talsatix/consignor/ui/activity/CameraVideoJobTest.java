package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.ImageDecoder;
import android.os.Environment;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

/** Job A1: a camera frame captured from the playing stream. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraVideoJobTest.FileImageDecoder.class)
public class CameraVideoJobTest {

    /**
     * Robolectric's ImageDecoder (without native graphics, which it ships for x86 only) lacks the
     * SDK 35 form of the file source's nCreate, through which MediaStore reads the saved frame back:
     * the file is read through its stream form instead.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, src);
        }
    }

    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    /** A1: the camera plays through app.player.VideoPlayer; the frame on screen is saved as a picture. */
    @Test
    public void captureFrame() throws Exception {
        Activity play = ServicesJobsTest.playScreen(ServicesJobsTest.cameraShips(ServicesJobsTest.OWNER2, 1), 0, 2, 1);
        ServicesJobsTest.playing(play);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.click(play, R.id.iv_screenshot);
        assertEquals("截图成功", ShadowToast.getTextOfLatestToast());
        File[] shots = new File(Environment.getExternalStorageDirectory(), "freightapp").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".jpg") && shots[0].length() > 0);
    }
}
