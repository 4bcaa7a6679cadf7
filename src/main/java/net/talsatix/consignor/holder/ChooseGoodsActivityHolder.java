/*
 * Shows one cargo listing with a checkbox in a goods-picking list. bindData keeps the DataBean and
 * fills the route, the relative update time, a cargo summary and the load date. It also sets the
 * checkbox from the adapter's ChooseGoodsListener. onViewClicked later uses the stored bean to ask
 * the listener whether a tick is allowed, or to report an untick. With a null listener, bindData
 * leaves the checkbox as it is and clicks only toggle it.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.ChooseGoodsAdapter;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.utils.FormatUtils;

public class ChooseGoodsActivityHolder extends ViewHolder<GoodsListBean.DataBean> {

    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_cargo)
    TextView tvCargo;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.cb_check)
    CheckBox cbCheck;

    ChooseGoodsAdapter.ChooseGoodsListener checkListener;

    GoodsListBean.DataBean goodsBean;

    public ChooseGoodsActivityHolder(ChooseGoodsAdapter.ChooseGoodsListener listener) {

        this.checkListener = listener;
    }

    @Override
    protected View createItemView(Context context) {
        return View.inflate(this.context, R.layout.item_choose_goods, null);
    }

    @Override
    public void bindData(GoodsListBean.DataBean data) {
        goodsBean = data; 
        
        String updateTime = FormatUtils.relativeTimeAgo(data.getUpdate_time());
        tvTime.setText(updateTime);
        tvStart.setText(data.getStart_area_name());
        tvEnd.setText(data.getEnd_area_name());

        String goods_name = data.getGoods_name();
        String goods_num = data.getGoods_num();
        String goods_unit_name = data.getGoods_unit_name();
        String infoCargo;
        // A null, empty or "0" quantity is shown as 随船装, e.g. name 煤 gives 煤 / 随船装. Otherwise the
        // number and unit are joined without a space, as in 煤 / 100吨.
        if (goods_num == null || goods_num.isEmpty() || goods_num.equals("0")) {
            infoCargo = goods_name + " / " + "随船装";
        } else {
            infoCargo = goods_name + " / " + goods_num + goods_unit_name;
        }
        String trans_price = data.getTrans_price();
        // Price uses the same null, empty or "0" test and then shows 电议. Otherwise it is formatted
        // by formatCentsToYuan and quoted per goods unit after a yen sign.
        if (trans_price == null || trans_price.isEmpty() || trans_price.equals("0")) {
            infoCargo = infoCargo + " / 电议";
        } else {
            infoCargo = infoCargo + " / \u00A5"+FormatUtils.formatCentsToYuan(trans_price)+"每" + goods_unit_name;
        }
        tvCargo.setText(infoCargo);
        
        String period = data.getLoad_period();
        String load_time = FormatUtils.formatDay(data.getLoad_time());
        tvDate.setText("装货日期 " + load_time + "+" + period + "天");
        
        if (checkListener != null) {
            boolean canDeselect = checkListener.canDeselect(data);
            cbCheck.setChecked(canDeselect);
        }
        
    }

    @OnClick({R.id.llGoodsDetail, R.id.cb_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llGoodsDetail:
                // 点击整行时先切换勾选状态，再按勾选框处理
                boolean checked = cbCheck.isChecked();
                cbCheck.setChecked(!checked);
            // This case is reached both directly and by fall-through from the row case, so cbCheck
            // already holds the new state. A fresh tick stays only if canSelect returns true; an
            // untick goes to onItemSelected.
            case R.id.cb_check:
                if (checkListener != null) {
                    if (cbCheck.isChecked()) {
                        boolean selected = checkListener.canSelect(goodsBean);
                        cbCheck.setChecked(selected);
                    } else {
                        checkListener.onItemSelected(goodsBean);
                    }
                }
                break;
        }
    }
}
