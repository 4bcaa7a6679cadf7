/*
 * Binds InvoiceManagerActivity's message text, solve button, tab strip and view pager by id. Taps
 * on the solve button are routed, with repeats debounced, to the activity's no-argument
 * onViewClicked. unbind nulls the same four fields; the listener stays on the view.
 */
package invoice.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class InvoiceManagerActivity$$ViewBinder<T extends InvoiceManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
        target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
        view = finder.findRequiredView(source, R.id.tv_btn_solve, "field 'mTvBtnSolve' and method 'onViewClicked'");
        target.mTvBtnSolve = finder.castView(view, R.id.tv_btn_solve, "field 'mTvBtnSolve'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // No view is forwarded because the target method takes none; the solve button is
                // its only click source.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tlTab, "field 'mTlTab'");
        // The tab strip and pager are bound here, before initViewPager connects them to each
        // other.
        target.mTlTab = finder.castView(view, R.id.tlTab, "field 'mTlTab'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mTvMessage = null;
        target.mTvBtnSolve = null;
        target.mTlTab = null;
        target.mViewPager = null;
    }
}
