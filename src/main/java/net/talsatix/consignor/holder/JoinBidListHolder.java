/*
 * Renders one row of a bid list and its outcome. bindData first writes the ship, tonnage, load
 * date, load area, relative tender time, countdown and a goods summary. It then branches on
 * bid_status to pick a state icon. Outside status 100 it replaces the countdown with a winner line
 * or a no-bidder line, each with a leading icon.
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
import net.talsatix.consignor.bean.JoinBidItemBean;
import net.talsatix.consignor.utils.FormatUtils;

public class JoinBidListHolder extends ViewHolder<JoinBidItemBean.DataBean> {
    @Bind(R.id.tvShipName)
    TextView mTvShipName;
    @Bind(R.id.tvCarry)
    TextView mTvCarry;
    @Bind(R.id.tvCarryDate)
    TextView mTvCarryDate;
    @Bind(R.id.tvCarryPlace)
    TextView mTvCarryPlace;
    @Bind(R.id.tv_bid_time_count_down)
    TextView mTvBidTimeCountDown;
    @Bind(R.id.tv_goods_detail)
    TextView mTvBidWin;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.iv_bid_state)
    ImageView mIvBidState;

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_join_bid_ships, null);
    }

    @Override
    public void bindData(JoinBidItemBean.DataBean data) {
        //填充数据
        mTvShipName.setText(data.ship_name);
        mTvCarry.setText(data.total_ton + "吨");
        mTvCarryDate.setText(FormatUtils.formatDay(data.noload_time) + "+" + data.noload_period);
        mTvCarryPlace.setText(data.noload_area_name);

        mTvTime.setText(FormatUtils.relativeTimeAgo(data.tender_time));
        mTvBidTimeCountDown.setText(FormatUtils.countdownText(data.open_bid_time));
        // The positional placeholders take the name, the quantity in tons and the fenToYuan price
        // in order. For example, 煤, 100 and a formatted price of 50 give 煤/100吨/50元.
        String bidWin = String.format("%1$s/%2$s吨/%3$s元", data.goods_name, data.goods_num, FormatUtils.fenToYuan(data.price));
        mTvBidWin.setText(bidWin);
        // Status 100 keeps the countdown text and removes any drawable left by an earlier bindData
        // on this holder, since the other branches add one.
        if (data.bid_status == 100) {
            mIvBidState.setImageResource(R.drawable.icon_bid_go);
            mTvBidTimeCountDown.setCompoundDrawables(null, null, null, null);
        } else if (data.bid_status == 200) {
            mIvBidState.setImageResource(R.drawable.icon_bid_open);
            // Status 200 with an empty bidder_mobile reads as having no qualifying bid. With a
            // mobile, the text congratulates that number at its bid_price.
            if (TextUtils.isEmpty(data.bidder_mobile)) {
                mTvBidTimeCountDown.setText("无符合条件的竞标信息");
                Drawable nothing = mTvTime.getContext().getResources().getDrawable(R.drawable.icon_bid_no_bidder);
                // setCompoundDrawables uses the drawable's bounds as they are, so bounds are set
                // to the intrinsic size first; otherwise the icon would not show.
                nothing.setBounds(0, 0, nothing.getIntrinsicWidth(), nothing.getIntrinsicHeight());
                mTvBidTimeCountDown.setCompoundDrawables(nothing, null, null, null);
            } else {
                String text = String.format("恭喜%1$s以%2$s元报价中标", data.bidder_mobile, FormatUtils.fenToYuan(data.bid_price));
                mTvBidTimeCountDown.setText(text);
                Drawable winner = mTvTime.getContext().getResources().getDrawable(R.drawable.icon_bid_handclap);
                winner.setBounds(0, 0, winner.getIntrinsicWidth(), winner.getIntrinsicHeight());
                mTvBidTimeCountDown.setCompoundDrawables(winner, null, null, null);
            }
        } else {
            // Any status other than 100 or 200 gets the pass icon plus the same no-bidder text and
            // icon as an opened bid with no bidder.
            mIvBidState.setImageResource(R.drawable.icon_bid_pass);
            mTvBidTimeCountDown.setText("无符合条件的竞标信息");
            Drawable nothing = mTvTime.getContext().getResources().getDrawable(R.drawable.icon_bid_no_bidder);
            nothing.setBounds(0, 0, nothing.getIntrinsicWidth(), nothing.getIntrinsicHeight());
            mTvBidTimeCountDown.setCompoundDrawables(nothing, null, null, null);
        }
    }

}
