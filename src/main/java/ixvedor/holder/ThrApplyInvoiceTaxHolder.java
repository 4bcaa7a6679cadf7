/*
 * Row showing one tax entry: the tax name, and its amount. The amount arrives as a string of
 * hundredths and is displayed with a "￥" prefix and two decimals.
 */
package ixvedor.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import java.math.BigDecimal;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;

import ixvedor.bean.ThrTaxrateBean;

public class ThrApplyInvoiceTaxHolder extends ViewHolder<ThrTaxrateBean.TotalTaxListBean>{

    @Bind(R.id.tv_tax_type)
    TextView mTvTaxType;
    @Bind(R.id.tv_money)
    TextView mTvMoney;

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_thr_apply_invoce_tax,null);
    }

    @Override
    public void bindData(ThrTaxrateBean.TotalTaxListBean bean) {
        mTvTaxType.setText(bean.tax_name);
        mTvMoney.setText("￥"+formatAmount(bean.tax_amount));
    }
    /**
     * Divides by 100 at scale 2 with half-up rounding. For example, "12345" becomes "123.45", "5"
     * becomes "0.05" and "12345.6" becomes "123.46". A null string throws NullPointerException,
     * and a non-numeric one throws NumberFormatException.
     */
    private String formatAmount(String s) {
        return new BigDecimal(s).divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
