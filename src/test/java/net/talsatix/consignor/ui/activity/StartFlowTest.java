/*
 * Starts the launcher screen and steps Robolectric's clock to see where the splash screen sends
 * the user. The route depends on state preset before launch: the IS_FIRST_RUN flag in SharedPrefs
 * and, for the ad, an ad id, a skip time and an image file at StorageDirs' ad path. AppRun.next
 * returns the next started screen, or null when none has started.
 */
package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import java.io.File;
import java.io.FileOutputStream;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.StorageDirs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes to the guide, login or the cached ad. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void freshInstallShowsTheGuideWhoseLastPageLeadsToLogin() throws Exception {
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);
        // At 1.9 s nothing has started yet; the extra 0.2 s then crosses the splash delay.
        AppRun.idle(1900);
        assertNull("the guide waits 2 s", AppRun.next());
        AppRun.idle(200);
        assertTrue(splash.isFinishing());
        Activity guide = AppRun.next();
        assertTrue(guide instanceof GuideActivity);
        // The splash clears the first-run flag, so a later launch sees false, the value the other
        // tests preset.
        assertEquals(false, SharedPrefs.getBoolean("IS_FIRST_RUN", true));

        ((ViewPager) guide.findViewById(R.id.guidePages)).setCurrentItem(2, false);
        AppRun.idle(0);
        // The button is looked up inside the pager after it has moved to its third page.
        guide.findViewById(R.id.guidePages).findViewById(R.id.btn).performClick();
        assertTrue(AppRun.next() instanceof LoginActivity);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void seenGuideAndNobodyLoggedInGoesToLogin() throws Exception {
        SharedPrefs.putBoolean("IS_FIRST_RUN", false);
        AppRun.launch();
        AppRun.idle(2000);
        assertTrue(AppRun.next() instanceof LoginActivity);
        // Only the login screen starts: no guide and no ad.
        assertNull(AppRun.next());
    }

    @Test
    public void cachedAdOpensOnTopAndSkipsAfterItsCountdown() throws Exception {
        SharedPrefs.putBoolean("IS_FIRST_RUN", false);
        SharedPrefs.putLong("ad_id", 7);
        SharedPrefs.putLong("ad_skip_time", 2);
        // A one-byte file at the ad image path puts a cached image in place.
        try (FileOutputStream out = new FileOutputStream(new File(StorageDirs.getAdImagePath(AppRun.app())))) {
            out.write(new byte[] {1});
        }
        AppRun.launch();
        AppRun.idle(2000);
        Activity ad = AppRun.next();
        assertTrue("the ad is on top", ad instanceof AdActivity);
        assertTrue("of the login", AppRun.next() instanceof LoginActivity);
        assertTrue(AppRun.texts(ad).contains("2s"));
        // With a skip time of 2, the ad is still open after 1 s and has finished by 1.6 s of
        // looper time.
        AppRun.idle(1000);
        assertTrue(!ad.isFinishing());
        AppRun.idle(600);
        assertTrue(ad.isFinishing());
    }
}
