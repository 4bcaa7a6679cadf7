/*
 * Ship-finder screen showing a paged ship list, three dropdown filter tabs (origin area, goods
 * amount, empty-ship date) and a banner counting newer ships. createView binds views, injects the
 * presenter, registers on EventBus and builds two of the popups; initData requests area data and
 * the first unfiltered page. The filters live in three nullable Integers, where null means no
 * filter, and each reload passes all three to presenter.loadShipList. Results return through
 * onShipsLoaded, which also restarts the new-ship count polling. popupWindow and selectedTab track
 * the one open popup and its tab; the toggle methods, back handling and selection callbacks all
 * share them. onDestroy stops polling and unregisters.
 */
package net.talsatix.consignor.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.talsatix.consignor.R;
import net.talsatix.consignor.injection.component.TodayShipFragmentInjector;
import net.talsatix.consignor.module.TodayShipFragmentFactory;
import net.talsatix.consignor.adapter.ShipRecommendAdapter2;
import net.talsatix.consignor.base.TitleLoadFragment;
import net.talsatix.consignor.bean.Area;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.presenter.TodayShipPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.SearchActivity;
import net.talsatix.consignor.ui.activity.ShipDetailActivity;
import net.talsatix.consignor.utils.DisplayUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.GoodsNumPopupWindow;
import net.talsatix.consignor.view.GuideDialog;
import net.talsatix.consignor.view.NoloadPopupWindow;
import net.talsatix.consignor.view.XListView;
import net.talsatix.consignor.view.selectplace.CascadingMenuPopup;
import net.talsatix.consignor.watcher.AreaListener;

import com.analytics.agent.AnalyticsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 今日船期 或 “找船” 页面.
 */
public class TodayShipFragment extends TitleLoadFragment implements AdapterView.OnItemClickListener,
        GoodsNumPopupWindow.OnGoodsNumSelectedListener, NoloadPopupWindow.OnNoloadClickListener, XListView.XListViewListener {

    @Inject
    TodayShipPresenter presenter;


    @Bind(R.id.tvNewMsg)
    TextView mTvNewMsg;
    @Bind(R.id.ll_tab_container)
    LinearLayout mLlTabContainer;
    @Bind(R.id.tvTab1)
    TextView mTvTab1;
    @Bind(R.id.tvTab2)
    TextView mTvTab2;
    @Bind(R.id.tvTab3)
    TextView mTvTab3;
    @Bind(R.id.listview)
    XListView mListview;
    @Bind(R.id.rlTab1)
    RelativeLayout mRlTab1;
    @Bind(R.id.rlTab2)
    RelativeLayout mRlTab2;
    @Bind(R.id.rlTab3)
    RelativeLayout mRlTab3;
    @Bind(R.id.emptyview)
    EmptyView mEmptyview;

    private ShipRecommendAdapter2 adapter;
    /**
     * The popup last opened by showPopup. The goods and date callbacks reset it to null, and
     * interceptBack reads it.
     */
    PopupWindow popupWindow;
    /**
     * The tab whose selected state mirrors the open popup. It stays null until the first popup is
     * shown.
     */
    TextView selectedTab;
    private GoodsNumPopupWindow goodsNumPopup;
    private NoloadPopupWindow noLoadPopup;
    /**
     * Built only in createAreaPopup; while it is null, the area tab shows a wait message instead
     * of opening.
     */
    private CascadingMenuPopup areaPopup;
    /**
     * Counts calls to refreshAdapterPeriodically between redraws.
     */
    private int refreshCounter = 0;
    /**
     * These three filters start unset and are reset together by resetFilters and by the 504 event
     * handler.
     */
    Integer areaFilter = null;
    Integer goodsNumFilter = null;
    Integer shipDateFilter = null;

    @Override
    public View createView(LayoutInflater inflater) {
        pageName = "20000";
        View view = inflater.inflate(R.layout.fragment_todaygoods, null);
        ButterKnife.bind(this, view);
        TodayShipFragmentInjector.builder().module(new TodayShipFragmentFactory(this)).build().inject(this);

        // greenrobot EventBus throws when a subscriber is registered twice, so a repeat createView
        // on the same instance must skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();

        return view;
    }


    private void initViews() {
        adapter = new ShipRecommendAdapter2(getActivity());
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        mListview.setXListViewListener(this);
        mListview.setEmptyView(mEmptyview);
        mListview.setAdapter(adapter);

        // The goods and date popups are created once here and reused for every toggle.
        goodsNumPopup = new GoodsNumPopupWindow(getActivity());
        goodsNumPopup.setOnGoodsNumSelectedListener(this);
        noLoadPopup = new NoloadPopupWindow(getActivity());
        noLoadPopup.setOnNoloadClickListener(this);
    }

    @Override
    public boolean interceptBack() {
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public boolean onPressedBack() {
        selectedTab.setSelected(false);
        popupWindow.dismiss();
        return false;
    }

    @Override
    public void initData() {
        // loadShips is requested again from toggleAreaPopup if areaPopup is still null. The list
        // starts with all filters empty.
        presenter.loadShips();
        presenter.loadShipList(null, null, null, true, true);
    }

    /**
     * The counter must exceed 30, so calls 1 to 30 only count. The 31st call, if the adapter
     * exists and the page is visible, redraws the rows and resets the counter to 0.
     */
    public void refreshAdapterPeriodically() {
        refreshCounter++;
        if (adapter != null && mVisible && refreshCounter > 30) {
            refreshCounter = 0;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onIvRightClick() {
        // Closes any open filter popup and clears its tab before leaving for search.
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    public void createAreaPopup(ArrayList<Area> areas, List<Update_location_result.Data> ships) {
        areaPopup = new CascadingMenuPopup(getActivity(), areas, ships);
        areaPopup.setMenuViewOnSelectListener(new AreaSelectHandler());
    }

    class AreaSelectHandler implements AreaListener {
        @Override
        public void onAreaSelected(Area area) {
            // The tab toggles and the popup closes whatever was chosen. Code "0" clears the area
            // filter, and any other code, such as "12", becomes the filter value 12. The reload
            // keeps the goods and date filters.
            selectedTab.setSelected(!selectedTab.isSelected());
            areaPopup.dismiss();
            if (area.getCode().equals("-1")) {// -1 代表无选择
                return;
            }
            int areaId = Integer.parseInt(area.getCode());
            if (areaId == 0) {
                areaFilter = null;
            } else {
                areaFilter = areaId;
            }
            selectedTab.setText(area.getPcode());
            presenter.loadShipList(areaFilter, goodsNumFilter, shipDateFilter, true, true);
            FormatUtils.saveSearchHistory(area.toString());
            AnalyticsAgent.onEvent(getActivity(), "22100");
        }
    }

    private void toggleAreaPopup() {
        // If any tab is selected, a tap on any tab only closes the open popup. A second tap is
        // then needed to open the new one; the other two toggles follow the same rule.
        if (selectedTab != null && selectedTab.isSelected()) {
            popupWindow.dismiss();
            selectedTab.setSelected(false);
            return;
        }

        // No area data yet: the data is requested again and no tab state changes.
        if (areaPopup == null) {
            presenter.loadShips();
            sT("正在获取地域数据，请稍候...");
            return;
        }
        mTvTab1.setSelected(!mTvTab1.isSelected());
        if (areaPopup.isShowing()) {
            areaPopup.dismiss();
        } else {
            // Search history is refreshed each time before the popup appears.
            areaPopup.loadHistory();
            showPopup(areaPopup);
            selectedTab = mTvTab1;
        }
    }

    public void toggleGoodsNumPopup() {
        if (selectedTab != null && selectedTab.isSelected()) {
            popupWindow.dismiss();
            selectedTab.setSelected(false);
            return;
        }

        mTvTab2.setSelected(!mTvTab2.isSelected());
        if (goodsNumPopup.isShowing()) {
            goodsNumPopup.dismiss();
        } else {
            showPopup(goodsNumPopup);
            selectedTab = mTvTab2;
        }
    }

    private void toggleNoLoadPopup() {
        if (selectedTab != null && selectedTab.isSelected()) {
            popupWindow.dismiss();
            selectedTab.setSelected(false);
            return;
        }

        mTvTab3.setSelected(!mTvTab3.isSelected());
        if (noLoadPopup.isShowing()) {
            noLoadPopup.dismiss();
        } else {
            showPopup(noLoadPopup);
            selectedTab = mTvTab3;
        }
    }

    @OnClick({R.id.rlTab1, R.id.rlTab2, R.id.rlTab3, R.id.tvNewMsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlTab1:
                toggleAreaPopup();
                AnalyticsAgent.onEvent(getActivity(), "22000");
                break;
            case R.id.rlTab2:
                toggleGoodsNumPopup();
                AnalyticsAgent.onEvent(getActivity(), "22200");
                break;
            case R.id.rlTab3:
                toggleNoLoadPopup();
                AnalyticsAgent.onEvent(getActivity(), "22400");
                break;
            case R.id.tvNewMsg:
                presenter.loadShipList(areaFilter, goodsNumFilter, shipDateFilter, true, true);
                break;
            default:
                break;
        }
    }

    private void showPopup(PopupWindow pop) {
        // Recorded first so that back handling and the toggles can dismiss whichever popup is
        // current.
        popupWindow = pop;
        // On API 24 and above, the height is set to the screen space below the tab bar. For
        // example, a 1920 screen with the container top at 300 and a height of 120 gives 1500.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  // 7.0
            int[] temp = new int[2];
            mLlTabContainer.getLocationOnScreen(temp);
            int y = temp[1];
            int sh = DisplayUtils.getScreenHeight(getActivity()) - (y + mLlTabContainer.getHeight());
            popupWindow.setHeight(sh);
            popupWindow.showAsDropDown(mLlTabContainer, 0, 0);
        } else {
            popupWindow.showAsDropDown(mLlTabContainer, 0, 0);

        }
    }

    /**
     * The null checks let this run before views are bound or the presenter is injected; the
     * unfiltered reload is skipped when the presenter is null.
     */
    public void resetFilters() {
        areaFilter = null;
        goodsNumFilter = null;
        shipDateFilter = null;
        if (mTvTab1 != null) {
            mTvTab1.setText("始发地");
        }
        if (mTvTab2 != null) {
            mTvTab2.setText("货量");
        }
        if (mTvTab3 != null) {
            mTvTab3.setText("空船日期");
        }
        if (presenter != null) {
            presenter.loadShipList(null, null, null, true, true);
        }
    }


    /**
     * A refresh clears the rows and restarts polling from the first new item's update_time, parsed
     * as an int. A load-more restarts polling from the adapter's existing first row before
     * appending. A page with fewer than 20 rows disables further load-more. A non-empty refresh
     * scrolls back to the top.
     */
    public void onShipsLoaded(List<ShipRecommendBean.DataBean> ships, boolean isRefresh) {
        if (isRefresh) {
            mListview.setRefreshTime(FormatUtils.currentTimeHourMinute());
            adapter.clearItems();
            if (ships.size() != 0) {
                int updateTime = Integer.parseInt(ships.get(0).getUpdate_time());
                presenter.startCountPolling(updateTime, areaFilter, goodsNumFilter, shipDateFilter);
            }
        } else {
            if (adapter.getCount() != 0) {
                int updateTime = Integer.parseInt(adapter.getItem(0).getUpdate_time());
                presenter.startCountPolling(updateTime, areaFilter, goodsNumFilter, shipDateFilter);
            }
        }
        if (ships.size() < 20) {
            mListview.setPullLoadEnable(false);
        } else {
            mListview.setPullLoadEnable(true);
        }
        adapter.appendPage(ships);

        if (isRefresh && adapter.getCount() != 0) {
            mListview.setSelection(0);
        }
        // With no rows, the click listener is detached so taps do nothing.
        if (adapter.getCount() == 0) {
            mListview.setOnItemClickListener(null);
        } else {
            mListview.setOnItemClickListener(this);
        }

        finishListRefresh();

        setState(LoadState.SUCCESS);
    }

    public void finishListRefresh() {
        mListview.stopRefresh();
        mListview.stopLoadMore();
    }


    @Override
    public void onDestroy() {
        // Stopping the polling and unregistering pair with the startCountPolling calls and with
        // the register in createView.
        super.onDestroy();
        presenter.stopCountPolling();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRefresh() {
        // Also reached from onActivityResult after the detail screen returns 200.
        presenter.loadShipList(areaFilter, goodsNumFilter, shipDateFilter, false, true);
    }

    @Override
    public void onLoadMore() {
        // The guide dialog appears on the first load-more only, because its flag is written before
        // the dialog is built. The page request below runs either way.
        if (!SharedPrefs.getBoolean("guide_onkey", false)) {
            showGuideDialog();
        }
        presenter.loadShipList(areaFilter, goodsNumFilter, shipDateFilter, false, false);
    }

    // 首次一键找船时的提示dialog
    private void showGuideDialog() {
        SharedPrefs.putBoolean("guide_onkey", true);
        new GuideDialog(getActivity(), "想1分钟找好船么？", "发布您的货源后，系统为您匹配合适的船舶", "立即前往", "不用了", new GuideDialog.OnGuideDialogClickListener() {
            @Override
            public void onLeftClick() {
                // The left button posts type 504 with object 0; the right button does nothing.
                EventBusMsgEntity busEntity = new EventBusMsgEntity();
                busEntity.setMsgType(504);
                busEntity.setMsgObj(0);
                EventBus.getDefault().post(busEntity);
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void onGoodsNumSelected(int goodsId, String goodsName) {
        // popupWindow is cleared and the tab deselected first. An id of -1 then returns with all
        // filters unchanged.
        popupWindow = null;
        selectedTab.setSelected(false);
        if (goodsId == -1) {
            return;
        }
        mTvTab2.setText(goodsName);
        goodsNumFilter = goodsId;
        presenter.loadShipList(areaFilter, goodsNumFilter, shipDateFilter, true, true);
        AnalyticsAgent.onEvent(getActivity(), "22300");
    }

    @Override
    public void onTimeSelected(int day, String timeText) {
        // This follows the same sequence as onGoodsNumSelected, with -1 meaning that no day was
        // chosen.
        popupWindow = null;
        selectedTab.setSelected(false);
        if (day == -1) {
            return;
        }
        mTvTab3.setText(timeText);
        shipDateFilter = day;
        presenter.loadShipList(areaFilter, goodsNumFilter, shipDateFilter, true, true);
        AnalyticsAgent.onEvent(getActivity(), "22500");
    }

    public void showNewShipCount(int count) {
        // A count of zero or below hides the banner.
        if (count > 0) {
            mTvNewMsg.setText("有" + count + "条新船期");
            mTvNewMsg.setVisibility(View.VISIBLE);
        } else {
            mTvNewMsg.setVisibility(View.GONE);
        }
    }

    public void hideNewShipTip() {
        if (mTvNewMsg != null) {
            mTvNewMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same offset-by-one mapping as ShipRecommendFragment. page_coming here is 2, and
        // no goods_id extra is sent.
        int index = position - 1;
        if (index >= 0 && position <= adapter.getCount()) {
            Intent intent = new Intent(getActivity(), ShipDetailActivity.class);
            ShipRecommendBean.DataBean dataBean = adapter.getItem(index);
            intent.putExtra("ship_id", dataBean.getShip_id());
            intent.putExtra("page_coming", 2);
            startActivityForResult(intent, 100);
            AnalyticsAgent.onEvent(getActivity(), "24000");
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 200) {
            onRefresh();// 刷新船期列表数据
        }
    }

    public void enablePullLoad() {
        if (mListview != null) {
            mListview.setPullLoadEnable(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsgEntity entity) {
        // Only type 504 is handled. The message object is cast to String and parsed as the area
        // id, the other two filters are cleared and their labels reset, and the list reloads with
        // only the area filter.
        if (entity.getMsgType() == 504) {
            String areaCodeString = (String) entity.getMsgObj();
            String areaName = entity.getMsgContent();
            int areaId = Integer.parseInt(areaCodeString);
            areaFilter = areaId;
            goodsNumFilter = null;
            shipDateFilter = null;
            mTvTab1.setText(areaName);
            mTvTab2.setText("不限");
            mTvTab3.setText("不限");
            if (selectedTab != null) {
                selectedTab.setSelected(false);
            }
            presenter.loadShipList(areaId, null, null, true, true);
        }
    }

    @Override
    public int setIvRightDrawable() {
        return R.drawable.white_fangdajing;
    }

    @Override
    protected String setTitle() {
        return "找船";
    }
}
