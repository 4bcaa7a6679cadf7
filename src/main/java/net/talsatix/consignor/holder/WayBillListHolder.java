/*
 * Turns a waybill's goods into one list row: start and end areas, relative update time, a load
 * date with an optional day range, and a cargo line. The cargo line is built in two steps, name
 * and quantity first and the price appended later. It is written to its view only at the end.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.WayBillBean;
import net.talsatix.consignor.utils.FormatUtils;

public class WayBillListHolder extends ViewHolder<WayBillBean.DataBean> {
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

    @Override
    protected View createItemView(Context context) {
        return View.inflate(context, R.layout.item_waybiil,null);
    }

    @Override
    public void bindData(WayBillBean.DataBean bean) {
        // Every label below comes from goods, which must be non-null.
        WayBillBean.DataBean.GoodsBean goods = bean.getGoods();

        mTvStart.setText(goods.getStart_area_name());
        mTvEnd.setText(goods.getEnd_area_name());

        mTvTime.setText(FormatUtils.relativeTimeAgo(goods.getUpdate_time()));

        /**
         * 货物名称 / 数量 / 价格
         */
        String desc = "";
        String goods_unit_name = goods.getGoods_unit_name();
        String goods_num = goods.getGoods_num();
        String goods_name = bean.getGoods().getGoods_name();
        // A goods_num of "0" replaces the quantity with a fixed text. Otherwise the number and
        // unit are joined, e.g. 200 with its unit gives the name, " / ", 200 and the unit.
        if (!"0".equals(goods_num)) {
            desc = goods_name + " / " + goods_num + goods_unit_name;
        } else
             desc = goods_name + " / " + "随船装" ;

        /**
         * 日期
         */
        String load_period = goods.getLoad_period();
        String market_time = FormatUtils.formatDay(goods.getLoad_time());
        // The day suffix is added only for a non-zero period, e.g. load_period "3" appends "+3"
        // and the day unit, while "0" leaves the plain date.
        if (!"0".equals(load_period)) {
            market_time = market_time + "+" + load_period + "天";
        }
        mTvDate.setText(market_time);


        String trans_price = goods.getTrans_price();
        // A non-zero trans_price is treated as cents and shown in yuan per goods unit after " /
        // ¥". A price of "0" appends a fixed text instead.
        if (!"0".equals(trans_price)) {
            desc += " / ¥" + FormatUtils.formatCentsToYuan(trans_price) + "每" + goods_unit_name;
        } else {
            desc += " / " + "电议";
        }
        mTvCargo.setText(desc);
    }
}
