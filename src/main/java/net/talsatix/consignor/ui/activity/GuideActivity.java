/*
 * Shows a three-page first-run guide in a ViewPager and records, as soon as it opens, that the
 * first run is over. Page changes are tracked in currentPage, which GuideSwipeListener reads to
 * decide when a swipe should leave. The last page's button leaves the same way, going to login or
 * to the main screen depending on login state.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.ViewPagerAdapter;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.AnimActivity;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.consignor.utils.SharedPrefs;

/**
 * Three-page first-run guide. It is left either through the button on the last page or through a
 * long left swipe there, which GuideSwipeListener handles.
 */
public class GuideActivity extends AnimActivity implements ViewPager.OnPageChangeListener {

    private ViewPager guidePager;

    private ArrayList<View> pageViews;

    private ImageView dotView;

    private ImageView[] dotViews;

    private ViewGroup dotContainer;

    /**
     * Package-private so GuideSwipeListener can read it. It stays -1 until onPageSelected is first
     * called, so the swipe exit only works after the last page has been selected.
     */
    int currentPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_guide);
        // The flag is cleared before any page is shown, so leaving the guide early still counts as
        // having seen it.
        SharedPrefs.putBoolean("IS_FIRST_RUN", false);

        LayoutInflater inflater = getLayoutInflater();

        pageViews = new ArrayList<>();
        pageViews.add(inflater.inflate(R.layout.layout_guide_item1, null));
        pageViews.add(inflater.inflate(R.layout.layout_guide_item2, null));
        pageViews.add(inflater.inflate(R.layout.layout_guide_item3, null));

        // There is one dot slot per page, so the array length follows the page count.
        dotViews = new ImageView[pageViews.size()];

        guidePager = (ViewPager) findViewById(R.id.guidePages);
        dotContainer = (ViewGroup) findViewById(R.id.viewGroup);

        //设置底部小点
        for (int i = 0; i < pageViews.size(); i++) {
            dotView = new ImageView(this);
            dotView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
            dotView.setPadding(20, 0, 20, 0);
            dotViews[i] = dotView;
        }

        guidePager.setAdapter(new ViewPagerAdapter(pageViews));
        guidePager.setOnPageChangeListener(this);
        guidePager.setOnTouchListener(new GuideSwipeListener(this));
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Index 2 is the last of the three pages. Adding or removing a page means changing this
        // and the matching check in GuideSwipeListener.
        if (position == 2) {
            View view = pageViews.get(position);
            // The listener is set each time the last page is selected. setOnClickListener replaces
            // the earlier one, so the button still runs this code once per click.
            view.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only schedules this activity to close, so the startActivity calls
                    // after it still run, and the guide is not left behind the next screen.
                    finish();
                    if (!AppContext.getInstance().isLoggedIn()) {
                        Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    }
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
