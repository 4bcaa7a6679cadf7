/*
 * Pages through a camera authorization list, asking for 20 items per request: the constructor
 * builds a list view and adapter and starts loading page 1, and the pull-to-refresh callbacks ask
 * the presenter for page 1 again or for the next page. showResult takes each loaded page with the
 * same refresh flag, either replaces or appends the items, and decides whether loading more stays
 * enabled.
 */
package net.talsatix.consignor.adapter;

import android.content.Context;

import java.util.List;

import net.talsatix.consignor.bean.CameraAccreditListBean;
import net.talsatix.consignor.presenter.CameraAccreditPresenter;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.LoadingPager;
import net.talsatix.consignor.view.XListView;

public class CameraAccreditPager extends LoadingPager {
	private final int accreditType;
	private final int ownerId;
	private final CameraAccreditPresenter presenter;
	private int page;
	private final XListView listView;
	private final CameraAccreditAdapter adapter;


	public CameraAccreditPager(
			Context context, int accreditType, int ownerId, CameraAccreditPresenter presenter) {
		super(context);
		this.accreditType = accreditType;
		this.ownerId = ownerId;
		this.page = 1;
		this.presenter = presenter;
		listView = new XListView(getContext());
		adapter = new CameraAccreditAdapter(this.accreditType, this.presenter);
		listView.setAdapter(adapter);
		setContentView(listView);
		listView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				page = 1;
				CameraAccreditPager.this.presenter.loadAccreditList(CameraAccreditPager.this.accreditType,
						CameraAccreditPager.this.ownerId, page, 20, true);
			}

			@Override
			public void onLoadMore() {
				CameraAccreditPager.this.presenter.loadAccreditList(CameraAccreditPager.this.accreditType,
						CameraAccreditPager.this.ownerId, ++page, 20, false);
			}
		});
		this.presenter.loadAccreditList(accreditType, ownerId, page, 20, true);
	}

	/**
	 * isRefresh picks replace versus append. A full page of 20 keeps load-more on, while 13 items
	 * turns it off, and a last page of exactly 20 needs one more, empty load before load-more
	 * turns off.
	 */
	public void showResult(List<CameraAccreditListBean.DataBean> list, boolean isRefresh) {
		// State 3 is set before anything else, and an empty refresh then overrides it with state
		// 0.
		setState(3);
		if (isRefresh) {
			if (list.size() == 0) {
				setState(0);
			}
			adapter.resetItems(list);
			listView.setRefreshTime(FormatUtils.currentTimeHourMinute());
		} else {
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

	/**
	 * Reloads the list from page 1, replacing the items.
	 */
	public void refresh() {
		page = 1;
		presenter.loadAccreditList(accreditType, ownerId, page, 20, true);
	}

	@Override
	public void onRetry() {
		presenter.loadAccreditList(accreditType, ownerId, page, 20, true);
	}
}
