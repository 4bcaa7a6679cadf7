/*
 * Stacks error, empty and loading views and the subclass content in one FrameLayout and shows one
 * of them for each state code. createContentView builds the stack, binds and adds the view from
 * createContentView2, and calls loadData at once. Subclasses call setState when loading ends,
 * which stores the code and updates visibility; the retry button calls loadData again.
 */
package net.talsatix.consignor.base;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.state.LoadState;

public abstract class LoadActivity extends CallActivity {
    private View errorView;
    private View emptyView;
    private View loadingView;
    private View contentView;
    /**
     * Starts at 690, the code for which onSelectionChanged shows the loading view.
     */
    protected int currentState = 690;

    @Override
    protected View createContentView() {
        FrameLayout flLoad = (FrameLayout) View.inflate(this, R.layout.fragment_load, null);
        errorView = View.inflate(this, R.layout.pager_error, null);
        Button errorBtnRetry = (Button) errorView.findViewById(R.id.error_btn_retry);

        errorBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadingView = View.inflate(this, R.layout.pager_loading, null);
        emptyView = View.inflate(this, R.layout.pager_empty, null);
        flLoad.addView(errorView);
        flLoad.addView(emptyView);
        flLoad.addView(loadingView);
        contentView = createContentView2();
        // BaseActivity binds again, against the returned flLoad, after this method returns.
        ButterKnife.bind(this, contentView);
        flLoad.addView(contentView);
        // Runs before the stack is added to flContainer and before initViews.
        loadData();
        return flLoad;

    }

    protected abstract View createContentView2();

    protected abstract void loadData();

    public void setState(LoadState state) {
        currentState = state.getState();
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        errorView.setVisibility(currentState == 410 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(currentState == 606 ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(currentState == 690 ? View.VISIBLE : View.GONE);
        // Content uses INVISIBLE rather than GONE, so it keeps its layout size while another view
        // shows; the codes are distinct, so at most one of the other three is visible.
        contentView.setVisibility(currentState == 189 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void initViews() {

    }
}
