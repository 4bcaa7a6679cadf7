/*
 * Shows one waybill in a list row and opens its detail screen on tap. bindData fills the number,
 * route, vehicle, amount and status views from the bean and remembers the waybill number. onClick
 * sends that number to the detail activity, asking for a result when the context is an Activity.
 */
package ixvedor.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.utils.FormatUtils;

import ixvedor.activity.ThrWaybillDetailActivity;
import ixvedor.bean.ThrMyWaybillBean;

public class ThrWaybillHolder extends ViewHolder<ThrMyWaybillBean.DataBean> implements View.OnClickListener {

    private String waybillNo;

    @Bind(R.id.tv_apply_id)
    TextView mTvApplyId;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_start)
    TextView mTvStart;
    @Bind(R.id.tv_invoice_money)
    TextView mTvInvoiceMoney;
    @Bind(R.id.tv_end)
    TextView mTvEnd;
    @Bind(R.id.tv_id)
    TextView mTvId;

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_thr_waybill,null);
    }

    @Override
    public void bindData(ThrMyWaybillBean.DataBean bean) {
        // The number is kept in a field because onClick runs later and receives only the view, not
        // the bean.
        waybillNo = bean.waybill_no;

        // 运单编号
        mTvApplyId.setText("运单编号" + waybillNo);
        // 开始定位
        mTvStart.setText(bean.load_place_desc);
        // 结束定位
        mTvEnd.setText(bean.unload_place_desc);
        // 车牌号
        mTvId.setText(bean.trans_vehicle_name);
        // 票面金额
        mTvInvoiceMoney.setText(FormatUtils.fenToYuan(bean.invoice_amount) + "元");

        // 状态
        String waybill_status = bean.waybill_status_text;
        // The gray style is set first on every bind, so a row reused after a status-500 item does
        // not keep the red style; only status 500 overrides it.
        mTvStatus.setBackgroundResource(R.drawable.shape_thr_invoice_apply_status_gray);
        mTvStatus.setTextColor(context.getResources().getColor(net.talsatix.service.R.color.text_light_dark));
        switch (bean.waybill_status) {
            case 0:
                // For status 0 this replaces the plate number set just above, so the vehicle view
                // shows fixed text instead.
                mTvId.setText("未指定承运人");
                break;
            case 500:
                mTvStatus.setTextColor(context.getResources().getColor(R.color.red));
                mTvStatus.setBackgroundResource(R.drawable.shape_thr_invoice_apply_status_red);
                break;
        }
        // 申请状态
        mTvStatus.setText(waybill_status);

        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, ThrWaybillDetailActivity.class);
        intent.putExtra("waybill_no", waybillNo);

        // Only an Activity can receive a result for request code 100; any other context falls back
        // to a plain start with no result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 100);
        } else {
            context.startActivity(intent);
        }
    }
}
