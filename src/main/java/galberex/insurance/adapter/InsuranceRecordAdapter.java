/*
 * Supplies list rows for insurance records, giving every row a new InsuranceRecordHolder whatever
 * the view type.
 */
package galberex.insurance.adapter;

import galberex.insurance.bean.InsuranceRecordBean;
import galberex.insurance.holder.InsuranceRecordHolder;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;

public class InsuranceRecordAdapter extends ViewHolderAdapter<InsuranceRecordBean.DataBean> {

    @Override
    protected ViewHolder createHolder(int viewType) {
        return new InsuranceRecordHolder();
    }

}
