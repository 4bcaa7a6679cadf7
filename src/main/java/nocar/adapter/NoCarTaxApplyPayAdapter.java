/*
 * Binder list adapter for the tax payment detail list; every row, whatever its view type, gets a
 * new NoCarTaxApplyPayHolder.
 */
package nocar.adapter;

import nocar.bean.NoCarTaxPayInfoBean;
import nocar.holder.NoCarTaxApplyPayHolder;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

/**
 *
 * 税金支付详情列表
 */
public class NoCarTaxApplyPayAdapter extends BinderListAdapter<NoCarTaxPayInfoBean.DataBean.ListsBean> {
  @Override protected ItemBinder createHolder(int viewType) {
    return new NoCarTaxApplyPayHolder();
  }
}
