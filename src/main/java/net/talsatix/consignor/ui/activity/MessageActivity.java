/*
 * Shows a pull-to-refresh list whose first row opens system messages and whose other rows open one
 * ship's messages. The injected presenter loads messages on each resume or pull and calls back
 * into onMessagesLoaded, which fills the adapter and stops the list's loading indicator. Tapping a
 * ship row marks its unread local records as read, opens that ship's screen and reports the newest
 * notify id to the presenter. Several paths post the same EventBus message of type 109.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.MessageAdapter;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.MessageListBean;
import net.talsatix.consignor.bean.ShipDataBean;
import net.talsatix.consignor.bean.ShipDataBeanDao;
import net.talsatix.consignor.database.ShipDataDaoHolder;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.injection.MessageActivityInjector;
import net.talsatix.consignor.module.MessageActivityFactory;
import net.talsatix.consignor.presenter.MessagePresenter;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;

import com.analytics.agent.AnalyticsAgent;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.XListViewListener {
    @Bind(R.id.listview)
    XListView mListview;




    MessagePresenter presenter;
    private MessageAdapter adapter;


    private String shipName;


    @Override
    protected String onClearHistory() {
        return "消息";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_msg_notice, null);
        // Injection must run before any presenter call; onSelectionChanged still guards against a
        // null presenter.
        MessageActivityInjector.builder().module(new MessageActivityFactory(this))
                .build()
                .inject(this);
        // Binding has to happen before initListView, which dereferences mListview.
        ButterKnife.bind(this, view);
        initListView();
        return view;
    }

    @Override
    protected void initViews() {

    }

    private void initListView() {
        adapter = new MessageAdapter();
        // Only pull-to-refresh is enabled, which is why onLoadMore is left empty.
        mListview.setPullLoadEnable(false);
        mListview.setPullRefreshEnable(true);
        mListview.setXListViewListener(this);
        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(this);
    }

    public void onSelectionChanged() {
        if (presenter != null) {
            presenter.loadMessages(0, 0, false, true, null);
        }
    }

    public void onMessagesLoaded(boolean hasNewData, List<MessageListBean.DataBean.MessageBean> messages) {
        // A fresh result replaces the list: old rows are cleared before the page is appended;
        // otherwise the page is added after the existing rows.
        if (hasNewData) {
            adapter.clearItems();
            mListview.setRefreshTime(FormatUtils.currentTimeHourMinute());
        }
        adapter.appendPage(messages);

        // With no rows the click listener is removed, so taps on the empty list do nothing.
        if (adapter.getCount() != 0) {
            mListview.setOnItemClickListener(this);
        } else {
            mListview.setOnItemClickListener(null);
        }

        stopListLoading();

        postRefreshEvent();
    }

    private void postRefreshEvent() {
        EventBusMsgEntity eventBusMsgEntity = new EventBusMsgEntity();
        eventBusMsgEntity.setMsgType(109);
        EventBus.getDefault().post(eventBusMsgEntity);
    }

    public void stopListLoading() {
        mListview.stopLoadMore();
        mListview.stopRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted by one, so list position 0 is never an item; e.g. position 1 maps
        // to adapter row 0, the system message entry, and position 3 maps to row 2.
        int realPosition = position - 1;
        if (realPosition < 0 || position > adapter.getCount())
            return;
        if (realPosition == 0) {//跳转系統消息并刷新消息列表
            presenter.refreshMessageList(false);
            startActivity(new Intent(this, SystemMessageActivity.class));
        } else {
            // Ship rows start at adapter row 1, so fewer than two rows means there is no ship row
            // to open.
            if (adapter.getCount() < 2) return;
            MessageListBean.DataBean.MessageBean realMessageBean = adapter.getItem(realPosition);
            if (realMessageBean == null) return;
            String sid = realMessageBean.getSeq();
            //因为点击了消息，所以要将其下所有的数据全部设置为一有了
            ShipDataBeanDao shipDataDao = ShipDataDaoHolder.getShipDataDao();
            // Local records whose Mmsi equals the row's seq and that are still flagged "0" are
            // switched to "1" and saved in one transaction.
            List<ShipDataBean> item = shipDataDao.queryBuilder()
                    .where(ShipDataBeanDao.Properties.Mmsi.eq(sid),
                            ShipDataBeanDao.Properties.Read_flag.eq("0"))
                    .build().list();
            for (ShipDataBean it : item) {
                it.setRead_flag("1");
            }
            shipDataDao.updateInTx(item);
            shipName = realMessageBean.getShipName();
            Intent intent = new Intent(this, ShipMessageActivity.class);
            intent.putExtra("title", shipName);
            intent.putExtra("sid", sid);
            startActivity(intent);

            // Sorting this ship's records by Notify_id descending puts the highest id first, and
            // that id is what the presenter is told was read.
            List<ShipDataBean> shipDataBeans = shipDataDao.queryBuilder()
                    .where(ShipDataBeanDao.Properties.Mmsi.eq(sid)).orderDesc(ShipDataBeanDao.Properties.Notify_id)
                    .build().list();
            ShipDataBean s = shipDataBeans.get(0);
            presenter.markMessageRead(sid, s.getNotify_id());
        }
    }

    public void onMessageUpdated(String msg) {
        postRefreshEvent();
    }

    @Override
    public void onRefresh() {
        onSelectionChanged();
        postRefreshEvent();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so the list reflects reads done on the
        // screens opened from it.
        onRefresh();
        // The page start here is paired with the page end in onPause under the same key.
        AnalyticsAgent.onPageStart("30000");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("30000");
        AnalyticsAgent.onPause(this);
    }

    public void onUnreadChanged() {
        postRefreshEvent();
    }


}
