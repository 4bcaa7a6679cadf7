/*
 * A ListView with a pull-down refresh header and a pull-up or tap-to-load footer. onTouchEvent
 * turns vertical drags into header height or footer bottom margin. On release it either starts a
 * refresh or load through XListViewListener, or lets the Scroller animate the header or footer
 * back, with computeScroll applying each step. The host must call stopRefresh and stopLoadMore
 * when its work ends, because the refreshing and loadingMore flags stay set until then. The list
 * registers itself as its own scroll listener and forwards events to the caller's listener.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.tencent.bugly.Bugly;

import net.talsatix.consignor.R;

public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * -1 means no earlier touch position is known, so the next event sets a fresh baseline.
     */
    private float lastY = -1;   //记录上次触摸的位置
    private boolean pullRefreshEnabled = true; //是否能够下拉
    private boolean loadMoreEnabled; //是否能够上拉
    private boolean refreshing = false; // 是否刷新
    private boolean loadingMore; //是否上拉
    /**
     * Set in onScroll when more items exist than fit on screen, and used to choose between the
     * no-more footer and hiding the footer.
     */
    private boolean contentFull;
    /**
     * Makes onScroll show the no-more footer only once; setPullLoadEnable clears it.
     */
    private boolean footerReset; //上拉时尾巴的状态
    private boolean footerAdded = false; //是否添加尾巴

    private Scroller scroller; // return to the up status
    private XListViewListener refreshListener; //刷新接口
    /**
     * Measured once after the first layout and 0 until then, so before that any visible header
     * height counts as past the threshold.
     */
    private int headerHeight; //headerView内容的高度
    private TextView headerTime;
    private RelativeLayout headerContent;

    private XListViewHeader header; //头部
    private XListViewFooter footer; //尾巴
    /**
     * Set by resetHeader and resetFooter before each animation; 0 makes computeScroll drive the
     * header height and 1 the footer bottom margin.
     */
    private int scrollToFooter; //若此值为1,滚动条滚到尾巴
    private OnScrollListener scrollListener; //滚动监听

    private int totalItemCount;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Registers with super so scroll callbacks reach this class, since the overridden
        // setOnScrollListener only stores the caller's listener.
        super.setOnScrollListener(this);

        header = new XListViewHeader(context);
        headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        addHeaderView(header);

        footer = new XListViewFooter(context);

        // 增加此监听，获取header内容的高度
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerHeight = headerContent.getHeight();
                // Removed after the first callback so headerHeight is read only once.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    // 添加尾巴
    @Override
    public void setAdapter(ListAdapter adapter) {
        // The flag stops the footer being added again when the adapter is replaced; it is added
        // before super.setAdapter so the list includes it.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    // 禁止下拉
    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        this.pullRefreshEnabled = pullRefreshEnable;
        if (!this.pullRefreshEnabled) {
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    // 添加footerView
    public void setFooterView(boolean isFooterShow) {

        loadMoreEnabled = Bugly.enable;
        footer.setVisibility(isFooterShow ? View.VISIBLE : View.GONE);

    }


    public void setFooterText(String text) {
        footer.setVisibility(View.VISIBLE);
        footer.setText(text);
    }

    public void setPullLoadEnable(boolean enable) {
        loadMoreEnabled = enable;
        footerReset = false;
        //禁止上拉,是否到底
        if (!loadMoreEnabled) {
            // With loading disabled, a full list shows the no-more footer and sets footerReset so
            // onScroll does not repeat it, while a short list hides the footer.
            if (contentFull) {
                footer.showNoMore();
                footerReset = true;
            } else {
                footer.hide();
            }
            footer.setOnClickListener(null);
            requestLayout();
            //添加上拉
        } else {
            loadingMore = false;
            footer.show();
            footer.setState(0);
            // both "pull up" and "click" will invoke load more.
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    // 关闭刷新操作
    public void stopRefresh() {
        // refreshing is cleared before resetHeader, so the header collapses to 0 instead of
        // staying at headerHeight.
        if (refreshing) {
            refreshing = false;
            resetHeader();
        }
    }

    // 关闭加载更多操作
    public void stopLoadMore() {
        footer.setVisibility(View.VISIBLE);
        // Only a load in progress is ended; the footer returns to state 0, or to no-more if
        // loading was disabled in the meantime.
        if (loadingMore) {
            loadingMore = false;
            if (loadMoreEnabled) {
                footer.setState(0);
            } else {
                footer.showNoMore();
            }
        }
    }

    // 设置头部显示的刷新时间
    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    private void notifyScroll() {
        // Only listeners that also implement ScrollCallback are told about header movement.
        if (scrollListener instanceof ScrollCallback) {
            ((ScrollCallback) scrollListener).onListScroll(this);
        }
    }

    // 按滑动距离改变header高度
    private void updateHeader(float delta) {
        header.setVisiableHeight((int) delta + header.getVisiableHeight());
        //控制header的刷新显示状态
        if (pullRefreshEnabled && !refreshing) {
            // header的高度是否大于内容高度
            if (header.getVisiableHeight() > headerHeight) {
                // State 1 once the header is dragged past its content height, 0 below it; during a
                // refresh the state is left as it is.
                header.setState(1);
            } else {
                header.setState(0);
            }
        }
        // 确保滑动到首部
        setSelection(0);
    }


    private void resetHeader() {
        int height = header.getVisiableHeight();
        if (height == 0) {
            return;
        }
        // 正在刷新且未超出header高度时不回弹
        if (refreshing && height <= headerHeight) {
            return;
        }
        int finalHeight = 0;
        //刷新状态
        if (refreshing) {
            // While refreshing, the header settles at headerHeight, otherwise it collapses to 0.
            // For example, refreshing with height 180 and headerHeight 120 scrolls by -60 over 400
            // ms.
            finalHeight = headerHeight;
        }
        scrollToFooter = 0;
        scroller.startScroll(0, height, 0, finalHeight - height, 400);
        invalidate();
    }

    private void updateFooter(float delta) {
        // Upward drags arrive here as a positive delta, so the margin grows. For example, margin
        // 30 plus a scaled drag of 36 gives 66, which is past 50, so state 1 is set.
        int height = footer.getBottomMargin() + (int) delta;
        if (loadMoreEnabled && !loadingMore) {
            if (height > 50) {
                footer.setState(1);
            } else {
                footer.setState(0);
            }
        }
        footer.setBottomMargin(height);
    }

    private void resetFooter() {
        int height = footer.getBottomMargin();
        if (height > 0) {
            scrollToFooter = 1;
            // Animates the margin from its current value down to 0 over 400 ms.
            scroller.startScroll(0, height, 0, -height, 400);
            invalidate();
        }
    }

    private void startLoadMore() {
        // Set before the listener is called, so a second release during the load fails the
        // !loadingMore check and starts nothing.
        loadingMore = true;
        footer.setState(2);
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    // 对外触碰监听
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Seeds the baseline when a gesture reaches this method without a preceding ACTION_DOWN.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                //头部刷新
                if (getFirstVisiblePosition() == 0 && (header.getVisiableHeight() > 0 || deltaY > 0)) {
                    // The header takes the drag only when the first row is visible and the header
                    // is already open or the finger moves down. The drag is divided by 1.8 for
                    // resistance, so a 90 px finger move changes the header by 50 px.
                    updateHeader(deltaY / 1.8f);
                    notifyScroll();
                    //尾部刷新
                } else if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    // At the last row, an upward drag (negative deltaY) or an already raised
                    // footer takes the drag, negated so the margin grows as the finger moves up.
                    updateFooter(-deltaY / 1.8f);
                }
                break;
            default:
                // Every action other than down and move, such as up or cancel, ends the gesture
                // and clears the baseline.
                lastY = -1;
                // 头部刷新到底
                if (getFirstVisiblePosition() == 0) {
                    // header刷新
                    if (pullRefreshEnabled && header.getVisiableHeight() > headerHeight) {
                        // Starting a refresh sets header state 2 and hides the footer before
                        // notifying the listener; the following resetHeader then keeps the header
                        // at headerHeight.
                        refreshing = true;
                        header.setState(2);
                        footer.setVisibility(View.GONE);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                    resetHeader();
                }

                // 尾部刷新到底
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // A load starts only when the margin is past 50, loading is enabled and no
                    // load is already running; afterwards both footer and header animate back.
                    if (loadMoreEnabled && footer.getBottomMargin() > 50 && !loadingMore) {
                        startLoadMore();
                    }
                    resetFooter();
                    resetHeader();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    // 回弹动画过程中更新header高度或footer边距
    @Override
    public void computeScroll() {
        // computeScrollOffset advances the animation and postInvalidate requests another frame, so
        // this repeats until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            if (scrollToFooter == 0) {
                header.setVisiableHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyScroll();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the caller's listener rather than passing it to super, so this class stays
        // registered and forwards the events below.
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Cached for onTouchEvent, which compares it with getLastVisiblePosition to detect the
        // bottom of the list.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // For example, 20 items with 8 visible counts as full, while 9 items with 8 visible does
        // not.
        contentFull = totalItemCount > visibleItemCount + 1;

        if (footer != null) {
            if (contentFull && !loadMoreEnabled && !footerReset) {
                footerReset = true;
                footer.showNoMore();
                footer.setOnClickListener(null);
                requestLayout();
            }
        }
    }

    public void setXListViewListener(XListViewListener l) {
        refreshListener = l;
    }


    /**
     * onRefresh fires on release past the header height; onLoadMore fires on release past the
     * footer threshold or on a footer tap.
     */
    public interface XListViewListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * Extends OnScrollListener so it can be passed to setOnScrollListener and also receive
     * onListScroll with this list whenever the header moves or an animation step runs.
     */
    public interface ScrollCallback extends OnScrollListener {
        void onListScroll(View head);
    }

}
