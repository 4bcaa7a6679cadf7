/*
 * Base fragment that stacks an error page, a loading page and the subclass's content in one
 * FrameLayout. It shows one of them according to the current state. onCreateView asks the subclass
 * for its content through createView, then calls initData and updateUi. Subclasses report outcomes
 * through setState, and the retry button on the error page calls initData again.
 */
package net.talsatix.service.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import net.talsatix.service.R;

public abstract class LoadFragment extends Fragment {

    public static final int STATE_SUCCESS = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_ERROR = 4;

    /**
     * Starts as loading, so the first display shows the loading page until setState reports a
     * result.
     */
    int STATE_CURRENT = STATE_LOADING;

    private View mErrorView;
    private View mLoadingView;
    private View mSuccessView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout mLoadingPage = (FrameLayout) inflater.inflate(R.layout.fragment_load, null);

        mErrorView = inflater.inflate(R.layout.pager_error, null);
        Button error_btn_retry = (Button) mErrorView.findViewById(R.id.error_btn_retry);
        error_btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

        mLoadingView = inflater.inflate(R.layout.pager_loading, null);

        mLoadingPage.addView(mErrorView);
        mLoadingPage.addView(mLoadingView);

        // The content view is added last, so it sits on top of the error and loading pages.
        mSuccessView = createView(inflater);
        mLoadingPage.addView(mSuccessView);

        // createView runs first, so the subclass's views exist before initData starts loading into
        // them.
        initData();
        updateUi();

        return mLoadingPage;
    }

    public abstract View createView(LayoutInflater inflater);

    public abstract void initData();

    public void setState(int value) {
        STATE_CURRENT = value;
        updateUi();
    }

    private void updateUi() {
        // setState can run before onCreateView. In that case only the value is stored, and it is
        // applied on the first updateUi here.
        if (mErrorView == null)
            return;

        mErrorView.setVisibility(STATE_CURRENT == STATE_ERROR ? View.VISIBLE : View.GONE);
        mLoadingView.setVisibility(STATE_CURRENT == STATE_LOADING ? View.VISIBLE : View.GONE);
        // Any other state, such as STATE_FAILED, hides all three views. Content is made INVISIBLE
        // rather than GONE, so it keeps its layout while hidden.
        mSuccessView.setVisibility(STATE_CURRENT == STATE_SUCCESS ? View.VISIBLE : View.INVISIBLE);
    }
}
