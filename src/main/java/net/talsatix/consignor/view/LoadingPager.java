/*
 * FrameLayout that stacks empty, error, loading and content views and shows exactly one of them,
 * chosen by an int state. setContentView must be called first: it inflates the three status views,
 * adds all four and applies the current state. setState and setEmptyPage need those views to
 * exist.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import net.talsatix.consignor.R;

/**
 * 自定义状态显示的FrameLayout
 */
public class LoadingPager extends FrameLayout implements View.OnClickListener {

    /**
     * 0 is empty, 1 error, 2 loading, 3 content, and it starts at loading; any other value hides
     * all four views.
     */
    private int state = 2;
    private View emptyView;
    private View errorView;
    private View loadingView;
    private View contentView;

    public LoadingPager(Context context) {
        this(context, null);
    }

    public LoadingPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentView(View contentView) {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.pager_empty, null);
        errorView = LayoutInflater.from(getContext()).inflate(R.layout.pager_error, null);
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.pager_loading, null);

        this.contentView = contentView;

        addView(emptyView);
        addView(errorView);
        addView(loadingView);
        addView(this.contentView);

        setState(state);

        // The error layout's retry button routes through onClick to onRetry.
        errorView.findViewById(R.id.error_btn_retry).setOnClickListener(this);
    }

    public void setEmptyPage(View view) {
        removeView(emptyView);
        emptyView = view;
        addView(emptyView);
        // Reapplying the state gives the new empty view the right visibility, e.g. GONE while
        // loading.
        setState(state);
    }

    public void setState(int state) {
        this.state = state;

        emptyView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        contentView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        onRetry();
    }

    /**
     * Empty hook that subclasses override to act on retry.
     */
    protected void onRetry() {
    }
}
