/*
 * Hosts a ViewPager whose adapter builds one ImageView per string in imageList. Each page is
 * loaded through the supplied ImageLoader and reports clicks through OnPageClickListener. Auto
 * scroll is a single self-reposting Runnable that runs while autoScroll is true. openAutoScroll
 * and closeAutoScroll toggle the flag, detaching from the window cancels the pending run, and
 * attaching starts it again. When ratio is positive, onMeasure forces the height from the width.
 */
package net.talsatix.service.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * An image banner: a ViewPager of images whose height follows its width by the given ratio, and
 * that turns to the next page every few seconds while auto scroll is open.
 */
public class CarouselView extends FrameLayout {

    /**
     * Milliseconds between page turns.
     */
    private static final long SCROLL_INTERVAL = 4000;

    private final ViewPager viewPager;
    /**
     * An internal copy: setImageList copies into it, so later changes to the caller's list show
     * only after another setImageList call.
     */
    private final List<String> imageList = new ArrayList<>();
    private float ratio;
    /**
     * Read when each page is built, so it must be set before pages appear; when it is null the
     * images stay empty.
     */
    private ImageLoader imageLoader;
    private OnPageClickListener onPageClickListener;
    /**
     * Stays true across detach and attach, so scrolling resumes when the view returns to a window.
     */
    private boolean autoScroll;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = imageList.size();
            if (autoScroll && count > 1) {
                // Wraps from the last page to the first, e.g. with 3 images page 2 goes to (2 + 1)
                // % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            // Reposts even with zero or one image, so turning starts by itself once a longer list
            // is set.
            if (autoScroll) {
                postDelayed(this, SCROLL_INTERVAL);
            }
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new ImagePagerAdapter());
    }

    /**
     * Height to width, e.g. 0.6 makes a 1000 px wide banner 600 px high; 0 keeps the layout's
     * height.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void initImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
    }

    public void setImageList(List<String> list) {
        imageList.clear();
        if (list != null) {
            imageList.addAll(list);
        }
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void openAutoScroll() {
        // Without this guard, a second call would post a second chain and pages would turn twice
        // as often.
        if (autoScroll) {
            return;
        }
        autoScroll = true;
        postDelayed(scrollTask, SCROLL_INTERVAL);
    }

    public void closeAutoScroll() {
        autoScroll = false;
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            // Removing first keeps a reattach from running two chains at once.
            removeCallbacks(scrollTask);
            postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending run so it stops while off screen; autoScroll is left as it is.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            // E.g. width 1080 with ratio 0.5 gives an exact height of 540 px; with ratio 0 or less
            // the parent's spec is kept.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The URL and position are captured for this page's click listener.
            final String url = imageList.get(position);
            if (imageLoader != null) {
                imageLoader.loadImage(imageView, url);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPageClickListener != null) {
                        onPageClickListener.onClick(position, url);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The page's key object is the view itself, which isViewFromObject relies on.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // The list may be replaced, so every page is built again.
            return POSITION_NONE;
        }
    }

    public interface ImageLoader {
        void loadImage(ImageView imageView, String url);
    }

    public interface OnPageClickListener {
        void onClick(int position, String imageUrl);
    }
}
