/*
 * Renders one dated published-goods row and forwards taps to the
 * PublishAdapter.PublishActionListener passed to the constructor. bindData keeps the bean and
 * writes the route, a cargo and price summary, and the loading date. onClick then dispatches by
 * view id to openDetail or republish, and each hands the listener the position field and the
 * stored bean. bindData must therefore run before a tap, or the listener receives a null bean.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.analytics.tracking.AnalyticsAgent;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.PublishAdapter;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.utils.FormatUtils;

public class PublishFragmentDatedHolder extends ViewHolder<GoodsListBean.DataBean> {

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
    PublishAdapter.PublishActionListener listener;


    public PublishFragmentDatedHolder(PublishAdapter.PublishActionListener listener){
        this.listener=listener;
    }
    @Override
    protected View createItemView(Context context) {
        return View.inflate(this.context, R.layout.item_publishfragment_dated, null);
    }

    GoodsListBean.DataBean bean;
    @Override
    public void bindData(GoodsListBean.DataBean dataBeen) {
        this.bean=dataBeen;
        mTvStart.setText(dataBeen.getStart_area_name());
        mTvEnd.setText(dataBeen.getEnd_area_name());

        String cargo;
        String cargoKinds = dataBeen.getGoods_name();
        String tonnage = dataBeen.getGoods_num();
        String unit = dataBeen.getGoods_unit_name();
        // A tonnage that is null, empty or exactly "0" shows the "随船装" label. Other strings,
        // including "0.0", are shown with the unit: for example, "200" with unit "吨" gives "X /
        // 200吨".
        if (tonnage == null || tonnage.isEmpty() || tonnage.equals("0")) {
            cargo = cargoKinds + " / " + "随船装";
        } else {
            cargo = cargoKinds + " / " + tonnage + unit;
        }

        String price = dataBeen.getTrans_price();
        // Price uses the same zero test. Otherwise it is converted with
        // FormatUtils.formatCentsToYuan and quoted per the same unit used for tonnage, even when
        // tonnage itself was blank.
        if (price == null || price.isEmpty() || price.equals("0")) {
            cargo += " / " + "电议";
        } else {
            cargo += " / " + "¥" + FormatUtils.formatCentsToYuan(price) + "每" + unit;
        }
        mTvCargo.setText(cargo);

        String dayPeriod = dataBeen.getLoad_period();
        mTvDate.setText("装货日期 " + FormatUtils.formatDay(dataBeen.getLoad_time()) + "+" + dayPeriod + "天");
    }

    @OnClick({R.id.llGoodsDetail, R.id.tv_republish})
    public void onClick(View v) {
        // Both bound views share this handler; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_republish:
                republish();
                break;
            case R.id.llGoodsDetail:
                openDetail();
                break;
        }
    }


    private void openDetail() {
        listener.onItemDelete(position, bean);
    }

    private void republish() {
        AnalyticsAgent.onEvent(context, "19000");
        listener.onItemDetail(position, bean);
    }
}
