/*
 * Shows the user's joined bids as a paged pull-to-refresh list and opens a bid's detail screen on
 * tap. createView builds the list and wires refresh and load-more to presenter.loadJoinBids with
 * pageIndex, while initData loads page 1 under the loading state. Results come back through
 * showData, where clean replaces the rows and otherwise appends them, or through showError. A
 * detail screen that finishes with RESULT_OK reloads the list from page 1.
 */
package net.talsatix.consignor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.JoinBidListAdapter;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.bean.JoinBidItemBean;
import net.talsatix.consignor.presenter.JoinBidPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.BidShipDetailActivity;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;

public class JoinBidFragment extends LoadFragment implements AdapterView.OnItemClickListener {
	private JoinBidPresenter presenter;
	private JoinBidListAdapter adapter;
	private XListView listView;
	/**
	 * Page number passed to the presenter; refresh and initData reset it to 1, and each load-more
	 * adds one.
	 */
	private int pageIndex = 1;


	@Override
	public View createView(LayoutInflater inflater) {
		presenter = new JoinBidPresenter(this);
		adapter = new JoinBidListAdapter();
		listView = new XListView(getActivity());
		listView.setDivider(null);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
        listView.setBackgroundColor(getResources().getColor(R.color.colorBackGround));
		listView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				pageIndex = 1;
				presenter.loadJoinBids(pageIndex);
			}

			@Override
			public void onLoadMore() {
				pageIndex++;
				presenter.loadJoinBids(pageIndex);
			}
		});
		return listView;
	}

	@Override
	public void initData() {
		setState(LoadState.LOADING);
		pageIndex = 1;
		presenter.loadJoinBids(pageIndex);
	}

	public void notifyDataChanged() {
		// Does nothing before createView has made the adapter, or while mVisible is false.
		if (adapter == null || !mVisible) return;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List position 0 is not an adapter row, so position p maps to adapter row p - 1: a tap at
		// position 1 opens row 0, and any position outside 1..getCount() is ignored.
		if (position < 1 || position > adapter.getCount()) return;
		Intent intent = new Intent(getActivity(), BidShipDetailActivity.class);
		JoinBidItemBean.DataBean item = adapter.getItem(position - 1);
		intent.putExtra("ship_bid_no", item.ship_bidno);
		startActivityForResult(intent, 100);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			initData();
		}
	}

	public void showData(List<JoinBidItemBean.DataBean> data, boolean clean) {
		if (clean && data.size() == 0) {
			listView.setRefreshTime(FormatUtils.currentTimeHourMinute());
			showEmptyMessage("暂无竞标信息");
			return;
		}
		if (clean) {
			listView.setRefreshTime(FormatUtils.currentTimeHourMinute());
			adapter.resetItems(data);
		} else {
			adapter.appendPage(data);
		}
		// A page shorter than 20 rows is taken as the last one: 13 rows turns pull-to-load off,
		// while 20 rows leaves it on.
		if (data.size() < 20) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		setState(LoadState.SUCCESS);
		stopRefreshAndLoad();
	}

	public void stopRefreshAndLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}


	public void showError() {
		setState(LoadState.ERROR);
	}
}
