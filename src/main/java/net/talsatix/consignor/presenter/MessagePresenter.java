/*
 * Builds the message list shown by MessageActivity. It starts with one system entry, taken from
 * the server's newest message, and then has one entry per ship from the local ShipDataBean table,
 * newest first. loadMessages fetches the system entry and leaves it alone in the shared messages
 * list. loadMessageList then copies that list, rebuilds it on a new thread with database queries,
 * and hands the result back on the main thread, where it replaces the field. refreshMessageList
 * runs the same build without a server call, and markMessageRead reports a read and then reloads.
 * Both builds read the first entry of the list, so messages must hold at least one entry
 * beforehand.
 */
package net.talsatix.consignor.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MessageListBean;
import net.talsatix.consignor.bean.MessageListBean.DataBean.MessageBean;
import net.talsatix.consignor.bean.ShipDataBean;
import net.talsatix.consignor.bean.ShipDataBeanDao;
import net.talsatix.consignor.database.ShipDataDaoHolder;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.MessageActivity;
import net.talsatix.consignor.utils.FormatUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BaseController {
    MessageActivity activity;
    /**
     * This list is changed on the main thread by loadMessages. The build step works on a copy on a
     * new thread, and its result replaces this list on the main thread before the activity gets it.
     */
    List<MessageBean> messages = new ArrayList<>();
    /**
     * Set once, in the constructor, from the newest stored row. It stays 0 when the table is
     * empty.
     */
    long latestAddTime = 0;

    /**
     * The query runs on whatever thread builds the presenter. If the newest row's add_time is not
     * a decimal number, Long.parseLong throws and construction fails. For example, an add_time of
     * "120" gives 120.
     */
    public MessagePresenter(MessageActivity activity) {
        this.activity = activity;
        // 初始化时间
        List<ShipDataBean> delSystem = ShipDataDaoHolder.getShipDataDao()
                .queryBuilder()
                .orderDesc(ShipDataBeanDao.Properties.Add_time).build().list();
        if (delSystem == null || delSystem.size() == 0) {
            latestAddTime = 0;
        } else {
            // 最新一条同步消息的时间戳
            latestAddTime = Long.parseLong(delSystem.get(0).getAdd_time());
        }
    }

    public void loadMessages(int offset, int limit,
                             final boolean refresh,
                             final boolean silent, final String target) {
        // Without a network, a blank bean is appended and the list is rebuilt silently from the
        // database alone, so ship entries still appear.
        if (!checkNetwork()) {
            MessageBean noNet = new MessageBean();
            messages.add(noNet);
            refreshMessageList(true);
            return;
        }
        // The server response supplies only the system entry. The ship entries come from the local
        // table during loadMessageList.
        api.getMyMessageList(offset, limit, 1, 1)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object result) {
                        handleMessageList((MessageListBean) result);
                    }

                    public void handleMessageList(MessageListBean result) {
                        if (result.getCode() == 0) {
                            List<MessageBean> msgList = result.getData().getMessage();
                            // 系统消息只存储最新一条.
                            MessageBean bean = (msgList.size() < 1) ? new MessageBean()
                                    : msgList.get(0);

                            // Clearing first leaves exactly one entry, the system entry, for the
                            // build to start from.
                            messages.clear();
                            messages.add(bean);
                            loadMessageList(true, silent, target);
                        } else {
                            // A non-zero code still triggers a rebuild, with a blank system entry,
                            // so the ship entries still show.
                            messages.clear();
                            MessageBean bean = new MessageBean();
                            messages.add(bean);
                            loadMessageList(true, silent, target);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is handled like a non-zero code: a blank system entry,
                        // then a full rebuild.
                        messages.clear();
                        MessageBean bean = new MessageBean();
                        messages.add(bean);
                        loadMessageList(true, silent, target);
                    }


                });
    }

    /**
     * hasMore, slient and target only steer the callbacks on the main thread. The build itself
     * depends only on the messages field and the database.
     */
    public void loadMessageList(boolean hasMore, final boolean slient, final String target) {
        final boolean finalHasMore = hasMore;
        // The copy is shallow. The setters on first below therefore change the same MessageBean
        // object that the field still holds.
        Observable.just(new ArrayList<MessageBean>(messages)).map(new Func1<List<MessageBean>, List<MessageBean>>() {
                    @Override
                    public List<MessageBean> call(List<MessageBean> messages) {
                        return buildMessages(messages);
                    }

                    public List<MessageBean> buildMessages(List<MessageBean> messages) {

                        // Index 0 is always treated as the system entry. An empty list would throw
                        // here and end in the empty error handler.
                        MessageBean first = messages.get(0);
                        first.setUnReadNum(AppContext.getInstance().getSystemCount());
                        first.setShipName("系统消息");
                        // Blank content shows the placeholder text "no latest message". Otherwise
                        // the title becomes the display text.
                        if (FormatUtils.isBlank(first.getMsg_content())) {
                            first.setMsg("无最新消息");
                        } else {
                            first.setMsg(first.getMsg_title());
                        }
                        // 清空
                        messages.clear();
                        messages.add(first);
                        // 从数据表拉取数据
                        List<MessageBean> data = new ArrayList<>();
                        ShipDataBeanDao dao = ShipDataDaoHolder.getShipDataDao();
                        List<ShipDataBean> queryBuilder = dao.queryBuilder().build().list();
                        List<String> shipNames = new ArrayList<>();
                        // Each ship name is handled once. For example, rows A(time 5, unread),
                        // A(time 9, read) and B(time 7, unread) give an entry for A with time 9
                        // and 1 unread, and an entry for B with time 7 and 1 unread.
                        for (ShipDataBean bean : queryBuilder) {
                            String shipName = bean.getShip_name();
                            if (shipNames.contains(shipName)) {
                                continue;
                            }
                            shipNames.add(shipName);
                            // Sorting by Add_time, newest first, puts the ship's most recent row
                            // at index 0. That row supplies the entry's time, content and type.
                            List<ShipDataBean> queryShipName = dao.queryBuilder().
                                    where(ShipDataBeanDao.Properties.Ship_name.eq(shipName))
                                    .orderDesc(ShipDataBeanDao.Properties.Add_time).build().list();
                            if (queryShipName.size() == 0)
                                continue;
                            ShipDataBean lastBean = queryShipName.get(0);
                            // 查询未读数目
                            long count = dao.queryBuilder()
                                    .where(ShipDataBeanDao.Properties.Ship_name.eq(shipName),
                                            ShipDataBeanDao.Properties.Read_flag.eq(0))
                                    .count();
                            MessageBean mb = new MessageBean();
                            mb.setMsg_time(lastBean.getAdd_time());
                            mb.setMsg_content(lastBean.getContent());
                            mb.setSeq(lastBean.getMmsi());
                            mb.setNotify_id(lastBean.getNotify_id());
                            String msgTitle = "";
                            // Types 1 to 5 map to fixed titles, and any other number leaves the
                            // title empty. A type that is not a number throws, which ends the
                            // build in the error callback.
                            switch (Integer.parseInt(lastBean.getType())) {
                                case 1:
                                    msgTitle = "关键节点通知";
                                    break;
                                case 2:
                                    msgTitle = "到港通知";
                                    break;
                                case 3:
                                    msgTitle = "自定义区域通知";
                                    break;
                                case 4:
                                    msgTitle = "过闸计划通知";
                                    break;
                                case 5:
                                    msgTitle = "天气情况通知";
                                    break;
                            }
                            mb.setMsg(msgTitle);
                            mb.setUnReadNum((int) count);
                            mb.setShipName(lastBean.getShip_name());
                            // Like the type, read_flag must parse as an int, or the whole build
                            // fails.
                            mb.setRead_flag(Integer.parseInt(lastBean.getRead_flag()));
                            data.add(mb);
                        }

                        // Only the ship entries are sorted. The system entry was added before them
                        // and stays at index 0.
                        sortByTime(data);
                        messages.addAll(data);
                        return messages;
                    }
                }).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MessageBean>>() {
                    @Override
                    public void call(List<MessageBean> messageBeen) {
                        handleMessages(messageBeen);
                    }

                    public void handleMessages(List<MessageBean> messageBeen) {
                        // Replacing the field here, on the main thread, makes later builds start
                        // from this result.
                        messages = messageBeen;
                        activity.onUnreadChanged();
                        // With hasMore false, the activity gets onMessagesLoaded twice: first with
                        // true, then with slient.
                        if (!finalHasMore)
                            activity.onMessagesLoaded(true, messages);

                        activity.onMessagesLoaded(slient, messages);
                        // markMessageRead passes its target through to here, so the activity can
                        // refresh that one row after a read.
                        if (target != null)
                            activity.onMessageUpdated(target);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    // Build errors are ignored here. The activity gets no callback, and the field
                    // keeps its previous list.
                    public void handleError(Throwable e) {

                    }
                });
    }

    /**
     * Rebuilds the list from the current messages without any server call. It is used when there
     * is no network.
     */
    public void refreshMessageList(boolean slient) {
        Observable.just(new ArrayList<MessageBean>(messages)).map(new Func1<List<MessageBean>, List<MessageBean>>() {
                    @Override
                    public List<MessageBean> call(List<MessageBean> messages) {
                        return buildMessages(messages);
                    }

                    public List<MessageBean> buildMessages(List<MessageBean> messages) {

                        // These are the same build steps as in loadMessageList. Index 0 must exist
                        // and becomes the system entry.
                        MessageBean first = messages.get(0);
                        first.setUnReadNum(AppContext.getInstance().getSystemCount());
                        first.setShipName("系统消息");
                        if (FormatUtils.isBlank(first.getMsg_content())) {
                            first.setMsg("无最新消息");
                        } else {
                            first.setMsg(first.getMsg_title());
                        }
                        // 清空
                        messages.clear();
                        messages.add(first);
                        // 从数据表拉取数据
                        List<MessageBean> data = new ArrayList<>();
                        ShipDataBeanDao dao = ShipDataDaoHolder.getShipDataDao();
                        List<ShipDataBean> queryBuilder = dao.queryBuilder().build().list();
                        List<String> shipNames = new ArrayList<>();
                        for (ShipDataBean bean : queryBuilder) {
                            String shipName = bean.getShip_name();
                            if (shipNames.contains(shipName)) {
                                continue;
                            }
                            shipNames.add(shipName);
                            List<ShipDataBean> queryShipName = dao.queryBuilder().
                                    where(ShipDataBeanDao.Properties.Ship_name.eq(shipName))
                                    .orderDesc(ShipDataBeanDao.Properties.Add_time).build().list();
                            if (queryShipName.size() == 0)
                                continue;
                            ShipDataBean lastBean = queryShipName.get(0);
                            // 查询未读数目
                            long count = dao.queryBuilder()
                                    .where(ShipDataBeanDao.Properties.Ship_name.eq(shipName),
                                            ShipDataBeanDao.Properties.Read_flag.eq(0))
                                    .count();
                            MessageBean mb = new MessageBean();
                            mb.setMsg_time(lastBean.getAdd_time());
                            mb.setMsg_content(lastBean.getContent());
                            mb.setSeq(lastBean.getMmsi());
                            mb.setNotify_id(lastBean.getNotify_id());
                            String msgTitle = "";
                            switch (Integer.parseInt(lastBean.getType())) {
                                case 1:
                                    msgTitle = "关键节点通知";
                                    break;
                                case 2:
                                    msgTitle = "到港通知";
                                    break;
                                case 3:
                                    msgTitle = "自定义区域通知";
                                    break;
                                case 4:
                                    msgTitle = "过闸计划通知";
                                    break;
                                case 5:
                                    msgTitle = "天气情况通知";
                                    break;
                            }
                            mb.setMsg(msgTitle);
                            mb.setUnReadNum((int) count);
                            mb.setShipName(lastBean.getShip_name());
                            mb.setRead_flag(Integer.parseInt(lastBean.getRead_flag()));
                            data.add(mb);
                        }

                        sortByTime(data);
                        messages.addAll(data);
                        return messages;
                    }
                }).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MessageBean>>() {
                    @Override
                    public void call(List<MessageBean> messageBeen) {
                        handleMessages(messageBeen);
                    }

                    public void handleMessages(List<MessageBean> messageBeen) {
                        messages = messageBeen;
                        activity.onUnreadChanged();
                        // Loading stops on every successful build. onMessagesLoaded is called,
                        // with true, only when slient is false.
                        activity.stopListLoading();
                        if (!slient)
                            activity.onMessagesLoaded(true, messages);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only the loading indicator stops. The field and the
                        // activity's list stay as they were.
                        activity.stopListLoading();
                    }
                });
    }

    /**
     * Sorts newest first by parsing msg_time as a long. For example, times 5 and 9 give compare(5,
     * 9) = 1, so the entry with 9 ends up first.
     */
    private void sortByTime(List<MessageBean> data) {
        // 排序时间, 最新的放前面
        Collections.sort(data, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByMsgTime((MessageBean) lhs, (MessageBean) rhs);
            }

            public int compareByMsgTime(MessageBean lhs, MessageBean rhs) {
                long l, r;
                try {
                    l = Long.parseLong(lhs.getMsg_time());
                    r = Long.parseLong(rhs.getMsg_time());
                } catch (NumberFormatException e) {
                    // If either time is not a number, the pair compares as 1, which places lhs
                    // after rhs.
                    return 1;
                }
                if (l < r)
                    return 1;
                else if (l == r)
                    return 0;
                else
                    return -1;
            }
        });
    }

    /**
     * The list is reloaded whether or not the read report succeeds. The reload is silent and
     * passes target through.
     */
    public void markMessageRead(final String target, String seq) {
        api.readNotify(target, seq)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {
                    @Override
                    protected void onSuccess() {
                        // The reload passes offset 0 and limit 0 to the server call.
                        loadMessages(0, 0, false, true, target);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadMessages(0, 0, false, true, target);
                    }
                });
    }

}
