/*
 * Wires the views of the Wi-Fi screen layout into WifiShowActivity and routes its two button
 * clicks there. bind looks up each view by id, casts it to the field's type and stores it on the
 * target. The check button and the new-card button each get a debouncing listener that calls
 * target.onViewClicked. unbind nulls the ten view fields so the activity no longer holds them.
 */
package net.talsatix.consignor.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.service.view.MeasureGridView;

public class WifiShowActivity$$ViewBinder<T extends WifiShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted description
        // names the binding in that error, so a layout change that drops any of these ids fails at
        // bind time.
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tv_renew_tips, "field 'mTvRenewTips'");
        target.mTvRenewTips = (TextView) finder.castView(view, R.id.tv_renew_tips, "field 'mTvRenewTips'");
        view = finder.findRequiredView(source, R.id.mgv_style, "field 'mMgvStyle'");
        target.mMgvStyle = (MeasureGridView) finder.castView(view, R.id.mgv_style, "field 'mMgvStyle'");
        view = finder.findRequiredView(source, R.id.mgv_add, "field 'mMgvAdd'");
        target.mMgvAdd = (MeasureGridView) finder.castView(view, R.id.mgv_add, "field 'mMgvAdd'");
        view = finder.findRequiredView(source, R.id.ll_wifi_order, "field 'mLlWifiOrder'");
        target.mLlWifiOrder = (LinearLayout) finder.castView(view, R.id.ll_wifi_order, "field 'mLlWifiOrder'");
        // This view backs both a field and the click method, so its description names both.
        view = finder.findRequiredView(source, R.id.tv_btn_wifi_check, "field 'mTvBtnWifiCheck' and method 'onViewClicked'");
        target.mTvBtnWifiCheck = (TextView) finder.castView(view, R.id.tv_btn_wifi_check, "field 'mTvBtnWifiCheck'");
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // re-enables clicks, so a fast double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_container1, "field 'mLlContainer1'");
        target.mLlContainer1 = (LinearLayout) finder.castView(view, R.id.ll_container1, "field 'mLlContainer1'");
        view = finder.findRequiredView(source, R.id.ll_container2, "field 'mLlContainer2'");
        target.mLlContainer2 = (LinearLayout) finder.castView(view, R.id.ll_container2, "field 'mLlContainer2'");
        view = finder.findRequiredView(source, R.id.rl_tips_container, "field 'mRlTipsContainer'");
        target.mRlTipsContainer = (RelativeLayout) finder.castView(view, R.id.rl_tips_container, "field 'mRlTipsContainer'");
        view = finder.findRequiredView(source, R.id.iv_tips, "field 'mIvTips'");
        target.mIvTips = (ImageView) finder.castView(view, R.id.iv_tips, "field 'mIvTips'");
        // The new-card button has no field; it is looked up only to attach the click listener.
        view = finder.findRequiredView(source, R.id.tv_btn_wifi_new_card, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners attached in bind stay on the views; only the field references are cleared
        // here.
        target.mViewPager = null;
        target.mTvRenewTips = null;
        target.mMgvStyle = null;
        target.mMgvAdd = null;
        target.mLlWifiOrder = null;
        target.mTvBtnWifiCheck = null;
        target.mLlContainer1 = null;
        target.mLlContainer2 = null;
        target.mRlTipsContainer = null;
        target.mIvTips = null;
    }
}
