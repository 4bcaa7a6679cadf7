/*
 * Shows bid notices in a pull-to-refresh list that loads one page at a time. Refreshing resets
 * mPage to 1 and reloads, and load-more increments mPage before asking the presenter. The
 * presenter replies with showNotices, whose refresh flag chooses between replacing and appending
 * the items, or with showError. Any page with fewer than 20 items turns load-more off.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.BidNoticeListAdapter;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.BidNoticeItemBean;
import net.talsatix.consignor.presenter.BidNoticePresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;

public class BidNoticeActivity extends LoadActivity {
	private BidNoticePresenter mPresenter;
	private XListView mListView;
	/**
	 * 1-based number of the page most recently requested from the presenter.
	 */
	private int mPage = 1;
	private BidNoticeListAdapter mAdapter;

	@Override protected View createContentView2() {
		mPresenter = new BidNoticePresenter(this);
		mListView = new XListView(this);
		mListView.setDivider(null);
		mAdapter = new BidNoticeListAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setBackgroundColor(getResources().getColor(R.color.colorBackGround));
		mListView.setXListViewListener(new XListView.XListViewListener() {
			@Override public void onRefresh() {
				loadFirstPage();
			}

			@Override public void onLoadMore() {
				// Pre-increment, so the first load-more after page 1 requests page 2.
				mPresenter.loadBidNotices(++mPage);
			}
		});
		return mListView;
	}

	@Override protected void loadData() {
		setState(LoadState.LOADING);
		loadFirstPage();
	}

	private void loadFirstPage() {
		mPage = 1;
		mPresenter.loadBidNotices(mPage);
	}

	public void showNotices(List<BidNoticeItemBean.DataBean> list, boolean refresh) {
		mListView.setRefreshTime(FormatUtils.currentTimeHourMinute());

		// Only an empty refresh result switches to the empty state; an empty later page falls
		// through, appends nothing and turns load-more off.
		if (refresh && list.size() == 0) {
			setState(LoadState.EMPTY);
			return;
		}

		if (refresh) {
			mAdapter.resetItems(list);
		} else {
			mAdapter.appendPage(list);
		}

		// A page shorter than 20 items is the last one
		if (list.size() < 20) {
			// For example, a page of 19 items turns load-more off, while 20 items keep it on.
			mListView.setPullLoadEnable(false);
		} else {
			mListView.setPullLoadEnable(true);
		}

		setState(LoadState.SUCCESS);
		// Stops both the refresh and load-more indicators whichever action started the request.
		finishLoading();
	}

	@Override protected String onClearHistory() {
		return "竞标公告";
	}

	@Override public boolean isShowBack() {
		return true;
	}

	public void finishLoading() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}

	public void showError() {
		setState(LoadState.ERROR);
	}
}
