/*
 * Supplies bid-notice rows by giving ViewHolderAdapter a new BidNoticeListHolder each time one is
 * requested. The position argument is ignored, and the base class drives creation and binding.
 */
package net.talsatix.consignor.adapter;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.BidNoticeItemBean;
import net.talsatix.consignor.holder.BidNoticeListHolder;

/**
 * 竞标通知列表适配器
 */
public class BidNoticeListAdapter extends ViewHolderAdapter<BidNoticeItemBean.DataBean> {
	@Override
	protected ViewHolder createHolder(int position) {
		return new BidNoticeListHolder();
	}
}
