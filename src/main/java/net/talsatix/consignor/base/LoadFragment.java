/*
 * Overlays error, empty and loading views and the subclass view in one FrameLayout and shows the
 * one that matches the code in STATE_CURRENT. onCreateView builds the stack, adds createView's
 * view on top and calls initData. Subclasses then call setState or showEmptyMessage when loading
 * ends, and the error view's retry button calls initData again.
 */
package net.talsatix.consignor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import net.talsatix.consignor.R;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.view.EmptyView;

public abstract class LoadFragment extends BaseFragment {


    private View mErrorView;

    private View mLoadingView;

    private View mEmptyView;

    private View mSuccessView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout flLoad = (FrameLayout) inflater.inflate(R.layout.fragment_load, null);
        mErrorView = View.inflate(getContext(), R.layout.pager_error, null);
        Button errorBtnRetry = (Button) mErrorView.findViewById(R.id.error_btn_retry);

        errorBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        mLoadingView = View.inflate(getContext(), R.layout.pager_loading, null);
        mEmptyView = View.inflate(getContext(), R.layout.pager_empty, null);
        flLoad.addView(mErrorView);
        flLoad.addView(mEmptyView);
        flLoad.addView(mLoadingView);
        // Added last, so it lies on top in the FrameLayout.
        mSuccessView = createView(inflater);
        flLoad.addView(mSuccessView);
        // Until initData sets a state, only the loading view is shown.
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mSuccessView.setVisibility(View.GONE);
        // Called before onCreateView returns, so a setState made inside it runs before the view is
        // attached.
        initData();
        return flLoad;
    }

    public abstract void initData();

    public abstract View createView(LayoutInflater inflater);

    /**
     * 传入空数据描述
     */
    public void showEmptyMessage(String emptyMessage) {
        // The text is set before setState so the empty view appears with the new message;
        // onCreateView must already have run.
        EmptyView emptyView = (EmptyView) mEmptyView.findViewById(R.id.emptyView);
        emptyView.setTvTipText(emptyMessage);
        setState(LoadState.EMPTY);
    }

    /**
     * Needs onCreateView to have run, since updateUi touches all four views.
     */
    public void setState(LoadState state) {
        STATE_CURRENT = state.getState();
        updateUi();
    }

    private void updateUi() {
        // The four codes are distinct, so at most one view is visible; a code that matches none
        // hides all four.
        mErrorView.setVisibility(STATE_CURRENT == 410 ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(STATE_CURRENT == 606 ? View.VISIBLE : View.GONE);
        mLoadingView.setVisibility(STATE_CURRENT == 690 ? View.VISIBLE : View.GONE);
        mSuccessView.setVisibility(STATE_CURRENT == 189 ? View.VISIBLE : View.GONE);
    }
}
