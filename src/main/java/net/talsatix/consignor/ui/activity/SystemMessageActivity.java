/*
 * Lists system messages in a pull-to-refresh list that an injected SystemMessagePresenter fills
 * page by page. loadData asks the presenter for the first page. The presenter hands each page back
 * through showMessages, which appends it and decides whether more can be loaded. Refresh and
 * load-more gestures from the list go back to the presenter with different flags.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.Bind;

import com.analytics.agent.AnalyticsAgent;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.SystemMessageAdapter;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.MessageListBean;
import net.talsatix.consignor.injection.SystemMessageActivityInjector;
import net.talsatix.consignor.module.SystemMessageActivityFactory;
import net.talsatix.consignor.presenter.SystemMessagePresenter;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

public class SystemMessageActivity extends LoadActivity implements XListView.XListViewListener {

    SystemMessagePresenter presenter;
    @Bind(R.id.listview)
    XListView mListview;
    @Bind(R.id.emptyview)
    EmptyView mEmptyview;
    private SystemMessageAdapter adapter;

    @Override
    protected View createContentView2() {
        View contentView = View.inflate(this, R.layout.activity_system_message, null);
        // This injection fills the presenter field, which loadData and the list callbacks depend
        // on.
        SystemMessageActivityInjector.builder().systemMessageActivityFactory(new SystemMessageActivityFactory(this)).build().inject(this);
        adapter = new SystemMessageAdapter();
        return contentView;
    }

    @Override
    protected void initViews() {
        // Both pull gestures stay off until the first page arrives in showMessages.
        mListview.setPullRefreshEnable(false);
        mListview.setPullLoadEnable(false);
        mListview.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        presenter.loadMessages(true, true, false);
    }

    @Override
    public void exitPage() {
        finish();
    }

    /**
     * 展示消息
     *
     * @param isFirstPage 是否首页
     * @param messages    消息
     */
    public void showMessages(boolean isFirstPage, List<MessageListBean.DataBean.MessageBean> messages) {
        // A first page replaces the existing items rather than being appended to them.
        if (isFirstPage) {
            adapter.clearItems();
            mListview.setRefreshTime(FormatUtils.currentTimeHourMinute());
        }
        // A page holds at most 20 items: 12 messages means no further page, so load-more turns
        // off, while exactly 20 keeps it on even if the next page turns out to be empty. messages
        // must be non-null.
        if (messages.size() < 20) {
            mListview.setPullLoadEnable(false);
        } else {
            mListview.setPullLoadEnable(true);
        }
        adapter.appendPage(messages);
        onSelectionChanged();
        // The listener and pull-refresh are switched on only once data has arrived; later pages
        // set the same values again.
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setEmptyView(mEmptyview);
    }

    /**
     * 加载数据完毕后
     */
    private void onSelectionChanged() {
        mListview.stopRefresh();
        mListview.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        presenter.loadMessages(false, true, true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMessages(false, false, false);
    }

    @Override
    protected String onClearHistory() {
        return "系统消息";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same id, so each pair matches.
        AnalyticsAgent.onPageStart("31000");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("31000");
        AnalyticsAgent.onPause(this);
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

}
