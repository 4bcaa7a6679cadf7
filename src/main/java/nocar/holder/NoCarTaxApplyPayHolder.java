/*
 * Renders one line of the tax payment breakdown: the tax name with its rate, and the amount
 * formatted from a long value. The view is inflated into its parent without being attached.
 */
package nocar.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;

import nocar.bean.NoCarTaxPayInfoBean;

import noship.base.ItemBinder;

/**
 * @describe 金额明细
 */

public class NoCarTaxApplyPayHolder extends ItemBinder<NoCarTaxPayInfoBean.DataBean.ListsBean> {

    @Bind(R.id.tv_tax_type)
    TextView mTvTaxType;
    @Bind(R.id.tv_money)
    TextView mTvMoney;

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noship_waybill_tax_pay_info,parent,false);
    }

    @Override
    public void bind(NoCarTaxPayInfoBean.DataBean.ListsBean data) {
        String name = data.tax_name;
        String tax_rate = data.tax_rate_text;
        long tax_amount = data.tax_amount;
        // The rate text is shown as it comes, wrapped in brackets with a percent sign, for example
        // name "X" and rate "9" give "X(9%)".
        mTvTaxType.setText(name+"("+tax_rate+"%)");
        // The raw long amount is not shown. FormatUtils.fenToYuan converts it to text first.
        mTvMoney.setText(FormatUtils.fenToYuan(tax_amount));
    }
}
