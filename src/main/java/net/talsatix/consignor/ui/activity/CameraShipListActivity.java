/*
 * Lists the ships that have cameras and opens the camera list for the tapped ship. Each onResume
 * or pull-to-refresh clears the search box and asks the presenter for the list. onShipListLoaded
 * then stores the full list, copies it into filteredShips, and shows either the list or the empty
 * view. A search box appears only when there are more than ten ships. It filters by a substring of
 * the ship name into filteredShips, the list the adapter shows and onItemClick indexes.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.CameraShipListAdapter;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.CameraShipListBean;
import net.talsatix.consignor.presenter.CameraShipListPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.view.ClearEditText;

/**
 * 描述：实时视频中的船名列表界面
 */
public class CameraShipListActivity extends LoadActivity implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {


    @Bind(R.id.lv_camera)
    ListView mLvCamera;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @Bind(R.id.ll_emptyView)
    LinearLayout mLlEmptyView;
    @Bind(R.id.camera_search_container)
    LinearLayout mCameraSearchContainer;
    @Bind(R.id.et_camera_ship_search)
    ClearEditText mEtCameraShipSearch;
    @Bind(R.id.ll_no_result)
    LinearLayout mLlNoResult;

    private CameraShipListPresenter presenter;
    private CameraShipListAdapter adapter;
    /**
     * Full list from the last response; null until the first response arrives and non-null after
     * it.
     */
    private List<CameraShipListBean.DataBean> shipList;
    /**
     * Rows currently shown. The same list object is cleared and refilled rather than replaced, and
     * onItemClick reads from it, so it must stay in step with the adapter.
     */
    private List<CameraShipListBean.DataBean> filteredShips;

    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_camera_ship_list, null);
    }

    @Override
    protected void loadData() {
        presenter = new CameraShipListPresenter(this);
        filteredShips = new ArrayList<>();
        adapter = new CameraShipListAdapter();
        mLvCamera.setAdapter(adapter);
        setState(LoadState.LOADING);

        mSrlRefresh.setOnRefreshListener(this);
        mLvCamera.setOnItemClickListener(this);

        mEtCameraShipSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text changes before the first response are ignored because there is nothing to
                // filter yet.
                if (shipList == null) return;
                //先清空过滤结果
                filteredShips.clear();

                String keyword = s.toString();
                // When checkString returns true for the keyword, the filter is dropped and the
                // whole list is shown again.
                if (checkString(keyword)) {
                    filteredShips.clear();
                    filteredShips.addAll(shipList);
                    adapter.resetItems(filteredShips);
                    //要去隐藏搜索不到界面
                    mLlNoResult.setVisibility(View.GONE);
                    return;
                }

                for (CameraShipListBean.DataBean shipBean : shipList) {
                    // Matching is a case-sensitive substring test: for example, keyword "Star"
                    // matches "Ocean Star 1" but not "OCEAN STAR".
                    if (shipBean.ship_name.contains(keyword)) {
                        filteredShips.add(shipBean);
                    }
                }
                adapter.resetItems(filteredShips);
                // The no-result panel is shown only when the keyword matched no ship.
                mLlNoResult.setVisibility(filteredShips.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    protected String onClearHistory() {
        return "船载视频";
    }

    /**
     * Passes a fixed service number to the base class's onReserveCancel; the view argument is not
     * used.
     */
    @OnClick(R.id.tv_call_service)
    public void onViewClicked(View view) {
        //拨打客服电话
        this.onReserveCancel("000-00000000");
    }

    private void reloadShips() {
        // setText("") fires afterTextChanged, which resets the shown rows to the current shipList,
        // so an old filter is not kept across the reload.
        mEtCameraShipSearch.setText("");
        presenter.loadCameraShipList();
    }

    public void onShipListLoaded(CameraShipListBean shipListBean) {
        mSrlRefresh.setRefreshing(false);

        // A null data field becomes an empty list, so shipList is non-null from here on.
        this.shipList = shipListBean.data != null ? shipListBean.data : new ArrayList<CameraShipListBean.DataBean>();

        // 用新数据重置过滤结果
        filteredShips.clear();
        // The filter is reset to the full list; reloadShips already cleared the search text before
        // the request.
        filteredShips.addAll(shipList);

        setState(LoadState.SUCCESS);
        // An empty result hides the refresh layout, and the list with it, and shows the empty view
        // instead.
        if (shipList == null || shipList.size() == 0) {
            mLlEmptyView.setVisibility(View.VISIBLE);
            mSrlRefresh.setVisibility(View.GONE);
        } else {
            mLlEmptyView.setVisibility(View.GONE);
            mSrlRefresh.setVisibility(View.VISIBLE);
        }

        // The search box appears only above ten ships: 11 ships show it, 10 hide it.
        if (shipList.size() > 10) {
            mCameraSearchContainer.setVisibility(View.VISIBLE);
        } else {
            //否则隐藏搜索框
            mCameraSearchContainer.setVisibility(View.GONE);
        }

        // Handing filteredShips to the adapter keeps the displayed rows and onItemClick's lookups
        // on the same list.
        adapter.resetItems(filteredShips);
    }

    @Override
    public void onRefresh() {
        reloadShips();
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes filteredShips, not shipList, because the adapter shows the filtered
        // rows.
        CameraShipListBean.DataBean shipBean = filteredShips.get(position);
        //传递数据到下一个Activity
        Intent intent = new Intent(this, CameraListActivity.class);
        // This key must match the one CameraListActivity reads in loadData.
        intent.putExtra("camera_ship_name", shipBean.ship_name);
        startActivity(intent);
    }

    /**
     * Public hook that puts the screen into the error state; no code in this class calls it.
     */
    public void onSelectionChanged() {
        setState(LoadState.ERROR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次回到界面都刷新列表
        this.onRefresh();
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
