/*
 * Renders one bid-notice row. createItemView inflates item_bid_notice, and the annotated fields
 * are filled from that view. bindData then writes a DataBean's identity, mobile, winning price,
 * tender number and bid-opening time into them.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.BidNoticeItemBean;
import net.talsatix.consignor.utils.FormatUtils;

public class BidNoticeListHolder extends ViewHolder<BidNoticeItemBean.DataBean> {

    @Bind(R.id.iv_bid_head)
    ImageView mIvBidHead;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_bid_num)
    TextView mTvBidNum;
    @Bind(R.id.tv_bid_open_time)
    TextView mTvBidOpenTime;

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_bid_notice, null);
    }

    @Override
    public void bindData(BidNoticeItemBean.DataBean data) {
        mTvType.setText(data.user_identity);
        mTvPhone.setText(data.user_mobile);
        // The price goes through FormatUtils.fenToYuan and sits between a winning-price label and
        // a yuan suffix. The two lines below follow the same label-plus-value pattern.
        mTvPrice.setText("中标价格："+FormatUtils.fenToYuan(data.price)+"元");
        mTvBidNum.setText("标书编号："+data.bidno);
        mTvBidOpenTime.setText("开标时间："+ FormatUtils.formatSecondTime(data.open_bid_time));
    }
}
