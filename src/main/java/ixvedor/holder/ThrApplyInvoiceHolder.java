/*
 * Row of the waybill list used when applying for an invoice. bindData fills the texts from the
 * bean, remembers its waybill number and restores the check box from the adapter's set of selected
 * numbers. Ticking or unticking adds or removes that number in the adapter, so the selection lives
 * in the adapter and survives row reuse. Tapping the row opens ThrWaybillDetailActivity for that
 * waybill. The matching view binder fills the annotated fields and wires the check box click.
 */
package ixvedor.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.utils.FormatUtils;

import ixvedor.activity.ThrWaybillDetailActivity;
import ixvedor.adapter.ThrApplyInvoiceAdapter;
import ixvedor.bean.ThrInvoiceWaybillListBean;

public class ThrApplyInvoiceHolder extends ViewHolder<ThrInvoiceWaybillListBean.DataBean> implements View.OnClickListener {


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
    @Bind(R.id.cb_check)
    CheckBox mCbCheck;
    /**
     * Both click handlers read this, so it always refers to the bean bound most recently.
     */
    private String waybillNo;
    ThrApplyInvoiceAdapter adapter;
    public ThrApplyInvoiceHolder(ThrApplyInvoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_thr_invoice_waybill, null);
    }

    @Override
    public void bindData(ThrInvoiceWaybillListBean.DataBean bean) {
        waybillNo = bean.waybill_no;
        mTvApplyId.setText("运单编号" + waybillNo);
        mTvStart.setText(bean.load_place_desc);
        mTvEnd.setText(bean.unload_place_desc);
        mTvId.setText(bean.trans_vehicle_name);
        mTvInvoiceMoney.setText("￥" + FormatUtils.fenToYuan(bean.invoice_amount));
        String desc = bean.waybill_status_text;
        // Resets to the gray style before the status check, so a reused row that last showed
        // status 500 does not stay red.
        mTvStatus.setBackgroundResource(R.drawable.shape_thr_invoice_apply_status_gray);
        mTvStatus.setTextColor(context.getResources().getColor(net.talsatix.service.R.color.text_light_dark));
        // Only waybill_status 500 gets the red text and background; every other status keeps the
        // gray reset above.
        if (bean.waybill_status == 500) {
            mTvStatus.setTextColor(context.getResources().getColor(R.color.red));
            mTvStatus.setBackgroundResource(R.drawable.shape_thr_invoice_apply_status_red);
        }
        mTvStatus.setText(desc);
        rootView.setOnClickListener(this);

        // The checked state comes from the adapter rather than the view, because a reused row
        // still holds the previous bean's check state.
        mCbCheck.setChecked(adapter.getSelectedWaybillNos().contains(waybillNo));
    }

    @OnClick(R.id.cb_check)
    public void onViewClicked() {
        // CompoundButton toggles itself before calling the click listener, so isChecked already
        // gives the new state here.
        if(mCbCheck.isChecked()){
            adapter.addWaybill(waybillNo);
        }else{
            adapter.removeWaybill(waybillNo);
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the context field of the ViewHolder base to start the detail screen, keyed by
        // "waybill_no".
        Intent intent = new Intent(context, ThrWaybillDetailActivity.class);
        intent.putExtra("waybill_no", waybillNo);
        context.startActivity(intent);
    }
}
