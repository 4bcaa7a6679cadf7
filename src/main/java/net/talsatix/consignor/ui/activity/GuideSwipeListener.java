/*
 * Watches touches on the guide pager. When a left swipe ends on the last page, it opens login or
 * the main screen and closes the guide.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.ui.login.LoginActivity;

class GuideSwipeListener implements View.OnTouchListener {
    float downX, downY, upX, upY;
    final GuideActivity activity;

    GuideSwipeListener(GuideActivity guideActivity) {
        activity = guideActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The down position is kept in a field so the matching up event can measure the swipe.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();

                WindowManager wm = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                Point outSize = new Point();
                wm.getDefaultDisplay().getSize(outSize);
                // The threshold uses the full display width, not the pager's. With 1080 pixels it
                // is 270, so a finger moving from x 900 to x 600 covers 300 and leaves. Integer
                // division drops any remainder.
                int viewWidth = outSize.x;

                // swiping left past a quarter of the screen on the last page leaves the guide
                if (activity.currentPage == 2 && downX - upX >= viewWidth / 4) {
                    Intent intent;
                    if (!AppContext.getInstance().isLoggedIn()) {
                        intent = new Intent(activity, LoginActivity.class);
                    } else {
                        intent = new Intent(activity, MainActivity.class);
                    }
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                    activity.finish();
                }
                break;
            default:
                break;
        }

        // Returning false leaves the events unconsumed, so the ViewPager still receives them and
        // keeps paging.
        return false;
    }
}
