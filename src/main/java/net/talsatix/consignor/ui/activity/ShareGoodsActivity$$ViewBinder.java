/*
 * Binds ShareGoodsActivity's share layout to its fields with ButterKnife. bind looks up every id
 * in source, casts the view to the field's type and stores it; unbind clears the same fields in
 * the same order. The three action buttons get debounced listeners that all call
 * target.onViewClicked, which tells them apart by view id. Each of the five route rows binds as
 * four separate fields: start, end, detail and container. The activity later groups these into
 * arrays.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ShareGoodsActivity$$ViewBinder<T extends ShareGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // llSharePic is the container the activity captures as the shared or saved image, so sharing
    // and saving depend on it being bound.
    view = finder.findRequiredView(source, R.id.ll_share_pic, "field 'llSharePic'");
    target.llSharePic = finder.castView(view, R.id.ll_share_pic, "field 'llSharePic'");
    // findRequiredView throws with this description when the id is missing. castView throws when
    // the view is not of the field's declared type. Either way, a changed id or view type fails
    // here at bind time rather than later on a click.
    view = finder.findRequiredView(source, R.id.btn_send_friend, "field 'btnSendFriend' and method 'onViewClicked'");
    target.btnSendFriend = finder.castView(view, R.id.btn_send_friend, "field 'btnSendFriend'");
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts
    // back to the main thread has run, so a quick double tap does not start two shares or saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_moments, "field 'btnShareMoments' and method 'onViewClicked'");
    target.btnShareMoments = finder.castView(view, R.id.btn_share_moments, "field 'btnShareMoments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save_photo, "field 'btnSavePhoto' and method 'onViewClicked'");
    target.btnSavePhoto = finder.castView(view, R.id.btn_save_photo, "field 'btnSavePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // civHeadImg gets the user's avatar; tvName, tvPhone and tvTime get the header text the
    // activity fills in loadData.
    view = finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
    target.civHeadImg = finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // Route rows repeat as start, end, detail and container for rows 1 to 5. The activity collects
    // each kind into a five-element array, so row n here becomes array index n-1.
    view = finder.findRequiredView(source, R.id.tv_start1, "field 'tvStart1'");
    target.tvStart1 = finder.castView(view, R.id.tv_start1, "field 'tvStart1'");
    view = finder.findRequiredView(source, R.id.tv_end1, "field 'tvEnd1'");
    target.tvEnd1 = finder.castView(view, R.id.tv_end1, "field 'tvEnd1'");
    view = finder.findRequiredView(source, R.id.tv_detail1, "field 'tvDetail1'");
    target.tvDetail1 = finder.castView(view, R.id.tv_detail1, "field 'tvDetail1'");
    view = finder.findRequiredView(source, R.id.ll_item1, "field 'llItem1'");
    target.llItem1 = finder.castView(view, R.id.ll_item1, "field 'llItem1'");
    view = finder.findRequiredView(source, R.id.tv_start2, "field 'tvStart2'");
    target.tvStart2 = finder.castView(view, R.id.tv_start2, "field 'tvStart2'");
    view = finder.findRequiredView(source, R.id.tv_end2, "field 'tvEnd2'");
    target.tvEnd2 = finder.castView(view, R.id.tv_end2, "field 'tvEnd2'");
    view = finder.findRequiredView(source, R.id.tv_detail2, "field 'tvDetail2'");
    target.tvDetail2 = finder.castView(view, R.id.tv_detail2, "field 'tvDetail2'");
    view = finder.findRequiredView(source, R.id.ll_item2, "field 'llItem2'");
    target.llItem2 = finder.castView(view, R.id.ll_item2, "field 'llItem2'");
    view = finder.findRequiredView(source, R.id.tv_start3, "field 'tvStart3'");
    target.tvStart3 = finder.castView(view, R.id.tv_start3, "field 'tvStart3'");
    view = finder.findRequiredView(source, R.id.tv_end3, "field 'tvEnd3'");
    target.tvEnd3 = finder.castView(view, R.id.tv_end3, "field 'tvEnd3'");
    view = finder.findRequiredView(source, R.id.tv_detail3, "field 'tvDetail3'");
    target.tvDetail3 = finder.castView(view, R.id.tv_detail3, "field 'tvDetail3'");
    view = finder.findRequiredView(source, R.id.ll_item3, "field 'llItem3'");
    target.llItem3 = finder.castView(view, R.id.ll_item3, "field 'llItem3'");
    view = finder.findRequiredView(source, R.id.tv_start4, "field 'tvStart4'");
    target.tvStart4 = finder.castView(view, R.id.tv_start4, "field 'tvStart4'");
    view = finder.findRequiredView(source, R.id.tv_end4, "field 'tvEnd4'");
    target.tvEnd4 = finder.castView(view, R.id.tv_end4, "field 'tvEnd4'");
    view = finder.findRequiredView(source, R.id.tv_detail4, "field 'tvDetail4'");
    target.tvDetail4 = finder.castView(view, R.id.tv_detail4, "field 'tvDetail4'");
    view = finder.findRequiredView(source, R.id.ll_item4, "field 'llItem4'");
    target.llItem4 = finder.castView(view, R.id.ll_item4, "field 'llItem4'");
    view = finder.findRequiredView(source, R.id.tv_start5, "field 'tvStart5'");
    target.tvStart5 = finder.castView(view, R.id.tv_start5, "field 'tvStart5'");
    view = finder.findRequiredView(source, R.id.tv_end5, "field 'tvEnd5'");
    target.tvEnd5 = finder.castView(view, R.id.tv_end5, "field 'tvEnd5'");
    view = finder.findRequiredView(source, R.id.tv_detail5, "field 'tvDetail5'");
    target.tvDetail5 = finder.castView(view, R.id.tv_detail5, "field 'tvDetail5'");
    // The fifth container is the slot the activity's goods handler fills first, whatever the list
    // length.
    view = finder.findRequiredView(source, R.id.ll_item5, "field 'llItem5'");
    target.llItem5 = finder.castView(view, R.id.ll_item5, "field 'llItem5'");
    // mTvTips holds the tip text that ShareGoodsActivity.showTips replaces when it gets a
    // non-blank tip.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
  }

  /**
   * Only the fields are cleared; listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.llSharePic = null;
    target.btnSendFriend = null;
    target.btnShareMoments = null;
    target.btnSavePhoto = null;
    target.civHeadImg = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvStart1 = null;
    target.tvEnd1 = null;
    target.tvDetail1 = null;
    target.llItem1 = null;
    target.tvStart2 = null;
    target.tvEnd2 = null;
    target.tvDetail2 = null;
    target.llItem2 = null;
    target.tvStart3 = null;
    target.tvEnd3 = null;
    target.tvDetail3 = null;
    target.llItem3 = null;
    target.tvStart4 = null;
    target.tvEnd4 = null;
    target.tvDetail4 = null;
    target.llItem4 = null;
    target.tvStart5 = null;
    target.tvEnd5 = null;
    target.tvDetail5 = null;
    target.llItem5 = null;
    target.mTvTips = null;
  }
}
