/*
 * Lets the user pick up to five goods from a paged list and pass them to the share screen.
 * loadData sets up the list and asks the presenter for the first page, and the presenter's results
 * come back through showGoods. The adapter asks canSelect and canDeselect before toggling a row,
 * and reports a removal through onItemSelected. selectedGoods is the shared state behind the share
 * button's count, the check-all box and the final share list. Tapping share turns the selection
 * into ShareGoodsEntity objects, posts them as a sticky event and closes this screen.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.analytics.agent.AnalyticsAgent;

import org.greenrobot.eventbus.EventBus;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.ChooseGoodsAdapter;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.entity.ShareGoodsEntity;
import net.talsatix.consignor.injection.ChooseGoodsActivityInjector;
import net.talsatix.consignor.module.ChooseGoodsActivityFactory;
import net.talsatix.consignor.presenter.ChooseGoodsPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.LoadingDialog;
import net.talsatix.consignor.view.XListView;

/**
 * Function 货源选择页面
 */
public class ChooseGoodsActivity extends LoadActivity implements ChooseGoodsAdapter.ChooseGoodsListener, XListView.XListViewListener, LoadingDialog.LoadingDialogListener {
    @Bind(R.id.emptyView)
    EmptyView mEmptyView;
    @Bind(R.id.listview)
    XListView mListview;
    @Bind(R.id.btn_share_wechat)
    Button btnShareWechat;
    @Bind(R.id.cb_check_all)
    CheckBox mCbCheckAll;
    private LoadingDialog loadingDialog;
    private ChooseGoodsAdapter adapter;

    @Inject
    ChooseGoodsPresenter presenter;
    /**
     * Picked goods in the order they were picked, which is also the share order. The contains
     * checks keep duplicates out, and canSelect and onCheckAllClick keep it at five or fewer.
     */
    private List<GoodsListBean.DataBean> selectedGoods = new ArrayList<>();

    @Override
    protected View createContentView2() {
        View view = View.inflate(this, R.layout.activity_choose_goods, null);
        // Injection runs here, before loadData, so presenter is set by the time the first page is
        // requested.
        ChooseGoodsActivityInjector.builder().module(new ChooseGoodsActivityFactory(this)).build().inject(this);
        return view;
    }

    @Override
    protected void loadData() {
        adapter = new ChooseGoodsAdapter(this);
        mListview.setEmptyView(mEmptyView);
        // Load-more starts on and pull-refresh off; showGoods switches load-more off once a short
        // page shows there is nothing more to fetch.
        mListview.setPullLoadEnable(true);
        mListview.setPullRefreshEnable(false);
        mListview.setXListViewListener(this);
        mListview.setAdapter(adapter);
        if (presenter != null) {
            // The first request passes true for both flags. A pull refresh passes false, true, and
            // a load-more passes false, false.
            presenter.loadGoods(true, true);
        }

    }

    @Override
    public String getRightText() {
        return "取消分享";
    }

    @Override
    protected String onClearHistory() {
        return "选择货源";
    }

    @Override
    public void onRightTextClick() {
        finish();
    }

    public void onSelectionChanged() {
        if (mListview != null) {
            mListview.setPullLoadEnable(true);
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadGoods(false, true);
        // The list is being reloaded, so the old selection is dropped and sharing is blocked until
        // something is picked again.
        selectedGoods.clear();
        btnShareWechat.setEnabled(false);
    }

    @Override
    public void onLoadMore() {
        presenter.loadGoods(false, false);
    }

    /**
     * isRefresh empties the adapter before the new page is appended, so a refresh replaces the
     * rows instead of adding to them.
     */
    public void showGoods(boolean isRefresh, List<GoodsListBean.DataBean> list) {
        //刷新状态
        if (isRefresh) {
            adapter.clearItems();
            mListview.setRefreshTime(FormatUtils.currentTimeHourMinute());
        }

        //是否加载更多
        if (list.size() < 20) {
            mListview.setPullLoadEnable(false);
            if (list.size() == 0) {
                mCbCheckAll.setEnabled(false);
                AnalyticsAgent.onEvent(this, "11200");
            } else {
                mCbCheckAll.setEnabled(true);
                AnalyticsAgent.onEvent(this, "11100");
            }
        } else {
            mListview.setPullLoadEnable(true);
            mCbCheckAll.setEnabled(true);
            AnalyticsAgent.onEvent(this, "11100");
        }

        adapter.appendPage(list);
        // Both loading indicators are stopped whichever gesture started the request.
        stopRefreshing();
        setState(LoadState.SUCCESS);
    }

    public void stopRefreshing() {
        // Returns quietly when the list view is not bound, for example after the views have been
        // unbound.
        if (mListview == null) return;
        mListview.stopLoadMore();
        mListview.stopRefresh();
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onLoadingCancel() {
        presenter.refreshGoods();
    }

    @Override
    public boolean canSelect(GoodsListBean.DataBean data) {
        // The limit is checked before the add. With 4 already picked, a fifth is accepted and the
        // button reads "(5)"; with 5 picked, every further request is refused with a toast.
        if (selectedGoods.size() >= 5) {
            showToast("最多只能选择5个");
            return false;
        }

        if (!selectedGoods.contains(data)) {
            selectedGoods.add(data);
        }
        if (selectedGoods.size() > 0) {
            btnShareWechat.setEnabled(true);
            btnShareWechat.setText("发到微信" + "(" + selectedGoods.size() + ")");

            // Ticks check-all once every row in the adapter is picked, for example 3 of 3.
            if (adapter.getCount() == selectedGoods.size()) {
                mCbCheckAll.setChecked(true);
            }
        }

        return true;
    }

    @Override
    public void onItemSelected(GoodsListBean.DataBean bean) {
        // Removing the last pick disables sharing. The label is rewritten in every case, so it can
        // show "(0)".
        selectedGoods.remove(bean);
        if (selectedGoods.size() <= 0) {
            btnShareWechat.setEnabled(false);
        }
        btnShareWechat.setText("发到微信" + "(" + selectedGoods.size() + ")");

        int count = adapter.getCount();
        // Unticks check-all when not every row is picked. An empty list leaves the box as it is.
        if (count != selectedGoods.size()) {
            if (count > 0) {
                mCbCheckAll.setChecked(false);
            }
        }
    }

    @Override
    public boolean canDeselect(GoodsListBean.DataBean bean) {
        // Only goods already in the selection may be unticked.
        return selectedGoods.contains(bean);
    }


    @OnClick(R.id.btn_share_wechat)
    public void onViewClicked() {
        Intent intent = new Intent(this, ShareGoodsActivity.class);
        // The share screen is started first, and the data follows as a sticky event. A sticky post
        // stays available after delivery, so a subscriber that registers later still receives it.
        startActivity(intent);

        ArrayList<ShareGoodsEntity> list = new ArrayList<>();
        for (GoodsListBean.DataBean b : selectedGoods) {
            String start_area_name = b.getStart_area_name();
            String end_area_name = b.getEnd_area_name();
            String goods_name = b.getGoods_name();
            String goods_num = b.getGoods_num();
            String goods_unit_name = b.getGoods_unit_name();
            String load_time = FormatUtils.formatDay(b.getLoad_time());
            String load_period = b.getLoad_period();
            // The fifth constructor argument is always null here, and the load time is passed
            // through FormatUtils.formatDay.
            ShareGoodsEntity entity = new ShareGoodsEntity(start_area_name, end_area_name, goods_name,
                    goods_num, null, goods_unit_name,
                    load_time, load_period);
            list.add(entity);
        }
        EventBusMsgEntity msgEntity = new EventBusMsgEntity();
        msgEntity.setMsgObj(list);
        // The message type tells subscribers what the payload is; here it is the ArrayList of
        // ShareGoodsEntity built above.
        msgEntity.setMsgType(891);
        EventBus.getDefault().postSticky(msgEntity);
        finish();
    }


    @OnClick(R.id.cb_check_all)
    public void onCheckAllClick() {
        int count = adapter.getCount();
        // A list longer than five rows can never be picked in full, so the tap is undone, a toast
        // is shown and the click is recorded under its own analytics event.
        if (count > 5) {
            mCbCheckAll.setChecked(false);
            showToast("最多只能选择5个");
            AnalyticsAgent.onEvent(this, "11410");
            return;
        }

        if (mCbCheckAll.isChecked()) {
            // Adds only the rows not already picked. For example, with 3 rows and 1 already
            // chosen, 2 are added for a total of 3.
            for (int i = 0; i < count; i++) {
                GoodsListBean.DataBean data = adapter.getItem(i);
                if (!selectedGoods.contains(data)) {
                    selectedGoods.add(data);
                }
            }
            // Redraws the rows so each one shows the new selection.
            adapter.notifyDataSetChanged();
            AnalyticsAgent.onEvent(this, "11420");
        } else {
            selectedGoods.clear();
            adapter.notifyDataSetChanged();
        }

        // The label and the enabled state follow the final selection size, for example "(0)" and
        // disabled after unticking.
        btnShareWechat.setText("发到微信" + "(" + selectedGoods.size() + ")");
        if (selectedGoods.size() > 0) {
            btnShareWechat.setEnabled(true);
        } else {
            btnShareWechat.setEnabled(false);
        }
    }
}
