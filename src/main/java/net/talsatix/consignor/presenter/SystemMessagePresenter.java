package net.talsatix.consignor.presenter;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MessageListBean;
import net.talsatix.consignor.bean.SystemMessageBean;
import net.talsatix.consignor.bean.SystemMessageBeanDao;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.database.SystemMessageDaoHolder;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.SystemMessageActivity;
import net.talsatix.consignor.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for SystemMessageActivity. It shows server messages and keeps a local copy to fall
 * back on when the server can't be used.
 */
public class SystemMessagePresenter extends BaseController {
    SystemMessageActivity activity;

    public SystemMessagePresenter(SystemMessageActivity activity) {
        this.activity = activity;
    }


    /**
     * The state is set to SUCCESS first so the list is shown even when the local fallback is used.
     * isSaveMessage only matters on refresh, where it clears the local table before page 1 is
     * fetched.
     */
    public void loadMessages(final boolean showProgress, final boolean isRefresh, boolean isSaveMessage) {

        activity.setState(LoadState.SUCCESS);
        if (!checkNetwork()) {
            loadLocalMessages(isRefresh);
            return;
        }

        if (isRefresh) {
            currentPage = 0;
            if (isSaveMessage) {
                SystemMessageBeanDao systemMessageDao = SystemMessageDaoHolder.getSystemMessageDao();
                systemMessageDao.deleteAll();
            }
        }
        currentPage++;
        // Pages hold 20 items. currentPage is incremented before the call and rolled back when
        // fewer than 20 arrive or a load-more fails.
        api.getMyMessageList(0, 0, currentPage, 20)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleMessageList((MessageListBean) o);
                    }

                    // Request errors fall back to the local cache, the same as non-zero codes.
                    @Override
                    public void onError(Throwable e) {
                        if (!isRefresh) currentPage--;
                        loadLocalMessages(isRefresh);
                    }

                    public void handleMessageList(MessageListBean shipMessages) {
                        if (shipMessages.getCode() == 0) {
                            List<MessageListBean.DataBean.MessageBean> messages = shipMessages.getData().getMessage();
                            if (messages.size() < 20) currentPage--;
                            // Comma-separated ids of the unread messages
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < messages.size(); i++) {
                                MessageListBean.DataBean.MessageBean message = messages.get(i);
                                if (message.getRead_flag() != 1) {
                                    sb.append(message.getSeq());
                                    sb.append(",");
                                }
                            }
                            // The trailing comma is cut off, so "12,15," becomes "12,15". When
                            // nothing is unread the buffer is empty, and no event is posted and no
                            // ids are sent.
                            int lastIndexOf = sb.toString().lastIndexOf(",");
                            String messageStr = sb.toString();
                            if (messageStr.length() > 0) {
                                String result = messageStr.substring(0, lastIndexOf);
                                EventBusMsgEntity entity = new EventBusMsgEntity();
                                entity.setMsgType(345345);
                                EventBus.getDefault().post(entity);
                                markMessagesRead(result);
                            }
                            // Every message on the page is cached, read or not, before the
                            // activity shows them.
                            saveMessages(messages);
                            activity.showMessages(isRefresh, messages);
                        } else {
                            if (!isRefresh) currentPage--;
                            loadLocalMessages(isRefresh);
                        }
                    }
                });
    }

    /**
     * This only acts on refresh. On load-more it returns at once and leaves the shown list as it
     * is. Cached rows hold only title, content and time, so seq and read flag stay unset.
     */
    private void loadLocalMessages(boolean isRefresh) {

        if (!isRefresh) return;

        SystemMessageBeanDao systemMessageDao = SystemMessageDaoHolder.getSystemMessageDao();
        List<SystemMessageBean> list = systemMessageDao.queryBuilder().orderDesc(SystemMessageBeanDao.Properties.Time).list();
        List<MessageListBean.DataBean.MessageBean> messages = new ArrayList<>();
        for (SystemMessageBean s : list) {
            MessageListBean.DataBean.MessageBean bean = new MessageListBean.DataBean.MessageBean();
            bean.setMsg_content(s.getContent());
            bean.setMsg_time(s.getTime() + "");
            bean.setMsg_title(s.getTitle());
            messages.add(bean);
        }
        activity.showMessages(isRefresh, messages);
    }

    /**
     * Caches one page of messages. With 50 or more rows stored, the cut-off time is taken from the
     * row at index size minus page size. For example, 60 rows and a 20-message page use the row at
     * index 40.
     */
    private void saveMessages(List<MessageListBean.DataBean.MessageBean> messages) {
        SystemMessageBeanDao systemMessageDao = SystemMessageDaoHolder.getSystemMessageDao();
        List<SystemMessageBean> list = systemMessageDao.queryBuilder().orderDesc(SystemMessageBeanDao.Properties.Time).build().list();


        // Keep the local cache bounded by dropping the oldest entries
        if (list.size() >= 50) {
            SystemMessageBean bean = list.get(list.size() - messages.size());
            String time = bean.getTime();
            systemMessageDao.queryBuilder().where(SystemMessageBeanDao.Properties.Time.lt(time)).buildDelete().executeDeleteWithoutDetachingEntities();
        }


        List<SystemMessageBean> result = new ArrayList<>();

        for (MessageListBean.DataBean.MessageBean message : messages) {
            SystemMessageBean bean = new SystemMessageBean();
            bean.setTitle(message.getMsg_title());
            bean.setTime(message.getMsg_time());
            bean.setContent(message.getMsg_content());
            result.add(bean);
        }
        systemMessageDao.insertInTx(result);

    }


    /**
     * Reports the given ids as read. Blank input sends nothing, and the reply is not used.
     */
    public void markMessagesRead(String messageIds) {
        if (StringUtils.isBlank(messageIds)) {
            return;
        }
        api.markMessageRead(messageIds)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {
                    @Override
                    protected void onSuccess() {
                    }
                });
    }
}
