/*
 * Shows one bid listing in a list row: the ship, tonnage, empty-load date and area, when it last
 * changed, and the bid state. bindData writes the plain fields first. It then uses bid_status to
 * pick the state icon and the text of the countdown line, with a small icon drawn at that line's
 * left.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.BidItemBean;
import net.talsatix.consignor.utils.FormatUtils;

public class BidListHolder extends ViewHolder<BidItemBean.DataBean> {


    @Bind(R.id.tvShipName)
    TextView  mTvShipName;
    @Bind(R.id.tvCarry)
    TextView  mTvCarry;
    @Bind(R.id.tvCarryDate)
    TextView  mTvCarryDate;
    @Bind(R.id.tvCarryPlace)
    TextView  mTvCarryPlace;
    @Bind(R.id.tv_bid_time_count_down)
    TextView  mTvBidTimeCountDown;
    @Bind(R.id.tv_time)
    TextView  mTvTime;
    @Bind(R.id.iv_bid_state)
    ImageView mIvBidState;

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_bid_ships, null);
    }

    @Override
    public void bindData(BidItemBean.DataBean data) {
        mTvShipName.setText(data.ship_name);
        // Example: a total_ton of "500" shows as "500吨".
        mTvCarry.setText(data.total_ton + "吨");
        // The period follows a plus sign with no unit, so a period of "3" gives the formatted day
        // followed by "+3".
        mTvCarryDate.setText(FormatUtils.formatDay(data.noload_time) + "+" + data.noload_period);
        mTvCarryPlace.setText(data.noload_area_name);
        mTvTime.setText(FormatUtils.relativeTimeAgo(data.update_time));
        // The countdown text set here stays only for status 100; every other branch overwrites it.
        mTvBidTimeCountDown.setText(FormatUtils.countdownText(data.open_bid_time));
        // Statuses are compared as ints: 100 keeps the countdown, 200 shows the outcome, and any
        // other value takes the no-qualifying-bid layout.
        if (data.bid_status == 100) {
            mIvBidState.setImageResource(R.drawable.icon_bid_go);
            Drawable drawable = mTvTime.getContext().getResources().getDrawable(R.drawable
                    .icon_bid_count_down);
            // setCompoundDrawables draws the drawable at its current bounds, so the bounds are set
            // to its intrinsic size first; without this it would not show at a usable size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvBidTimeCountDown.setCompoundDrawables(drawable, null, null, null);
        } else if (data.bid_status == 200) {
            mIvBidState.setImageResource(R.drawable.icon_bid_open);
            // An empty or null bidder_mobile means there is no winner to report, so this uses the
            // same no-bidder text and icon as the fallback branch.
            if (TextUtils.isEmpty(data.bidder_mobile)) {

                mTvBidTimeCountDown.setText("无符合条件的竞标信息");
                Drawable drawable = mTvTime.getContext().getResources().getDrawable(R.drawable
                        .icon_bid_no_bidder);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mTvBidTimeCountDown.setCompoundDrawables(drawable, null, null, null);
            } else {
                // bid_price goes through fenToYuan before it fills the second placeholder; the
                // bidder's mobile fills the first.
                String bid_price_format = FormatUtils.fenToYuan(data.bid_price);
                String bider_info = String.format("恭喜%1$s以%2$s元报价中标", data.bidder_mobile,
                        bid_price_format);
                mTvBidTimeCountDown.setText(bider_info);
                Drawable drawable = mTvTime.getContext().getResources().getDrawable(R.drawable
                        .icon_bid_handclap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mTvBidTimeCountDown.setCompoundDrawables(drawable, null, null, null);
            }
        } else {

            mTvBidTimeCountDown.setText("无符合条件的竞标信息");
            Drawable drawable = mTvTime.getContext().getResources().getDrawable(R.drawable
                    .icon_bid_no_bidder);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvBidTimeCountDown.setCompoundDrawables(drawable, null, null, null);
            mIvBidState.setImageResource(R.drawable.icon_bid_pass);
        }
    }
}
