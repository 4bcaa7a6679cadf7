/*
 * Shows the shipper's own list of published goods orders, loaded page by page through the injected
 * presenter, which calls back into showGoodsList, stopListLoading and the dialog methods.
 * createView must run first: it injects the presenter, binds the views, registers for EventBus
 * messages and builds the adapter, gesture handler and popup menu, which later methods use without
 * checking again. Row callbacks from the adapter open detail, reservation, recommendation or
 * editing screens. Bus messages reload the list or zero a count on one row. A warning bar counts
 * the open tips from list emptiness and the user's verification flags.
 */
package net.talsatix.consignor.ui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.stats.AnalyticsAgent;

import invoice.activity.ThreeWaybillPublishGoodsActivity;
import invoice.bean.ShipperInfoBean;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.injection.PublishGoodsFragmentInjector;
import net.talsatix.consignor.module.PublishGoodsFragmentFactory;
import net.talsatix.consignor.adapter.PublishAdapter;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.TitleLoadFragment;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.bean.PushBean;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.presenter.PublishGoodsPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.ChooseGoodsActivity;
import net.talsatix.consignor.ui.activity.GoodsDetailActivity;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.MessageActivity;
import net.talsatix.consignor.ui.activity.PublishGoodsActivity;
import net.talsatix.consignor.ui.activity.ReserveViewerActivity;
import net.talsatix.consignor.ui.activity.ShipRecommendActivity;
import net.talsatix.consignor.ui.activity.WantInvoiceActivity;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.GuideDialogPublishTips;
import net.talsatix.consignor.view.LoadingDialog;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.WarningDialog;
import net.talsatix.consignor.view.XListView;

import noship.activity.NoShipPublishGoodsActivity;
import noship.view.ListPopupMenu;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发货页面（我的货单列表）
 */
public class PublishGoodsFragment extends TitleLoadFragment implements PublishAdapter.PublishActionListener, EmptyView.OnEmptyButtonClickListener, XListView.XListViewListener, LoadingDialog.LoadingDialogListener {

    /**
     * Looked up with plain findViewById rather than binding, and shown or hidden only by
     * updateWarningBar.
     */
    private LinearLayout warningLayout;
    private PublishAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Tip code set by updateWarningBar: 1 for an empty list, plus 2 for an unverified user, so it
     * ranges from 0 to 3. It is also handed to the warning dialog.
     */
    private int tipFlags;
    private ListPopupMenu popupMenu;
    /**
     * Set by showPopupMenu before the menu opens, so it always refers to the row whose menu was
     * opened last.
     */
    private String selectedGoodsId;  //当前选中的货单id，用于弹出菜单的回调

    /**
     * Filled in by the injector call in createView, not by a constructor, and null until then.
     */
    PublishGoodsPresenter presenter;

    @Bind(R.id.emptyView)
    EmptyView mEmptyView;
    @Bind(R.id.listview)
    XListView mListview;
    @Bind(R.id.iv_publish_goods)
    ImageView mIvPublisGoods;
    @Bind(R.id.tv_message_num)
    TextView mTvMessageNum;


    private boolean hasPendingFlag = false;
    /**
     * Counts calls to refreshAdapterThrottled and is reset only when a redraw happens.
     */
    private int refreshCounter = 0;

    @Override
    protected String setTitle() {
        return "发货";
    }


    @Override
    public View createView(LayoutInflater inflater) {
        pageName = "10000";
        // With a null parent, the layout root's layout parameters are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_publishgoods, null);
        // Injection must come before initListView below, which calls presenter.loadGoodsTotal.
        PublishGoodsFragmentInjector.builder().setComponent(new PublishGoodsFragmentFactory(this)).build().inject(this);
        // Binding must also come before initListView, which uses mListview, mEmptyView and
        // mIvPublisGoods.
        ButterKnife.bind(this, view);
        warningLayout = (LinearLayout) view.findViewById(R.id.layout_warning);
        warningLayout.setVisibility(View.GONE); //默认隐藏warningbar

        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in createView, so bus messages stop reaching the fragment
        // once its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String setTvRightText() {
        return "分享";
    }


    @Override
    public void initData() {
        // Skipped when createView has not yet injected the presenter.
        if (presenter != null) {
            presenter.loadGoodsList(true, true);
        }
    }

    /**
     * 判断当前Adapter是否为空  (无任何货单信息)
     */
    public boolean isAdapterEmpty() {
        // A missing adapter counts as not empty, so callers get false before initListView has run.
        if (adapter == null)
            return false;
        return (adapter.getCount() == 0);
    }

    /**
     * Redraws the list at most once per 31 calls. Each call increments the counter, and only when
     * it exceeds 30 while the adapter exists and the fragment is visible is it reset to 0 and the
     * adapter notified. Calls made while hidden still count, so the first visible call after 31 or
     * more hidden ones redraws at once.
     */
    public void refreshAdapterThrottled() {
        refreshCounter++;
        if (adapter != null && mVisible) {
            if (refreshCounter > 30) {
                refreshCounter = 0;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tv_btn_solve)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_solve:
                AnalyticsAgent.onEvent(getActivity(), "18000");  //「解决」按钮点击统计
               // Passes the tipFlags value that the bar last computed.
               new WarningDialog(getContext(), tipFlags);
                break;
        }
    }

    @Override
    public void onTvLeftClick() {
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    @Override
    public void onTvRightClick() {
        Intent intent = new Intent(getActivity(), ChooseGoodsActivity.class);
        startActivity(intent);
    }


    /**
     * 初始化货单列表（Adapter）
     */
    public void initListView() {
        // The fragment itself is the row action listener, so each row callback below comes from
        // this adapter.
        adapter = new PublishAdapter(this);

        // The list shows the empty view in place of rows whenever the adapter holds none.
        mListview.setEmptyView(mEmptyView);
        mListview.setPullLoadEnable(true);
        mListview.setPullRefreshEnable(true);
        mListview.setXListViewListener(this);

        mEmptyView.setOnEmptyButtonOnClick(this);
        mListview.setAdapter(adapter);

        // A value of 0 means showLoadingDialog has never stored a refresh time.
        long sharedRefreshTime = SharedPrefs.getLong("refreshtime", 0L);
        if (sharedRefreshTime == 0) {
            presenter.loadGoodsTotal();
        } else {
            // 24*60*60*1000 is 86,400,000 ms, one day: a time stored 25 hours ago passes the test
            // and reloads the total, while one stored 2 hours ago does not.
            if (sharedRefreshTime + 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
                presenter.loadGoodsTotal();
            }
        }

        initGesture();
        initPopupMenu();
    }

    private void initGesture() {
        // A single tap opens the publish screen, and a long press shrinks the button away for a
        // while.
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                startActivity(new Intent(getActivity(), PublishGoodsActivity.class));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                hideAddButton();
            }
        });

        mIvPublisGoods.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes every touch, so the button depends on the detector for
                // taps, not on a click listener.
                gestureDetector.onTouchEvent(event);

                return true;
            }
        });
    }


    /**
     * 显示加号按钮
     */
    private void showAddButton() {
        mIvPublisGoods.setVisibility(View.VISIBLE);
        // Scales from 0 to full size over 300 ms, the reverse of the shrink in hideAddButton.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f)
                .setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float value = (float) animation.getAnimatedValue();

                mIvPublisGoods.setScaleX(value);
                mIvPublisGoods.setScaleY(value);
            }
        });

        valueAnimator.start();
    }


    /**
     * 隐藏加号按钮，2秒后重新显示
     */
    private void hideAddButton() {

        // Shrinks over 300 ms. The view is set to GONE only when the shrink ends, so it stays laid
        // out while it animates.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0)
                .setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float value = (float) animation.getAnimatedValue();

                mIvPublisGoods.setScaleX(value);
                mIvPublisGoods.setScaleY(value);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                mIvPublisGoods.setVisibility(View.GONE);

                // The main handler outlives the view, so the null check covers unbind clearing
                // mIvPublisGoods during the 2000 ms delay.
                AppContext.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mIvPublisGoods != null) {
                            showAddButton();
                        }
                    }

                }, 2000);
            }


            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.start();
    }


    /**
     * 发布新货单按钮点击回调
     */
    @Override
    public void onEmptyButtonOnClick() {
        // Opens a blank publish screen, the same screen a tap on the add button opens.
        startPublish();
    }

    /**
     * 开始发布货单（拉起发货页面）
     */
    private void startPublish() {
        Intent intent = new Intent(getActivity(), PublishGoodsActivity.class);
        startActivity(intent);
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        // Differs from initData only in its first flag, and also logs an analytics event.
        presenter.loadGoodsList(false, true);
        AnalyticsAgent.onEvent(getActivity(), "13000");
    }

    /**
     * 上拉加载回调
     */
    @Override
    public void onLoadMore() {
        // Passes false for both flags; the presenter decides which page follows.
        presenter.loadGoodsList(false, false);
    }

    /**
     * 显示货单页面
     *
     * @param isRefresh :    是否是第一页
     * @param itemList  :    返回的数据
     */
    public void showGoodsList(boolean isRefresh, List<GoodsListBean.DataBean> itemList) {
        // A first page replaces the list and stamps the refresh time, while later pages are
        // appended.
        if (isRefresh) {
            adapter.clearItems();
            mListview.setRefreshTime(FormatUtils.currentTimeHourMinute());
        }
        // A short page means no more data. With fewer than 20 items, for example 12, pull-to-load
        // is turned off, and an empty page turns it off too. A full page of 20 keeps it on.
        if (itemList.size() < 20) {
            mListview.setPullLoadEnable(false);
        } else {
            mListview.setPullLoadEnable(true);
        }
        adapter.appendPage(itemList);

        // Stopping the spinners also gives the first-run guide a chance to show.
        stopListLoading();
        setState(LoadState.SUCCESS);
        // Recomputed after appending because the empty-list tip depends on the adapter's count.
        updateWarningBar();
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean invokeNow) {
        super.onVisibilityChangedToUser(isVisibleToUser, invokeNow);
        // Only becoming visible triggers work; missing user info ends it before the host activity
        // is refreshed.
        if (isVisibleToUser) {
            UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
            if (userInfo == null) {
                return;
            }
            UserInfoBean.DataBean data = userInfo.getData();
            //判断用户认证状态，若已认证重新加载用户信息，若未认证提示信息
            if (data.getReal_name_flag() == 1 || data.getCompany_flag() == 1) {
                // A flag of 1 on either verification reloads user info; otherwise the bar is
                // recalculated from the cached data.
                presenter.loadUserInfo();
            } else {
                updateWarningBar();
            }
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            // Only a MainActivity host is asked to refresh its data.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).refreshData();
            }
        }
    }

    /**
     * 刷新提示消息条
     */
    public void refreshWarningBar() {
        updateWarningBar();
    }

    private void updateWarningBar() {
        // Worked cases: an empty list and an unverified user give 1+2=3, shown as 2. A non-empty
        // list and an unverified user give 2, shown as 1. An empty list and a verified user give
        // 1, shown as 1. A value of 0 hides the bar.
        tipFlags = 0;
        if (adapter.getCount() < 1) tipFlags = 1;
        // Reads user info without a null check, so it relies on user info having been loaded.
        UserInfoBean.DataBean data = AppContext.getInstance().getUserInfo().getData();
        // The user counts as unverified only when both the real-name flag and the company flag are
        // 0 or 3.
        if ((data.getReal_name_flag() == 0 || data.getReal_name_flag() == 3) && (data.getCompany_flag() == 0 || data.getCompany_flag() == 3)) {
            tipFlags += 2;
        }
        if (tipFlags > 0) {
            warningLayout.setVisibility(View.VISIBLE);
            // tipCount turns the code into a number of tips: 1 and 2 each mean one tip, and 3
            // means two.
            int tipCount = tipFlags;
            if (tipFlags == 2) {
                tipCount = 1;
            }
            if (tipFlags > 2) {
                tipCount = 2;
            }
            mTvMessageNum.setText(tipCount + "个");
        } else {
            warningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 查看货单预定信息
     *
     * @param position
     * @param goods_id
     * @param outtime
     */
    @Override
    public void onStatusChange(int position, String goods_id, boolean outtime) {
        Intent intent = new Intent(getActivity(), ReserveViewerActivity.class);
        adapter.notifyDataSetChanged();
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("outtime", outtime);
        startActivity(intent);
    }

    /**
     * 查看船源推荐
     *
     * @param position             :    当前Item位置
     * @param start_area_name      :    货单起始地
     * @param goods_id             :    货单id
     * @param totalRecommend       :    本地船源数
     * @param totalRecommend1      :    周边船源数
     * @param totalRecommend1_new  :    本地船源总数
     * @param totalRecommend11_new :    周边船源总数
     */
    @Override
    public void onPushUpdate(int position, String start_area_name, String goods_id, int totalRecommend, int totalRecommend1, int totalRecommend1_new, int totalRecommend11_new) {
        // Sends the row position and the four recommendation counts under the keys total1, total2,
        // total1_all and total2_all, the same keys onItemDelete uses.
        Intent intent = new Intent(getActivity(), ShipRecommendActivity.class);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("start_area_name", start_area_name);
        intent.putExtra("position", position);
        intent.putExtra("total1", totalRecommend);
        intent.putExtra("total2", totalRecommend1);
        intent.putExtra("total1_all", totalRecommend1_new);
        intent.putExtra("total2_all", totalRecommend11_new);
        getActivity().startActivity(intent);
        adapter.notifyDataSetChanged();
    }

    /**
     * 货单编辑回调，发送货单信息后根据佣金方案和运单权限进行跳转
     *
     * @param position : ItemId(unused now)
     * @param dataBean : 货单信息
     */
    @Override
    public void onItemEdit(int position, GoodsListBean.DataBean dataBean) {
        // The edited goods are handed over as a sticky bus message of type 226, so a screen opened
        // below can receive them after it registers.
        EventBusMsgEntity msgEntity = new EventBusMsgEntity();
        msgEntity.setMsgType(226);
        msgEntity.setMsgObj(dataBean);
        // Clearing all sticky events first leaves this message as the only sticky one, so no older
        // message of any type reaches the next screen.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().postSticky(msgEntity);

        // Routing: with no commission scheme, the invoice request screen opens. Under scheme one,
        // the publish screen opens only if presenter.hasAuth2200 is true; otherwise a dialog
        // explains. Any other scheme goes straight to navigateToPublish.
        if (!AppContext.getInstance().hasProportion()) {
            startActivity(new Intent(getActivity(), WantInvoiceActivity.class));
        } else if (AppContext.getInstance().isProportionOne()) {
            if (presenter.hasAuth2200()) {
                navigateToPublish();
            } else {
                showInvoiceAuthDialog();
            }
        } else {
            navigateToPublish();
        }
    }

    /**
     * 提示无开票运单权限弹窗
     */
    private void showInvoiceAuthDialog() {
        String msg;
        // When shipper info is not cached, a load is started and the user is asked to retry, so a
        // later tap can show the company name.
        ShipperInfoBean.DataBean shipperInfo = presenter.getShipperInfo();
        if (shipperInfo != null) {
            msg = "主账号(" + shipperInfo.company_name + ")未给您配置运单权限，无法完善开票运单。";
        } else {
            presenter.loadShipperInfo();
            msg = "正在获取托运人信息，请稍后再试";
        }
        new SelectDialog(getActivity(), "提示", msg, "确定", null, null);
    }

    /**
     * 判断公司佣金方案，并进行页面跳转
     */
    private void navigateToPublish() {
        //获取用户信息，然后根据佣金方案跳转界面
        UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo != null) {
            // proportion3 is checked first, so a user with both flags set to 1 goes to the
            // three-waybill screen.
            int proportion3 = userInfo.getData().getProportion_3();
            int proportion10 = userInfo.getData().getProportion_10();
            if (proportion3 == 1) {
                startActivity(new Intent(getActivity(), ThreeWaybillPublishGoodsActivity.class));
            } else if (proportion10 == 1) {
                startActivity(new Intent(getActivity(), NoShipPublishGoodsActivity.class));
            } else {
                startActivity(new Intent(getActivity(), WantInvoiceActivity.class));
            }
        } else {
            // Missing user info leads to the same screen as having neither flag set.
            startActivity(new Intent(getActivity(), WantInvoiceActivity.class));
        }
    }


    /**
     * 刷新货单
     *
     * @param goodsId
     */
    private void refreshGoods(String goodsId) {
        // The menu's refresh entry goes through presenter.offlineGoods with the chosen id, and
        // logs the same event as pull-to-refresh.
        presenter.offlineGoods(goodsId);
        AnalyticsAgent.onEvent(getActivity(), "13000");
    }

    /**
     * 货单菜单按钮回调
     *
     * @param position  : ItemId
     * @param dataBean  : 货单信息
     * @param clickView : 操作按钮
     */
    @Override
    public void onItemMenuClick(int position, final GoodsListBean.DataBean dataBean, View clickView) {
        // The row's id is stored before the menu opens, because the shared menu callback receives
        // only the entry position.
        showPopupMenu(dataBean.getGoods_id(), clickView);
    }

    private void initPopupMenu() {
        popupMenu = new ListPopupMenu(getActivity(), new ListPopupMenu.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, String clickTitle) {
                // Positions follow the order of menuItems below: 0 is the first entry and 1 the
                // second. Any other position is ignored.
                switch (position) {
                    case 0:
                        refreshGoods(selectedGoodsId);
                        break;
                    case 1:
                        confirmDelete(selectedGoodsId);
                        break;
                }
            }
        });
        List<String> menuItems = new ArrayList<>();
        menuItems.add("刷新");
        menuItems.add("删除");
        popupMenu.setItems(menuItems);
    }

    private void showPopupMenu(String goodsId, View clickView) {
        // Overwritten each time the menu opens, so opening it from another row replaces the
        // earlier id.
        selectedGoodsId = goodsId;
        popupMenu.showAsDropDown(clickView);
    }

    /**
     * 提示用户是否确认删除货单
     */
    private void confirmDelete(final String goods_id) {
        // Deletion runs only from the confirm button.
        new SelectDialog(getActivity(), null, null, new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                presenter.deleteGoods(goods_id);
            }
        });
    }

    @Override
    public void onItemDelete(int position, GoodsListBean.DataBean dataBean) {
        //进入货单详细信息界面
        String goods_id = dataBean.getGoods_id();
        // Opens the goods detail screen with the row's counts. recommend_num sums the local and
        // nearby counts, so 3 local and 5 nearby give 8.
        int recommendNum1 = dataBean.getTotal_ship_local();
        int recommendNum2 = dataBean.getTotal_ship_around();
        int recommendNum1New = dataBean.getTotal_ship_local_all();
        int recommendNum12New = dataBean.getTotal_ship_around_all();
        int total_bill_new = dataBean.getTotal_bill_new();
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        // Indexes sent back in the count-clearing events are used directly with adapter.getItem.
        intent.putExtra("position", position);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("recommend_num", recommendNum1 + recommendNum2);
        intent.putExtra("total1", recommendNum1);
        intent.putExtra("total2", recommendNum2);
        intent.putExtra("total1_all", recommendNum1New);
        intent.putExtra("total2_all", recommendNum12New);
        intent.putExtra("total_bill_new", total_bill_new);
        startActivity(intent);
    }

    @Override
    public void onItemDetail(int position, GoodsListBean.DataBean dataBean) {
        //带货单id进入货单发布界面
        String goods_id = dataBean.getGoods_id();
        // Unlike startPublish, this intent carries the goods id.
        Intent intent = new Intent(getActivity(), PublishGoodsActivity.class);
        intent.putExtra("goods_id", goods_id);
        startActivity(intent);
    }


    /**
     * MAIN thread mode delivers on the UI thread, so the adapter and list can be changed directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsgEntity eventEntity) {
        switch (eventEntity.getMsgType()) {
            // Types 23 and 109 both reload the first page.
            case 23:
            case 109:
                //刷新界面
                presenter.loadGoodsList(true, true);
                break;
            case 593:  //推送消息
                PushBean bean = (PushBean) eventEntity.getMsgObj();
                // The payload is cast to PushBean, and the adapter applies its ship counts to the
                // rows.
                adapter.updateShipCounts(bean);
                break;
            case 329054:   //清零该货单的本地船源新增数，位置为-1时重新加载
                // The message object is an Integer row index; -1 reloads the whole list instead of
                // zeroing one row.
                int ship1CTPos = (int) eventEntity.getMsgObj();
                if (ship1CTPos == -1) {
                    presenter.loadGoodsList(true, true);
                    break;
                }
                // Any other index goes straight to adapter.getItem, so it must be a current row of
                // this adapter.
                GoodsListBean.DataBean itemData = adapter.getItem(ship1CTPos);
                itemData.setTotal_ship_local(0);
                adapter.notifyDataSetChanged();
                break;
            case 756:  //清零该货单的周边船源新增数
                // Same handling as the local count, but it zeroes the nearby ship count.
                int ship2CTPos = (int) eventEntity.getMsgObj();
                if (ship2CTPos == -1) {
                    presenter.loadGoodsList(true, true);
                    break;
                }
                GoodsListBean.DataBean itemData2 = adapter.getItem(ship2CTPos);
                itemData2.setTotal_ship_around(0);
                adapter.notifyDataSetChanged();
                break;
            case 986:  //清零该货单的新运单数
                // Same handling again, but it zeroes the new waybill count.
                int billCTPos = (int) eventEntity.getMsgObj();
                if (billCTPos == -1) {
                    presenter.loadGoodsList(true, true);
                    break;
                }
                GoodsListBean.DataBean itemdata3 = adapter.getItem(billCTPos);
                itemdata3.setTotal_bill_new(0);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    public void stopListLoading() {
        // Returns quietly when the views are not bound. Otherwise it may show the first-run guide
        // before stopping both the load-more and refresh spinners.
        if (mListview == null) return;
        showGuideTips();
        mListview.stopLoadMore();
        mListview.stopRefresh();
    }

    /**
     * Called by the loading dialog through the listener set in showLoadingDialog, and forwards to
     * presenter.clearGoods.
     */
    @Override
    public void onLoadingCancel() {
        // The dialog's refresh button refreshes all goods through the presenter.
        presenter.clearGoods();
    }

    public void showLoadingDialog(boolean clickRefresh) {
        // Only a user-triggered refresh records the time and shows the dialog; initListView
        // compares this stored time against one day.
        if (clickRefresh) {
            SharedPrefs.putLong("refreshtime", System.currentTimeMillis());
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setListener(this);
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // Requires an earlier showLoadingDialog(true), since loadingDialog is null until then.
        loadingDialog.dismiss();
    }

    public void enablePullLoad() {
        if (mListview != null) {
            mListview.setPullLoadEnable(true);
        }
    }

    public void showGuideTips() {
        // The guide shows only once: the flag is stored before the dialog opens, so the guide does
        // not return even if it is dismissed early.
        if (!SharedPrefs.getBoolean("guide_publish_goods_newbtn", false)) {
            SharedPrefs.putBoolean("guide_publish_goods_newbtn", true);
            // The add button is hidden while the guide is up and is shown again on confirmation.
            if (mIvPublisGoods != null) {
                mIvPublisGoods.setVisibility(View.GONE);
            }
            new GuideDialogPublishTips(getActivity(), new GuideDialogPublishTips.OnTipsDismissListener() {
                @Override
                public void onTipConfirmed() {
                    if (mIvPublisGoods != null) {
                        mIvPublisGoods.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

}
