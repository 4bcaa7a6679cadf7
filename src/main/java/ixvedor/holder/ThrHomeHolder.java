/*
 * RecyclerView row for one invoice application record. bindData shows the application number, the
 * waybill amount, the creation time and the status text, and stores invoice_id for both click
 * paths. Tapping the row opens ThrApplyInvoiceRecordDetailActivity. The commit button, shown only
 * when invoice_status is 40, opens ThrContainWaybillDetailActivity, whose fragment reads the same
 * "invoice_id" extra. The matching view binder fills the fields and wires the button.
 */
package ixvedor.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;

import noship.base.CommRVHolder;

import ixvedor.activity.ThrApplyInvoiceRecordDetailActivity;
import ixvedor.activity.ThrContainWaybillDetailActivity;
import ixvedor.bean.ThrHomeBean;

/**
 * 申请发票记录
 */
public class ThrHomeHolder extends CommRVHolder<ThrHomeBean.DataBean> implements View.OnClickListener {


    @Bind(R.id.tv_apply_id)
    TextView mTvApplyId;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_invoice_money)
    TextView mTvInvoiceMoney;
    @Bind(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @Bind(R.id.btn_commit)
    TextView mBtnCommit;
    /**
     * Set in bindData and read by both click handlers, so it always refers to the bean bound last.
     */
    private int invoiceId;

    public ThrHomeHolder(View rootView) {
        super(rootView);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // 提交按钮，进入包含运单详情
        Intent intent = new Intent(context, ThrContainWaybillDetailActivity.class);
        // The key must match the getIntExtra("invoice_id", 0) in ThrContainWaybillDetailFragment,
        // which otherwise falls back to 0.
        intent.putExtra("invoice_id", invoiceId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // 进入详情
        Intent intent = new Intent(context, ThrApplyInvoiceRecordDetailActivity.class);
        intent.putExtra("invoice_id", invoiceId);
        context.startActivity(intent);
    }

    @Override
    public void bindData(ThrHomeBean.DataBean bean, int position) {
        invoiceId = bean.invoice_id;
        mTvApplyId.setText("申请单号" + bean.apply_invoiceno);
        mTvInvoiceMoney.setText("￥" + FormatUtils.fenToYuan(bean.waybill_amount));
        mTvApplyTime.setText(FormatUtils.formatSecondTime(bean.create_time));
        String desc = bean.invoice_status_text;
        // Resets to the gray style and a hidden button before the status check, so a reused row
        // that last had status 40 does not keep the red style or the button.
        mTvStatus.setBackgroundResource(R.drawable.shape_thr_invoice_apply_status_gray);
        mTvStatus.setTextColor(context.getResources().getColor(net.talsatix.service.R.color.text_light_dark));
        mBtnCommit.setVisibility(View.GONE);
        if (bean.invoice_status == 40) {
            mTvStatus.setTextColor(context.getResources().getColor(R.color.red));
            mTvStatus.setBackgroundResource(R.drawable.shape_thr_invoice_apply_status_red);
            mBtnCommit.setVisibility(View.VISIBLE);
        }
        mTvStatus.setText(desc);
        // The row listener is set on every bind; onClick then reads the invoiceId stored above.
        itemView.setOnClickListener(this);
    }
}
