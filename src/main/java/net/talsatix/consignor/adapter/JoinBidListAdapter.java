/*
 * Supplies join-bid rows by giving ViewHolderAdapter a new JoinBidListHolder each time one is
 * requested. The position argument is ignored.
 */
package net.talsatix.consignor.adapter;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.JoinBidItemBean;
import net.talsatix.consignor.holder.JoinBidListHolder;

/**
 * 竞标单列表适配器
 */
public class JoinBidListAdapter extends ViewHolderAdapter<JoinBidItemBean.DataBean> {
	@Override
	protected ViewHolder createHolder(int position) {
		return new JoinBidListHolder();
	}
}
