/*
 * Feeds bank-card rows to a list, keeping one BankCardListHolder per row view. A new holder is
 * built only when the list has no view to recycle, and the current item is rebound on every call.
 */
package net.talsatix.consignor.adapter;

import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.base.ArrayPagingAdapter;
import net.talsatix.consignor.bean.BankCardListBean;
import net.talsatix.consignor.holder.BankCardListHolder;

/**
 * 银行卡列表适配器
 */
public class BankCardListAdapter extends ArrayPagingAdapter<BankCardListBean.DataBean> {

	public View getView(int position, View convertView, ViewGroup parent) {

		BankCardListHolder holder;

		if (convertView == null) {
			holder = new BankCardListHolder();
			holder.init(parent.getContext(), position);
		} else {
			holder = (BankCardListHolder) convertView.getTag();
		}
		holder.bindData(items.get(position));
		return holder.getRootView();
	}
}
