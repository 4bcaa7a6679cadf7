/*
 * Shows a splash layout and starts the ad service. After two seconds it routes to the guide on
 * first run, otherwise to login or the main screen, with an ad screen on top when a stored ad is
 * ready. The delayed step runs on the app's main handler and is removed in onDestroy, so leaving
 * the splash early cancels the routing. Both routing paths end by finishing the splash, so it does
 * not stay in the back stack.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.AnimActivity;
import net.talsatix.consignor.service.AdIntentService;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.StorageDirs;

/**
 * 启动页面
 */
public class SplashActivity extends AnimActivity {


    /**
     * Runs once, two seconds after onCreate. The first-run flag defaults to true and is not
     * cleared here.
     */
    Runnable launchTask = new Runnable() {
        @Override
        public void run() {
            boolean isFirstRun = SharedPrefs.getBoolean("IS_FIRST_RUN", true);
            if (isFirstRun) {
                startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            } else {
                boolean loggedIn = AppContext.getInstance().isLoggedIn();
                Intent intent = null;
                if (!loggedIn) {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                } else {
                    long t = SharedPrefs.getLong("ship_or_car", 0L);
                    int assert_status;
                    if (t < 0) {
                        assert_status = -1;
                    } else if (t == 0) {
                        assert_status = 0;
                    } else {
                        assert_status = 1;
                    }
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                }
                // 开始启动页广告
                if (shouldShowAd()) {
                    // startActivities puts the last intent on top, so the ad screen appears first
                    // and the login or main screen lies beneath it.
                    Intent[] intents = new Intent[2];
                    intents[0] = intent;
                    intents[1] = new Intent(SplashActivity.this, AdActivity.class);
                    startActivities(intents);
                } else {
                    startActivity(intent);
                }
            }
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splash);
        Intent intent = getIntent();
        // When an existing task is only brought to the front, the splash closes at once, without
        // posting the routing or starting the ad service.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            finish();
            return;
        }
        AppContext.getMainHandler().postDelayed(launchTask, 2000L);
        onClearHistory();
    }

    /**
     * 启动广告服务
     */
    private void onClearHistory() {
        startService(new Intent(this, AdIntentService.class));
    }

    /**
     * 判断是否应该显示广告页
     */
    private boolean shouldShowAd() {
        String adImagePath = StorageDirs.getAdImagePath(this);
        File f = new File(adImagePath);
        long adId = SharedPrefs.getLong("ad_id", -1L);
        long skipTime = SharedPrefs.getLong("ad_skip_time", -1L);
        // The stored values default to -1, so an ad needs a saved image file, a positive id and a
        // skip time of at least 0. For example, a missing ad_id reads as -1, and no ad is shown.
        boolean shouldShowAd = f.exists() && adId > 0 && skipTime > -1;
        return shouldShowAd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContext.getMainHandler().removeCallbacks(launchTask);
    }
}
