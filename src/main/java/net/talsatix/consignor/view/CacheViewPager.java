package net.talsatix.consignor.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager whose pages are kept alive once created; the screen sets how many with
 * setOffscreenPageLimit.
 */
public class CacheViewPager extends ViewPager {

    public CacheViewPager(Context context) {
        super(context);
    }

    public CacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
