/*
 * Pages through transaction records for one holderType. The constructor sets up a list view and
 * adapter and asks the presenter for page 1, and the refresh and load-more callbacks request page
 * 1 or the page after the current one. showResult receives each page with the refresh flag,
 * replaces or appends the items, and keeps load-more enabled only while a full page of 20 arrives.
 */
package net.talsatix.consignor.adapter;

import android.content.Context;

import java.util.List;

import net.talsatix.consignor.bean.TransactionRecordBean;
import net.talsatix.consignor.presenter.TransactionRecordPresenter;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.LoadingPager;
import net.talsatix.consignor.view.XListView;

public class TransactionRecordPager extends LoadingPager {
	private int page;
	private final int holderType;
	private final TransactionRecordPresenter presenter;
	private final XListView listView;
	private final TransactionRecordAdapter adapter;

	public TransactionRecordPager(Context context, int holderType, TransactionRecordPresenter
			presenter) {
		super(context);
		this.holderType = holderType;
		this.page = 1;
		this.presenter = presenter;
		this.listView = new XListView(getContext());
		this.adapter = new TransactionRecordAdapter(this.holderType);
		this.listView.setAdapter(adapter);
		setContentView(listView);
		listView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				page = 1;
				TransactionRecordPager.this.presenter.loadTransactions(TransactionRecordPager.this.holderType, page,
						20, true);
			}

			@Override
			public void onLoadMore() {
				// page advances only when the next page arrives, so a failed load-more asks for it
				// again.
				TransactionRecordPager.this.presenter.loadTransactions(TransactionRecordPager.this.holderType, page + 1,
						20, false);
			}
		});
		this.presenter.loadTransactions(this.holderType, page, 20, true);
	}

	/**
	 * On a load-more result, page moves up by one, for example from 2 to 3, so the next load-more
	 * requests page 4; a refresh leaves page at the value onRefresh set.
	 */
	public void showResult(List<TransactionRecordBean.DataBean> list, boolean isRefresh) {
		setState(3);
		if (isRefresh) {
			if (list.size() == 0) {
				setState(0);
			}
			adapter.resetItems(list);
			listView.setRefreshTime(FormatUtils.currentTimeHourMinute());
		} else {
			page++;
			adapter.appendPage(list);
		}
		listView.stopRefresh();
		listView.stopLoadMore();

		if (list.size() < 20) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
	}

	@Override
	protected void onRetry() {
		// Retry reloads the current page with the refresh flag true, so its items replace the
		// list.
		presenter.loadTransactions(holderType, page, 20, true);
	}

}
