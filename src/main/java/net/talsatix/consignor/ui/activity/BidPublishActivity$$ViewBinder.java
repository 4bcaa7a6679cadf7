/*
 * Connects the booking screen's view fields to the inflated layout and sends the clicks of six
 * views to the screen's shared click handler. bind looks up each view by id, then casts it and
 * assigns it to the matching package-visible field on the target. For the start area row, the end
 * area row, the date, the two day labels and the publish button, bind also attaches a click
 * listener that calls target.onClick. unbind clears every field so the target stops holding
 * references to the layout.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

/**
 * The T bound lets the same binder serve BidPublishActivity or any subclass of it, because it only
 * touches fields and the onClick method declared there.
 */
public class BidPublishActivity$$ViewBinder<T extends BidPublishActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once per inflation, before any field is read. source is the object the finder searches,
     * here the activity itself. Each lookup passes a description string that ButterKnife puts in
     * its exception message if the id is absent, so a layout missing any of these ids fails here
     * rather than later with a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed until its field
        // is set and, for clickable views, until its listener is attached.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
        target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
        view = (View) finder.findRequiredView(source, R.id.iv1, "field 'mIv1'");
        target.mIv1 = finder.castView(view, R.id.iv1, "field 'mIv1'");
        view = (View) finder.findRequiredView(source, R.id.tv_startplace, "field 'mTvStartplace'");
        target.mTvStartplace = finder.castView(view, R.id.tv_startplace, "field 'mTvStartplace'");
        // The description names both the field and the onClick method, because this view is
        // required for both the field binding and the click binding.
        view = (View) finder.findRequiredView(source, R.id.rl_startplace, "field 'mRlStartplace' and method 'onClick'");
        target.mRlStartplace = finder.castView(view, R.id.rl_startplace, "field 'mRlStartplace'");
        // DebouncingOnClickListener drops a rapid repeat click, so a double tap on a row or on the
        // publish button reaches target.onClick only once. The listener captures the final target,
        // which is why the target parameter is declared final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
        target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
        view = (View) finder.findRequiredView(source, R.id.iv2, "field 'mIv2'");
        target.mIv2 = finder.castView(view, R.id.iv2, "field 'mIv2'");
        view = (View) finder.findRequiredView(source, R.id.tv_endplace, "field 'mTvEndplace'");
        target.mTvEndplace = finder.castView(view, R.id.tv_endplace, "field 'mTvEndplace'");
        view = (View) finder.findRequiredView(source, R.id.rl_endplace, "field 'mRlEndplace' and method 'onClick'");
        target.mRlEndplace = finder.castView(view, R.id.rl_endplace, "field 'mRlEndplace'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
        target.mTv3 = finder.castView(view, R.id.tv3, "field 'mTv3'");
        view = (View) finder.findRequiredView(source, R.id.edtGoodsName, "field 'mEdtGoodsName'");
        target.mEdtGoodsName = finder.castView(view, R.id.edtGoodsName, "field 'mEdtGoodsName'");
        view = (View) finder.findRequiredView(source, R.id.textView5, "field 'mTextView5'");
        target.mTextView5 = finder.castView(view, R.id.textView5, "field 'mTextView5'");
        // The date label is itself clickable, so tapping the shown date opens the date picker
        // without a separate button.
        view = (View) finder.findRequiredView(source, R.id.tvDate, "field 'mTvDate' and method 'onClick'");
        target.mTvDate = finder.castView(view, R.id.tvDate, "field 'mTvDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvDay, "field 'mTvDay' and method 'onClick'");
        target.mTvDay = finder.castView(view, R.id.tvDay, "field 'mTvDay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvDay and tvDayL get identical listeners. The handler treats both ids the same way, so
        // the day value and its companion label share one touch target.
        view = (View) finder.findRequiredView(source, R.id.tvDayL, "field 'mTvDayL' and method 'onClick'");
        target.mTvDayL = finder.castView(view, R.id.tvDayL, "field 'mTvDayL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edtGoodsNum, "field 'mEdtGoodsNum'");
        target.mEdtGoodsNum = finder.castView(view, R.id.edtGoodsNum, "field 'mEdtGoodsNum'");
        view = (View) finder.findRequiredView(source, R.id.edtPrice, "field 'mEdtPrice'");
        target.mEdtPrice = finder.castView(view, R.id.edtPrice, "field 'mEdtPrice'");
        view = (View) finder.findRequiredView(source, R.id.edt_feedback_content, "field 'mEdtFeedbackContent'");
        target.mEdtFeedbackContent = finder.castView(view, R.id.edt_feedback_content, "field 'mEdtFeedbackContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
        target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
        // The publish button is both stored and wired. Its click is the only path to validating
        // and sending the form.
        view = (View) finder.findRequiredView(source, R.id.btn_publish_bid, "field 'mBtnPublishBid' and method 'onClick'");
        target.mBtnPublishBid = finder.castView(view, R.id.btn_publish_bid, "field 'mBtnPublishBid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edtStartPlaceDetail, "field 'mEdtStartPlaceDetail'");
        target.mEdtStartPlaceDetail = finder.castView(view, R.id.edtStartPlaceDetail, "field 'mEdtStartPlaceDetail'");
        view = (View) finder.findRequiredView(source, R.id.edtEndPlaceDetail, "field 'mEdtEndPlaceDetail'");
        target.mEdtEndPlaceDetail = finder.castView(view, R.id.edtEndPlaceDetail, "field 'mEdtEndPlaceDetail'");
    }

    /**
     * Sets each bound field back to null so the released layout can be collected. Listeners stay
     * on the views themselves, so a click after unbind would still call target.onClick while the
     * fields are already null.
     */
    @Override
    public void unbind(T target) {
        target.mTv1 = null;
        target.mIv1 = null;
        target.mTvStartplace = null;
        target.mRlStartplace = null;
        target.mTv2 = null;
        target.mIv2 = null;
        target.mTvEndplace = null;
        target.mRlEndplace = null;
        target.mTv3 = null;
        target.mEdtGoodsName = null;
        target.mTextView5 = null;
        target.mTvDate = null;
        target.mTvDay = null;
        target.mTvDayL = null;
        target.mEdtGoodsNum = null;
        target.mEdtPrice = null;
        target.mEdtFeedbackContent = null;
        target.mTvTag = null;
        target.mBtnPublishBid = null;
        target.mEdtStartPlaceDetail = null;
        target.mEdtEndPlaceDetail = null;
    }
}
