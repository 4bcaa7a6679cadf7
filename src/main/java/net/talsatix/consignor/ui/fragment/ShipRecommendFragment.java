/*
 * Shows a paged list of recommended ships for one goods id, which is read from the hosting
 * ShipRecommendActivity. createView inflates and binds the views, injects the presenter and wires
 * the list. initData asks the presenter for the first page, and the presenter reports back through
 * onDataLoaded. Pull-to-refresh and load-more call the same presenter method with different flag
 * pairs, and every result passes through onDataLoaded, which clears, appends and stops the list
 * indicators. Tapping a row opens ship detail, and a result code of 200 from any started activity
 * triggers a refresh.
 */
package net.talsatix.consignor.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import net.talsatix.consignor.R;
import net.talsatix.consignor.injection.ShipRecommendFragmentInjector;
import net.talsatix.consignor.module.ShipRecommendFragmentFactory;
import net.talsatix.consignor.adapter.ShipRecommendAdapter2;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.presenter.ShipRecommendFragmentPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.ShipDetailActivity;
import net.talsatix.consignor.ui.activity.ShipRecommendActivity;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

import com.analytics.agent.AnalyticsAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 船舶推荐列表页面.
 */
public class ShipRecommendFragment extends LoadFragment implements
        AdapterView.OnItemClickListener, EmptyView.OnEmptyButtonClickListener,
        XListView.XListViewListener {


    @Inject
    ShipRecommendFragmentPresenter presenter;

    @Bind(R.id.listview)
    XListView mListview;
    @Bind(R.id.emptyView)
    EmptyView emptyView;
    /**
     * Accumulates loaded pages; it is emptied only when onDataLoaded receives a refresh result.
     */
    private ShipRecommendAdapter2 adapter;
    /**
     * Read once in createView and reused for every load and for the detail screen's extras.
     */
    private String goodsId;


    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shiprecommend_local, null);
        // Binding must come before initListView, which dereferences mListview and emptyView.
        // Injection must come before initData, which uses presenter.
        ButterKnife.bind(this, view);
        ShipRecommendFragmentInjector.builder().setComponent(new ShipRecommendFragmentFactory(this)).build().inject(this);
        // The cast requires the host to be a ShipRecommendActivity; any other host throws
        // ClassCastException here.
        goodsId = ((ShipRecommendActivity) getActivity()).onSelectionChanged();
        initListView();

        return view;
    }


    private void initListView() {
        adapter = new ShipRecommendAdapter2(getActivity());
        mListview.setXListViewListener(this);
        mListview.setPullLoadEnable(true);
        emptyView.setOnEmptyButtonOnClick(this);
        mListview.setEmptyView(emptyView);
        mListview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The three callers use distinct flag pairs: (true,false) here, (false,true) in onRefresh
        // and (false,false) in onLoadMore.
        presenter.loadRecommendList(goodsId, true, false);
    }

    /**
     * A refresh clears old rows before appending. A page shorter than 20 is treated as the last
     * page: 15 rows turn load-more off, while 20 keep it on. The item click listener is detached
     * while the adapter is empty.
     */
    public void onDataLoaded(boolean isRefresh, List<ShipRecommendBean.DataBean> ships) {
        if (isRefresh) {
            mListview.setRefreshTime(FormatUtils.currentTimeHourMinute());
            adapter.clearItems();
        }

        if (ships.size() < 20) {
            mListview.setPullLoadEnable(false);
        } else {
            mListview.setPullLoadEnable(true);
        }

        adapter.appendPage(ships);

        if (adapter.getCount() == 0) {
            mListview.setOnItemClickListener(null);
        } else {
            mListview.setOnItemClickListener(this);
        }
        stopListViewLoading();

        setState(LoadState.SUCCESS);
    }


    /**
     * Both indicators are stopped, so one method serves whichever gesture started the load.
     */
    public void stopListViewLoading() {
        mListview.stopLoadMore();
        mListview.stopRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadRecommendList(goodsId, false, true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadRecommendList(goodsId, false, false);
    }

    @Override
    public void onEmptyButtonOnClick() {
        // Posts an EventBus message of type 504 with object 1, then opens MainActivity.
        EventBusMsgEntity busEntity = new EventBusMsgEntity();
        busEntity.setMsgType(504);
        busEntity.setMsgObj(1);
        EventBus.getDefault().post(busEntity);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
    }

    public void enableLoadMore() {
        mListview.setPullLoadEnable(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by one from adapter indices. Position 1 maps to item 0,
        // position 0 maps to nothing, and a position above the adapter count is rejected.
        int index = position - 1;
        if (index >= 0 && position <= adapter.getCount()) {
            Intent intent = new Intent(getActivity(), ShipDetailActivity.class);
            ShipRecommendBean.DataBean dataBean = adapter.getItem(index);
            intent.putExtra("ship_id", dataBean.getShip_id());
            intent.putExtra("goods_id", goodsId);
            intent.putExtra("page_coming", 0);
            // Request code 100; onActivityResult inspects only the result code.
            startActivityForResult(intent, 100);
            AnalyticsAgent.onEvent(getActivity(), "17101");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 200) {
            onRefresh();
        }
    }
}
