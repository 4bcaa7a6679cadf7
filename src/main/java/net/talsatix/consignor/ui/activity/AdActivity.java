/*
 * Shows a full-screen splash ad with a fade transition. It loads a locally stored ad image and
 * counts down a skip time read from shared preferences. It closes when the countdown ends, on
 * back, on the skip button, or after opening the ad's link in WebDetailActivity. Each of these
 * exits calls finish, which applies the fade again.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.service.activity.WebDetailActivity;

public class AdActivity extends RxAppCompatActivity {

    @Bind(R.id.ivAdImage) ImageView mIvAdImage;
    @Bind(R.id.tvTimer) TextView mTvTimer;
    private CountDownTimer skipTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        setContentView(R.layout.layout_ad_activity);

        ButterKnife.bind(this);
        // When the intent says an existing instance was brought to the front, the activity closes
        // at once without showing the ad.
        boolean fromHome = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
        if (fromHome) {
            finish();
            return;
        }
        ImageLoader.loadImageUncached(StorageDirs.getAdImagePath(this), mIvAdImage);
        // The skip time is in seconds and defaults to 3. A value of 0 hides the timer, and the ad
        // stays until the user leaves it.
        long adSkipTime = SharedPrefs.getLong("ad_skip_time", 3);
        if (adSkipTime == 0) {
            mTvTimer.setVisibility(View.GONE);
        } else {
            // The countdown runs 500 ms less than the full time and ticks every 500 ms. With 3 s
            // it runs 2500 ms; millisUntilFinished/1000+1 shows 3s at about 2500 and 2000 ms left,
            // 2s at 1500 and 1000, and 1s at 500, then onFinish shows 0s.
            skipTimer = new CountDownTimer(adSkipTime * 1000 - 500L, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvTimer.setText(String.valueOf(millisUntilFinished / 1000 + 1) + "s");
                }

                @Override
                public void onFinish() {
                    mTvTimer.setText("0s");
                    skipAd();
                }
            };
            skipTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps ticks from reaching a destroyed activity, for example after the ad
        // link was opened.
        if(skipTimer!=null){
            skipTimer.cancel();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void onBackPressed() {
        skipAd();
    }

    final void skipAd() {
        if(skipTimer!=null){
            skipTimer.cancel();
        }
        finish();
    }

    @OnClick({R.id.ivAdImage, R.id.ll_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdImage:
                String url = SharedPrefs.getString("ad_url");
                // A blank ad URL makes the tap do nothing and leaves the countdown running.
                if(FormatUtils.isBlank(url)) return;
                Intent intent = new Intent(this, WebDetailActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_skip:
                skipAd();
                break;
        }
    }
}
