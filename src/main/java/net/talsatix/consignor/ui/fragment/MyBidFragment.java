/*
 * Lists the user's own bids in a paged pull-to-refresh list and opens a goods bid detail screen on
 * tap. createView wires refresh and load-more to presenter.loadMyBids with pageIndex, and initData
 * loads page 1 under the loading state. The presenter's rows arrive through showData, where clean
 * selects replacing over appending, or failure arrives through showError. A detail screen that
 * finishes with RESULT_OK triggers a fresh load from page 1.
 */
package net.talsatix.consignor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.MyBidAdapter;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.bean.MyBidItemBean;
import net.talsatix.consignor.presenter.MyBidPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.BidGoodsDetailActivity;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;

public class MyBidFragment extends LoadFragment implements AdapterView.OnItemClickListener {
	private MyBidPresenter presenter;
	private MyBidAdapter adapter;
	private XListView listView;
	private int pageIndex = 1;

	@Override
	public View createView(LayoutInflater inflater) {
		presenter = new MyBidPresenter(this);
		adapter = new MyBidAdapter();
		listView = new XListView(getActivity());
		listView.setDivider(null);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
        listView.setBackgroundColor(getResources().getColor(R.color.colorBackGround));
		listView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				pageIndex = 1;
				presenter.loadMyBids(pageIndex);
			}

			@Override
			public void onLoadMore() {
				// Asks for the next page; the refresh handler above resets the counter to 1, so a
				// refresh after several load-mores starts over.
				pageIndex++;
				presenter.loadMyBids(pageIndex);
			}
		});
		return listView;
	}

	@Override
	public void initData() {
		setState(LoadState.LOADING);
		pageIndex = 1;
		presenter.loadMyBids(pageIndex);
	}

	public void notifyDataChanged() {
		if (adapter == null || !mVisible) return;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is skipped and position p reads adapter row p - 1, so the last valid tap is
		// at position getCount().
		if (position < 1 || position > adapter.getCount()) return;
		Intent intent = new Intent(getActivity(), BidGoodsDetailActivity.class);
		MyBidItemBean.DataBean item = adapter.getItem(position - 1);
		intent.putExtra("goods_bid_no", item.goods_bidno);
		startActivityForResult(intent, 200);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked; RESULT_OK alone reloads the first page.
		if (resultCode == Activity.RESULT_OK) {
			initData();
		}
	}

	public void showData(List<MyBidItemBean.DataBean> data, boolean clean) {
        listView.setRefreshTime(FormatUtils.currentTimeHourMinute());
		// A clean, empty result shows the empty message and returns without changing the adapter,
		// the pull-load flag or the load state.
		if (clean && data.size() == 0) {
            listView.setRefreshTime(FormatUtils.currentTimeHourMinute());
			showEmptyMessage("暂无标书信息");
			return;
		}
		if (clean) {
            listView.setRefreshTime(FormatUtils.currentTimeHourMinute());
			adapter.resetItems(data);
		} else {
			adapter.appendPage(data);
		}
		// Fewer than 20 rows ends paging: an appended page of 7 rows disables load-more, and a
		// full page of 20 keeps it enabled.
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
