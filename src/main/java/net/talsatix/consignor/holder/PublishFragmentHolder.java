/*
 * Renders one published goods listing and passes its button taps to a
 * PublishAdapter.PublishActionListener. bindData keeps the DataBean in item and fills in the
 * route, the relative update time, a cargo summary, the load date range and two counter bubbles.
 * It then enables or greys out the recommend and refresh buttons according to the status string.
 * The annotated fields are filled by the matching view binder, so bindData and the click handlers
 * depend on binding having run. Each handler reports the holder's position together with data read
 * from item.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.PublishAdapter;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.BubbleNum;

public class PublishFragmentHolder extends ViewHolder<GoodsListBean.DataBean> {
    @Bind(R.id.tv_start)
    TextView mTvStart;
    @Bind(R.id.tv_end)
    TextView mTvEnd;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_cargo)
    TextView mTvCargo;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.llGoodsDetail)
    LinearLayout mLlGoodsDetail;
    @Bind(R.id.tvReserve)
    TextView mTvReserve;
    @Bind(R.id.tvOrderNum)
    BubbleNum mTvOrderNum;
    @Bind(R.id.tvRecommend)
    TextView mTvRecommend;
    @Bind(R.id.tvRefresh)
    TextView mTvRefresh;
    @Bind(R.id.tvDelete)
    TextView mTvDelete;
    @Bind(R.id.tvRecommendNum)
    BubbleNum mTvRecommendNum;

    /**
     * Set once in the constructor and used by every click handler without a null check.
     */
    PublishAdapter.PublishActionListener listener;

    public PublishFragmentHolder(PublishAdapter.PublishActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createItemView(Context context) {
        return View.inflate(this.context, R.layout.item_publishfragment, null);
    }

    /**
     * Holds the last item passed to bindData; the click handlers read and modify this object.
     */
    GoodsListBean.DataBean item;

    @Override
    public void bindData(GoodsListBean.DataBean data) {
        this.item = data;
        String timeDescription = FormatUtils.relativeTimeAgo(data.getUpdate_time());
        mTvTime.setText(timeDescription);
        mTvStart.setText(data.getStart_area_name());
        mTvEnd.setText(data.getEnd_area_name());
        String goodsName = data.getGoods_name(), goodsNum = data.getGoods_num();
        String unitName = data.getGoods_unit_name();
        // A missing, empty or "0" quantity is replaced by 随船装. For example, name "钢材", num "20"
        // and unit "吨" give "钢材 / 20吨".
        String cargo = (goodsNum == null || goodsNum.isEmpty() || goodsNum.equals("0")) ? goodsName + " / 随船装" :
                goodsName + " / " + goodsNum + unitName;
        String price = data.getTrans_price();
        // A missing, empty or "0" price appends 电议. Any other price is passed through
        // formatCentsToYuan and shown per unit, giving for example "钢材 / 20吨 / ¥", then the
        // formatted price, then "每吨".
        cargo = (price == null || price.isEmpty() || price.equals("0")) ? cargo + " / 电议":
                cargo + " / ¥" + FormatUtils.formatCentsToYuan(price) + "每" + unitName;
        mTvCargo.setText(cargo);
        String dateDescription = data.getLoad_period();
        // The period is always appended, so load_period "3" gives the formatted day followed by
        // "+3天", and "0" still shows "+0天".
        mTvDate.setText("装货日期 " + FormatUtils.formatDay(data.getLoad_time()) + "+" + dateDescription + "天");
        int numReservation = data.getTotal_bill_new();
        mTvOrderNum.setNum(numReservation);
        // The recommend bubble shows the sum of the local and the around ship counts.
        int recommand = data.getTotal_ship_local()+data.getTotal_ship_around();
        mTvRecommendNum.setNum(recommand);
        // Status "1" disables both buttons and greys them with #999999; any other status
        // re-enables them in the primary colour. Both branches set both properties, so a reused
        // row never keeps the previous item's state.
        if (data.getStatus().equals("1")) {
            mTvRecommend.setEnabled(false);
            mTvRecommend.setTextColor(Color.parseColor("#999999"));
            mTvRefresh.setEnabled(false);
            mTvRefresh.setTextColor(Color.parseColor("#999999"));
        } else {
            mTvRecommend.setEnabled(true);
            mTvRecommend.setTextColor(mTvRecommend.getResources().getColor(R.color.colorPrimary));
            mTvRefresh.setEnabled(true);
            mTvRefresh.setTextColor(mTvRefresh.getResources().getColor(R.color.colorPrimary));
        }
    }

    @OnClick({R.id.tvReserve, R.id.tvRecommend, R.id.tvRefresh,
            R.id.tvDelete, R.id.llGoodsDetail})
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; any id not listed does nothing.
        switch (view.getId()) {
            case R.id.llGoodsDetail:
                openDetail();
                break;
            case R.id.tvReserve:
                reserveItem();
                break;
            case R.id.tvRecommend:
                recommendItem();
                break;
            case R.id.tvRefresh:
                refreshItem();
                break;
            case R.id.tvDelete:
                deleteItem();
                break;
        }
    }

    private void openDetail() {
        listener.onItemDelete(position, item);
    }

    private void deleteItem() {
        listener.onItemMenuClick(position, item, mTvDelete);
    }

    private void refreshItem() {
        listener.onItemEdit(position, item);
    }

    private void recommendItem() {
        listener.onPushUpdate(position, item.getStart_area_name(), item.getGoods_id(),
                item.getTotal_ship_local(),item.getTotal_ship_around(),item.getTotal_ship_local_all(),
                item.getTotal_ship_around_all());
        // The local ship count on item is zeroed after it is reported. The bubble keeps its old
        // number until bindData runs again.
        item.setTotal_ship_local(0);
    }

    private void reserveItem() {
        // The new-bill count is cleared on item before the listener is notified. The flag passed
        // says whether the status is "1".
        item.setTotal_bill_new(0);
        listener.onStatusChange(position, item.getGoods_id(), item.getStatus().equals("1"));
    }
}
