/*
 * Feeds tax lines to ThrApplyInvoiceTaxHolder rows for the invoice application screen.
 */
package ixvedor.adapter;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;

import ixvedor.bean.ThrTaxrateBean;
import ixvedor.holder.ThrApplyInvoiceTaxHolder;

/**
 * 申请开票填写税点适配器
 */
public class ThrTaxRateAdapter extends ViewHolderAdapter<ThrTaxrateBean.TotalTaxListBean> {
    @Override
    protected ViewHolder createHolder(int type) {
        // Built without an adapter reference.
        return new ThrApplyInvoiceTaxHolder();
    }
}
