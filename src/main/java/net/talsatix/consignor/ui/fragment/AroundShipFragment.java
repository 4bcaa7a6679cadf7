/*
 * Shows a pull-to-refresh, pageable list of ships near one goods item, inside a
 * ShipRecommendActivity host. createView binds the views, injects the presenter, reads the goods
 * id from the host and wires up the list. initData, onRefresh and onLoadMore each ask the
 * presenter to load for that goods id, each with a different pair of flags. The presenter answers
 * through showShipList or stopRefreshAndLoad. Tapping a ship opens its detail screen, and a result
 * code of 200 from that screen triggers a refresh.
 */
package net.talsatix.consignor.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.ShipRecommendAdapter;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.injection.AroundShipFragmentInjector;
import net.talsatix.consignor.module.AroundShipFragmentFactory;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.presenter.AroundShipPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.ShipDetailActivity;
import net.talsatix.consignor.ui.activity.ShipRecommendActivity;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

import com.analytics.agent.AnalyticsAgent;

import org.greenrobot.eventbus.EventBus;

public class AroundShipFragment extends LoadFragment implements AdapterView.OnItemClickListener,EmptyView.OnEmptyButtonClickListener,
XListView.XListViewListener {

  @Bind(R.id.listview) XListView mListview;
  private ShipRecommendAdapter shipAdapter;
  /**
   * Only the injector in createView fills this field; nothing else in this class assigns it, so
   * initData relies on that injection.
   */
  AroundShipPresenter presenter;
  @Bind(R.id.emptyView) EmptyView mEmptyView;
  private String goodsId;

  @Override public View createView(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_shiprecommend_around, null);
    // Binding must come before initViews, which uses mListview and mEmptyView.
    ButterKnife.bind(this, view);
    AroundShipFragmentInjector.builder().module(new AroundShipFragmentFactory(this)).
        build().inject(this);
    // The cast throws ClassCastException if the fragment is attached to any other activity.
    goodsId = ((ShipRecommendActivity) getActivity()).onSelectionChanged();
    initViews();
    return view;
  }

  private void initViews() {
    shipAdapter = new ShipRecommendAdapter(getActivity());
    mEmptyView.setOnEmptyButtonOnClick(this);
    mListview.setEmptyView(mEmptyView);
    mListview.setPullLoadEnable(true);
    mListview.setXListViewListener(this);
    mListview.setAdapter(shipAdapter);

  }

  @Override public void initData() {
    presenter.loadAroundShips(goodsId, true, false);
  }

  @Override public void onRefresh() {
    presenter.loadAroundShips(goodsId, false, true);
  }

  @Override public void onLoadMore() {
    presenter.loadAroundShips(goodsId, false, false);
  }

  /**
   * With isRefresh set, the refresh time is updated and old rows are dropped before the new page
   * is appended; otherwise the page is added to what is already shown. A batch under 20 rows, such
   * as 12, turns pull-to-load off, while 20 or more keeps it on. Item clicks are wired only while
   * the adapter holds rows.
   */
  public void showShipList(boolean isRefresh, List<ShipRecommendBean.DataBean> data) {
    if (isRefresh) {
      mListview.setRefreshTime(FormatUtils.currentTimeHourMinute());
      shipAdapter.clearItems();
    }

    if (data.size() < 20) {
      mListview.setPullLoadEnable(false);
    } else {
      mListview.setPullLoadEnable(true);
    }
    shipAdapter.appendPage(data);
    if (shipAdapter.getCount() == 0) {
      mListview.setOnItemClickListener(null);
    } else {
      mListview.setOnItemClickListener(this);
    }
    stopRefreshAndLoad();
    setState(LoadState.SUCCESS);
  }

  /**
   * 停止加载动作
   */
  public void stopRefreshAndLoad() {
    mListview.stopLoadMore();
    mListview.stopRefresh();
  }

  public void enableLoadMore() {
    mListview.setPullLoadEnable(true);
  }

  /**
   * Posts an EventBus message (type 504, object 1) to any subscribers before it opens
   * MainActivity.
   */
  @Override public void onEmptyButtonOnClick() {
    EventBusMsgEntity entity = new EventBusMsgEntity();
    entity.setMsgType(504);
    entity.setMsgObj(1);
    EventBus.getDefault().post(entity);
    startActivity(new Intent(getActivity(),MainActivity.class));
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Turns the list position into an adapter index, so position 3 maps to item 2. A position past
    // the adapter's count is ignored.
    int i = position - 1;
    // position 0 is the list header
    if (i < 0 || position > shipAdapter.getCount()) return;
    Intent intent = new Intent(getActivity(), ShipDetailActivity.class);
    ShipRecommendBean.DataBean item = shipAdapter.getItem(i);
    intent.putExtra("ship_id", item.getShip_id());
    intent.putExtra("goods_id", goodsId);
    intent.putExtra("page_coming", 1);
    // The request code is 100, but onActivityResult checks only the result code.
    startActivityForResult(intent, 100);
    AnalyticsAgent.onEvent(getActivity(), "17410");
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result code of 200 reloads the list with the refresh flags, whatever the request code
    // was.
    if (resultCode == 200) {
      onRefresh();
    }
  }
}
