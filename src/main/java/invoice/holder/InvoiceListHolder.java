/*
 * Fills one invoice-application row from an InvoiceListBean.DataBean and handles its two buttons.
 * bind writes the number, the waybill count, two amounts passed through FormatUtils.fenToYuan with
 * a 元 suffix, the formatted creation time and the status text. It also keeps the item in
 * currentItem. The left button hands the invoice id to the delete listener supplied by the
 * fragment; the right one opens PayTaxActivity with the row's values as extras. A click needs bind
 * to have run first, since currentItem starts as null.
 */
package invoice.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.activity.PayTaxActivity;
import invoice.bean.InvoiceListBean;
import invoice.fragment.InvoiceListFragment;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;

import noship.base.ItemBinder;

/**
 * 发票列表
 */

public class InvoiceListHolder extends ItemBinder<InvoiceListBean.DataBean> {

    @Bind(R.id.tv_order_num)
    TextView mTvOrderNum;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;
    @Bind(R.id.tv_money_tips)
    TextView mTvMoneyTips;
    @Bind(R.id.tv_invoice_amount_tax)
    TextView mTvInvoiceAmountTax;
    @Bind(R.id.tv_tax_amount)
    TextView mTvTaxAmount;
    @Bind(R.id.tv_apply_date)
    TextView mTvApplyDate;
    @Bind(R.id.btn_left)
    Button mBtnLeft;
    @Bind(R.id.btn_right)
    Button mBtnRight;
    @Bind(R.id.llBtnContainer)
    LinearLayout mLlBtnContainer;
    /**
     * Last item passed to bind. The click handler reads it, so it matches the data currently shown
     * in this reused row.
     */
    private InvoiceListBean.DataBean currentItem;
    /**
     * May be null, in which case the left button does nothing.
     */
    private final InvoiceListFragment.OnInvoiceDeleteClickListener deleteListener;

    public InvoiceListHolder(InvoiceListFragment.OnInvoiceDeleteClickListener listener) {
        deleteListener = listener;
    }

    @Override
    protected View createView(ViewGroup parent) {

        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_list, null);
    }

    @Override
    public void bind(InvoiceListBean.DataBean data) {
        currentItem = data;
        mTvOrderNum.setText(data.apply_invoiceno);
        mTvWaybillNum.setText(data.waybill_cnt);
        mTvInvoiceAmountTax.setText(FormatUtils.fenToYuan(data.invoice_amount) + "元");
        mTvTaxAmount.setText(FormatUtils.fenToYuan(data.taxable_amount) + "元");
        mTvApplyDate.setText(FormatUtils.formatSecondTime(data.create_time));
        mTvStatus.setText(data.invoice_status_text);
        // Status 40 shows the tip. Every other status sets an empty string, so a reused row does
        // not keep the previous tip.
        mTvMoneyTips.setText(data.invoice_status == 40 ? "税金已退回" : "");
        // Buttons appear only for status 40 or 0. For example, status 20 hides the whole container
        // with GONE.
        mLlBtnContainer.setVisibility(data.invoice_status == 40 || data.invoice_status == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (deleteListener != null)
                    deleteListener.onInvoiceDeleteClick(currentItem.invoice_id);
                break;
            case R.id.btn_right:
                Intent intent = new Intent(context, PayTaxActivity.class);
                intent.putExtra("invoice_id", currentItem.invoice_id);
                intent.putExtra("apply_invoiceno", currentItem.apply_invoiceno);
                // The activity receives display strings (the formatted date and converted
                // amounts), not the raw time and amount values.
                intent.putExtra("apply_date", FormatUtils.formatSecondTime(currentItem.create_time));
                intent.putExtra("contain_tax_amount", FormatUtils.fenToYuan(currentItem.invoice_amount));
                intent.putExtra("tax_amount", FormatUtils.fenToYuan(currentItem.taxable_amount));
                context.startActivity(intent);
                break;
        }
    }
}
