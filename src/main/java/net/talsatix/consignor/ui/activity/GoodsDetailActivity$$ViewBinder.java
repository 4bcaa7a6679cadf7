/*
 * Connects GoodsDetailActivity's view fields to the views of whatever layout source is passed in,
 * and routes clicks on two of those views to its onClick. bind looks up each id with
 * findRequiredView, casts the result to the field's type with castView and stores it on the
 * target. unbind later sets every one of those same fields back to null. bind must run after the
 * layout holding all the ids is in place, because each lookup is required. unbind must name the
 * same fields that bind filled, so that no view reference survives it.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.BubbleNum;

/**
 * The type parameter lets the same binder fill any subclass of GoodsDetailActivity, since only the
 * fields declared there are touched.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    public GoodsDetailActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One lookup serves both the field and the click listener. The description text names
        // both, so a missing llReserveViewer reports which binding failed. ButterKnife's
        // findRequiredView throws rather than returning null when the id is absent.
        View view = (View)finder.findRequiredView(source, R.id.llReserveViewer, "field \'mLlReserveViewer\' and method \'onClick\'");
        target.mLlReserveViewer = (LinearLayout)finder.castView(view, R.id.llReserveViewer, "field \'mLlReserveViewer\'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is handed on unchanged, so onClick tells the two containers
                // apart by view id.
                target.onClick(v);
            }
        });
        // This follows the same pattern as the container above: the second click target shares the
        // single onClick.
        View view2 = (View)finder.findRequiredView(source, R.id.llShipRecommend, "field \'mLlShipRecommend\' and method \'onClick\'");
        target.mLlShipRecommend = (LinearLayout)finder.castView(view2, R.id.llShipRecommend, "field \'mLlShipRecommend\'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views only need fields, so each is found and cast in one expression.
        // castView fails with the field name if the view's real class does not match the cast.
        target.mTvPublishDate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvPublishDate, "field \'mTvPublishDate\'"), R.id.tvPublishDate, "field \'mTvPublishDate\'");
        target.mTvCancelcause = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_cancelcause, "field \'mTvCancelcause\'"), R.id.tv_cancelcause, "field \'mTvCancelcause\'");
        target.mTvStartplace = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_startplace, "field \'mTvStartplace\'"), R.id.tv_startplace, "field \'mTvStartplace\'");
        target.mTvStartplacedetail = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_startplacedetail, "field \'mTvStartplacedetail\'"), R.id.tv_startplacedetail, "field \'mTvStartplacedetail\'");
        target.mTvEndplace = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_endplace, "field \'mTvEndplace\'"), R.id.tv_endplace, "field \'mTvEndplace\'");
        target.mTvEndplacedetail = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_endplacedetail, "field \'mTvEndplacedetail\'"), R.id.tv_endplacedetail, "field \'mTvEndplacedetail\'");
        target.mTvGoodsname = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goodsname, "field \'mTvGoodsname\'"), R.id.tv_goodsname, "field \'mTvGoodsname\'");
        target.mTvGoodsnum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goodsnum, "field \'mTvGoodsnum\'"), R.id.tv_goodsnum, "field \'mTvGoodsnum\'");
        target.mTvFreight = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_freight, "field \'mTvFreight\'"), R.id.tv_freight, "field \'mTvFreight\'");
        target.mTvCarrydate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_carrydate, "field \'mTvCarrydate\'"), R.id.tv_carrydate, "field \'mTvCarrydate\'");
        target.mTvRemark = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_remark, "field \'mTvRemark\'"), R.id.tv_remark, "field \'mTvRemark\'");
        target.mTvGoodsNumUnit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goodsnum_unit, "field \'mTvGoodsNumUnit\'"), R.id.tv_goodsnum_unit, "field \'mTvGoodsNumUnit\'");
        target.mTvFreightUnit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_freight_unit, "field \'mTvFreightUnit\'"), R.id.tv_freight_unit, "field \'mTvFreightUnit\'");
        target.mTvPeriod = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_period, "field \'mTvPeriod\'"), R.id.tv_period, "field \'mTvPeriod\'");
        // These two are cast to the project's BubbleNum type rather than TextView, matching the
        // field declarations.
        target.mTvOrderNum = (BubbleNum)finder.castView((View)finder.findRequiredView(source, R.id.tvOrderNum, "field \'mTvOrderNum\'"), R.id.tvOrderNum, "field \'mTvOrderNum\'");
        target.mTvRecommendNum = (BubbleNum)finder.castView((View)finder.findRequiredView(source, R.id.tvRecommendNum, "field \'mTvRecommendNum\'"), R.id.tvRecommendNum, "field \'mTvRecommendNum\'");
        target.mTvNeedShipTonnge = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_need_ship_tonnge, "field \'mTvNeedShipTonnge\'"), R.id.tv_need_ship_tonnge, "field \'mTvNeedShipTonnge\'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the activity drop its view references. Any use of these fields
        // after this and before a new bind sees null.
        target.mLlReserveViewer = null;
        target.mLlShipRecommend = null;
        target.mTvPublishDate = null;
        target.mTvCancelcause = null;
        target.mTvStartplace = null;
        target.mTvStartplacedetail = null;
        target.mTvEndplace = null;
        target.mTvEndplacedetail = null;
        target.mTvGoodsname = null;
        target.mTvGoodsnum = null;
        target.mTvFreight = null;
        target.mTvCarrydate = null;
        target.mTvRemark = null;
        target.mTvGoodsNumUnit = null;
        target.mTvFreightUnit = null;
        target.mTvPeriod = null;
        target.mTvOrderNum = null;
        target.mTvRecommendNum = null;
        target.mTvNeedShipTonnge = null;
    }
}
