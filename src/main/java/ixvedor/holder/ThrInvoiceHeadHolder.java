/*
 * Shows one invoice head in a list row and reacts to taps on the row or on its checkbox. bindData
 * copies the bean into the bound views and keeps the taxowner id for a later tap. On a row tap,
 * onClick opens the detail screen with that id; on a checkbox tap, it tells the shared adapter
 * which position is now selected.
 */
package ixvedor.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;

import ixvedor.activity.ThrInvoiceHeadDetailActivity;
import ixvedor.adapter.ThrInvoiceHeadAdapter;
import ixvedor.bean.ThrInvoiceHeadBean;

public class ThrInvoiceHeadHolder extends ViewHolder<ThrInvoiceHeadBean.DataBean> implements View.OnClickListener {

    private int taxHeadId;
    private ThrInvoiceHeadAdapter adapter;


    @Bind(R.id.tv_company_name)
    TextView mTvCompanyName;
    @Bind(R.id.tv_receive_people)
    TextView mTvReceivePeople;
    @Bind(R.id.cb_check)
    CheckBox mCbCheck;

    /**
     * All rows share this adapter, which decides whether checkboxes are shown and records the
     * selected position.
     */
    public ThrInvoiceHeadHolder(ThrInvoiceHeadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_thr_invoice_head,null);
    }

    @Override
    public void bindData(ThrInvoiceHeadBean.DataBean bean) {
        taxHeadId = bean.taxowner_id;
        mTvCompanyName.setText(bean.invoice_title);
        mTvReceivePeople.setText("发票收件人："+bean.recipients_name);
        mCbCheck.setChecked(bean.isChecked);

        rootView.setOnClickListener(this);
        mCbCheck.setOnClickListener(this);
        // The flag is read on every bind, so a change to the adapter's selectable flag shows up as
        // rows are rebound.
        mCbCheck.setVisibility(adapter.isSelectable() ? View.VISIBLE : View.GONE);  // 是否显示Checkbox
    }

    @Override
    public void onClick(View view) {
        if (view == rootView) {
            Intent intent = new Intent(context,ThrInvoiceHeadDetailActivity.class);
            intent.putExtra("tax_head_id", taxHeadId);
            context.startActivity(intent);
        }else if(view == mCbCheck){
            adapter.setSelectedPosition(position);
        }
    }
}
