/*
 * Renders one bid entry of a MyBidItemBean list. createItemView inflates item_bid_goods, and
 * bindData fills the route, a cargo summary, the loading date, the update time and a
 * status-dependent line with two icons. The countdown line is written first and then overwritten
 * by the branches for statuses 0, 200, 300 and 400, so status 100 and any unlisted status keep the
 * countdown text. The bound views come from MyBidListHolder$$ViewBinder.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.MyBidItemBean;
import net.talsatix.consignor.utils.FormatUtils;

public class MyBidListHolder extends ViewHolder<MyBidItemBean.DataBean> {
    @Bind(R.id.tv_start)
    TextView mTvStart;
    @Bind(R.id.tv_end)
    TextView mTvEnd;
    @Bind(R.id.tv_cargo)
    TextView mTvCargo;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_bid_time_count_down)
    TextView mTvBidTimeCountDown;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.llGoodsDetail)
    LinearLayout mLlGoodsDetail;
    @Bind(R.id.iv_count_icon)
    ImageView mIvConuntIcon;
    @Bind(R.id.iv_bid_state)
    ImageView mIvBidState;

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_bid_goods, null);
    }


    @Override
    public void bindData(MyBidItemBean.DataBean bean) {
        mTvStart.setText(bean.start_area_name);
        mTvEnd.setText(bean.end_area_name);
        String goodsCount="";
        // A non-positive goods_num is shown as a fixed label instead of a tonnage: for example,
        // 500 gives "500吨" and 0 gives "随船装".
        if (bean.goods_num>0){
            goodsCount=bean.goods_num+"吨";
        }else{
            goodsCount="随船装";
        }

        // The price string is built before the zero check and is replaced by "电议" when trans_price
        // is 0.
        String transPrice=String.format("¥%1$s每吨",FormatUtils.fenToYuan(bean.trans_price));
        if (bean.trans_price==0){
            transPrice="电议";
        }
        // For example, goods_name X with goods_num 500 and trans_price 0 gives "X / 500吨  / 电议",
        // with two spaces before the last slash, as in the pattern.
        String cargo=String.format("%1$s / %2$s  / %3$s",bean.goods_name,goodsCount,transPrice);
        mTvCargo.setText(cargo);
        String date=String.format("装货日期  %1$s+%2$s天", FormatUtils.formatDay(bean.load_time),bean.load_period);
        mTvDate.setText(date);
        mTvTime.setText(FormatUtils.relativeTimeAgo(bean.update_time));
        mTvBidTimeCountDown.setText(FormatUtils.countdownText(bean.open_bid_time));
        // The status code picks the icon pair and message. For 100 the countdown icon is shown;
        // for 200 the open state is shown with either the winner text or the no-bidder text. For
        // 300, 0 and 400 a fixed message is shown with the no-bidder count icon.
        if (bean.bid_status ==100){
            mIvConuntIcon.setImageResource(R.drawable.icon_bid_count_down);
            mIvBidState.setImageResource(R.drawable.icon_bid_go);
        }else if (bean.bid_status==200){
            mIvBidState.setImageResource(R.drawable.icon_bid_open);
            // At status 200, a null or empty bidder_mobile shows the no-bidder message; otherwise
            // the mobile and bid_price are formatted into the winner message.
            if (TextUtils.isEmpty(bean.bidder_mobile)){
                mTvBidTimeCountDown.setText("无符合条件的竞标信息");
                mIvConuntIcon.setImageResource(R.drawable.icon_bid_no_bidder);
            }else{
                String bidder=String.format("恭喜%1$s以%2$s元报价中标",bean.bidder_mobile,FormatUtils.fenToYuan(bean.bid_price));
                mTvBidTimeCountDown.setText(bidder);
                mIvConuntIcon.setImageResource(R.drawable.icon_bid_handclap);
            }

        }else if (bean.bid_status==300){
            mTvBidTimeCountDown.setText("无符合条件的竞标信息");
            mIvConuntIcon.setImageResource(R.drawable.icon_bid_no_bidder);
            mIvBidState.setImageResource(R.drawable.icon_bid_pass);
        }else if (bean.bid_status==0){
            mTvBidTimeCountDown.setText("待工作人员审核后开始竞标");
            mIvConuntIcon.setImageResource(R.drawable.icon_bid_no_bidder);
            mIvBidState.setImageResource(R.drawable.icon_bid_checking);
        }else if (bean.bid_status==400){
            mTvBidTimeCountDown.setText("标书信息有误，请发布新标");
            mIvConuntIcon.setImageResource(R.drawable.icon_bid_no_bidder);
            mIvBidState.setImageResource(R.drawable.icon_bid_check_failed);
        }



    }

}
