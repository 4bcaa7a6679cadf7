/*
 * Shows one tax line in a tax payment list: createView inflates the row layout without attaching
 * it to the parent, and bind writes the tax name with its rate and the amount converted from fen
 * to yuan.
 */
package noship.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;

import noship.base.ItemBinder;
import noship.bean.TaxPayInfoBean;

public class TaxApplyPayHolder extends ItemBinder<TaxPayInfoBean.DataBean.ListsBean> {

    @Bind(R.id.tv_tax_type)
    TextView mTvTaxType;
    @Bind(R.id.tv_money)
    TextView mTvMoney;

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noship_waybill_tax_pay_info,parent,false);
    }

    @Override
    public void bind(TaxPayInfoBean.DataBean.ListsBean bean) {
        String tax_name = bean.tax_name;
        String tax_rate_text = bean.tax_rate_text;
        long tax_amount = bean.tax_amount;

        // The rate text is wrapped in brackets with a percent sign, so name N and rate 9 show as
        // N(9%).
        mTvTaxType.setText(tax_name + "(" + tax_rate_text + "%)");
        // tax_amount holds fen as a long.
        mTvMoney.setText(FormatUtils.fenToYuan(tax_amount));
    }
}
