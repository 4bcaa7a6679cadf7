/*
 * Shows the user's Wi-Fi cards in a ViewPager and, for the selected card, two grids of packages
 * (monthly plans and add-ons), and starts orders for them. loadData builds the grid adapters and
 * asks the presenter, which is constructed with this activity, for cards; showCards then fills the
 * pager, and swiping calls onPageSelected, which rebinds the grids. A card with card_status 19
 * shows only the tips image, and animations switch between that image and the card views. cardList
 * and currentIndex are shared by nearly every method, so cardList must be set through showCards
 * before paging, clicks or stop handling touch it. Orders go createOrder, then the presenter, then
 * onOrderCreated, which opens a recharge or payment dialog.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.WifiCardPagerAdapter;
import net.talsatix.consignor.adapter.WifiTextAdapter;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.WifiAddOrderBean;
import net.talsatix.consignor.bean.WifiCardListBean;
import net.talsatix.consignor.bean.WifiTextBean;
import net.talsatix.consignor.presenter.WifiShowPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.AnimUtils;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.SelectDialogBig;
import net.talsatix.service.view.MeasureGridView;

/**
 * Only onPageSelected acts among the page-change callbacks; the other two are empty.
 */
public class WifiShowActivity extends LoadActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.tv_renew_tips)
    TextView mTvRenewTips;
    @Bind(R.id.mgv_style)
    MeasureGridView mMgvStyle;
    @Bind(R.id.mgv_add)
    MeasureGridView mMgvAdd;
    @Bind(R.id.ll_wifi_order)
    LinearLayout mLlWifiOrder;
    @Bind(R.id.tv_btn_wifi_check)
    TextView mTvBtnWifiCheck;
    @Bind(R.id.ll_container1)
    LinearLayout mLlContainer1;
    @Bind(R.id.ll_container2)
    LinearLayout mLlContainer2;
    @Bind(R.id.rl_tips_container)
    RelativeLayout mRlTipsContainer;
    @Bind(R.id.iv_tips)
    ImageView mIvTips;

    private WifiShowPresenter presenter;
    private List<WifiCardListBean.DataBean> cardList;
    /**
     * Position in cardList of the card on screen; it stays 0 until the user swipes, because the
     * first onPageSelected call returns early.
     */
    private int currentIndex;
    private int previousIndex;
    private WifiCardPagerAdapter cardAdapter;
    /**
     * Set by the explicit onPageSelected(0) in the first showCards call, so it also means the
     * cards have been shown once, which onRestart checks.
     */
    private boolean pageSelectedOnce = false;

    /**
     * Plan tiles for mMgvStyle, with one extra auto-renew tile at the end; rebuilt per card by
     * buildItems.
     */
    private List<WifiTextBean> textItems;
    private List<WifiTextBean> addItems;
    private WifiTextAdapter styleAdapter;
    private WifiTextAdapter addAdapter;

    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_wifi_show, null);
    }

    @Override
    protected void loadData() {
        // The adapters are created and attached before the card request so that bindCardInfo finds
        // them ready when results arrive. Each grid's adapter also serves as its item click
        // listener.
        presenter = new WifiShowPresenter(this);
        textItems = new ArrayList<>();
        addItems = new ArrayList<>();

        styleAdapter = new WifiTextAdapter(1, this);
        mMgvStyle.setAdapter(styleAdapter);
        mMgvStyle.setOnItemClickListener(styleAdapter);

        addAdapter = new WifiTextAdapter(2, this);
        mMgvAdd.setAdapter(addAdapter);
        mMgvAdd.setOnItemClickListener(addAdapter);

        presenter.loadWifiCards();
    }

    @Override
    public String getRightText() {
        return "消费记录";
    }

    @Override
    public void onRightTextClick() {
        // The title bar's right text opens the consumption record screen.
        startActivity(new Intent(this, WifiRecordActivity.class));
    }

    /**
     * Receives the card list. On the first call it creates the pager adapter, registers this
     * listener, marks the first selection and plays the entrance animation. Later calls only swap
     * the data into the existing adapter. An empty first list still sets pageSelectedOnce,
     * animateCards returns early, and refreshCardState switches to the error state.
     */
    public void showCards(List<WifiCardListBean.DataBean> list) {
        this.cardList = list;
        if (cardAdapter == null) {
            cardAdapter = new WifiCardPagerAdapter(list);
            mViewPager.setAdapter(cardAdapter);
            mViewPager.addOnPageChangeListener(this);
            onPageSelected(0);
            animateCards(false);
        } else {
            cardAdapter.updateCards(list);
        }
        refreshCardState();
    }

    /**
     * Puts the screen into the error state; refreshCardState uses it for an empty card list.
     */
    public void onSelectionChanged() {
        setState(LoadState.ERROR);
    }

    /**
     * Success state plus grid binding for the card at currentIndex, which is kept across updates;
     * a status 19 card leaves the grids as they were.
     */
    private void refreshCardState() {
        if (cardList.size() > 0) {
            setState(LoadState.SUCCESS);
            WifiCardListBean.DataBean current = cardList.get(currentIndex);
            if (current.card_status != 19) { // 状态19的卡只显示提示图
                bindCardInfo(current);// 当前显示卡
            }
        } else {
            onSelectionChanged();
        }
    }

    /**
     * Rebuilds both tile lists from scratch for one card: a tile for each pkgobj entry, then the
     * p_type -1 auto-renew tile, then a tile for each pkgattach entry. Text and ids are filled in
     * here; iccid, tips and marks are left to bindCardInfo.
     */
    public void buildItems(WifiCardListBean.DataBean dataBeen) {
        textItems.clear();
        addItems.clear();
        for (WifiCardListBean.DataBean.PkgobjBean pkgobjBean : dataBeen.pkgobj) {
            WifiTextBean textItem = new WifiTextBean();
            textItem.mainText = pkgobjBean.pkg_flow_desc;
            textItem.subText = pkgobjBean.bill_method_price + "\n" + pkgobjBean.bill_method_desc;
            textItem.p_id = pkgobjBean.pkg_id;
            textItem.p_type = pkgobjBean.pkg_type;
            textItem.money = FormatUtils.fenToYuan(pkgobjBean.user_price);
            // user_price is in fen: whole yuan show as integers (3000 becomes 30), others as money (1990 becomes 19.90).
            textItem.descText = String.format("%1$s元/月/%2$s流量", pkgobjBean.user_price % 100 == 0 ? String.valueOf(pkgobjBean.user_price / 100) : textItem.money, pkgobjBean.pkg_flow_desc);
            textItems.add(textItem);
        }
        // 开通套餐自动续费
        WifiTextBean textItem = new WifiTextBean();
        // p_type -1 is how bindCardInfo finds this tile again; its texts are set there from the
        // card's renewal fields.
        textItem.p_type = -1;
        textItems.add(textItem);
        // 流量加油包套餐
        for (WifiCardListBean.DataBean.PkgattachBean pkgattachBean : dataBeen.pkgattach) {
            WifiTextBean addItem = new WifiTextBean();
            addItem.mainText = pkgattachBean.pkg_flow_desc;
            addItem.subText = pkgattachBean.bill_method_price + "\n" + pkgattachBean.bill_method_desc;
            addItem.p_id = pkgattachBean.pkg_id;
            addItem.p_type = pkgattachBean.pkg_type;
            addItem.money = FormatUtils.fenToYuan(pkgattachBean.user_price);
            // Same fen rule as the plan text: user_price 500 gives "5", while a price not
            // divisible by 100 uses the formatted money.
            addItem.descText = String.format("%1$s元包%2$s加油包", pkgattachBean.user_price % 100 == 0 ? String.valueOf(pkgattachBean.user_price / 100) : addItem.money, pkgattachBean.pkg_flow_desc);
            addItems.add(addItem);
        }
    }

    private void bindCardInfo(WifiCardListBean.DataBean dataBean) {
        buildItems(dataBean);

        // The next plan starts in the month after end_time; Calendar.MONTH is zero-based, so +1
        // turns it into 1 to 12 before padding, and a calendar in March gives 3.
        Calendar calendar = FormatUtils.nextMonthCalendar(dataBean.end_time);
        String month = FormatUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1);
        mTvRenewTips.setText(dataBean.pay_status == 1 ? "本月已订" : "本月未订");

        if (textItems == null || addItems == null) {
            return;
        }

        // Selection marks start at 0 so that only the card's own package is marked in the loop
        // below.
        for (WifiTextBean addItem : textItems) {
            addItem.mark_flag = 0;
        }

        // Every add-on gets the card's iccid and the same tip. When the card is not paid this
        // month (pay_status not 1), each add-on's p_type is replaced by -2 for the adapter to act
        // on.
        for (WifiTextBean addItem : addItems) {
            addItem.iccid = dataBean.iccid;
            if (dataBean.pay_status != 1) {
                addItem.p_type = -2;
            }
            addItem.tips = "即时生效，流量当月有效，不结转到下月使用。";
        }

        for (WifiTextBean item : textItems) {
            item.iccid = dataBean.iccid;
            // Each plan tile's tip gives the current end date and a start date on the first of the
            // following month, built as year-MM-01 from the calendar above.
            String time = FormatUtils.formatDay(dataBean.end_time);
            String yearMonthStr = calendar.get(Calendar.YEAR) + "-" + month + "-01";
            item.tips = "您当前已购套餐累计有效期截止至" + time + "，本次订购的套餐将从" + yearMonthStr + "生效。";
            // The card's own package is marked only when it is paid this month; an unpaid card
            // leaves every tile unmarked.
            if (item.p_id == dataBean.pkg_id && dataBean.pay_status == 1) {
                item.mark_flag = 1; // 已选
            }
            // The auto-renew tile. For pay_status 0 it becomes a renew-now tile carrying the
            // card's pkg_id and skips the renewal fields. For any other status, p_id carries
            // renewals_flag (1 shows the enabled text) and descText carries renewals_time.
            if (item.p_type == -1) {
                if (dataBean.pay_status == 0) {
                    item.mainText = "套餐过期\n立即续费";
                    item.p_id = dataBean.pkg_id;
                    continue;
                }
                item.p_id = dataBean.renewals_flag;
                item.descText = dataBean.renewals_time;
                if (dataBean.renewals_flag == 1) {
                    item.mainText = "已开通\n自动续费";
                } else {
                    item.mainText = "开通套餐\n自动续费";
                }
            }
        }

        // The rebuilt lists are handed to both adapters together so the grids always show the same
        // card.
        styleAdapter.resetItems(textItems);
        addAdapter.resetItems(addItems);
    }

    /**
     * Shows loading, then sends the order. The LinkedHashMap keeps the parameters in insertion
     * order; order_num is fixed at 1 and p_type at 100.
     */
    public void createOrder(String iccid, int p_id) {
        DialogUtils.showLoading(this);

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("iccid", iccid);
        params.put("pkg_id", String.valueOf(p_id));
        params.put("order_num", String.valueOf(1));
        params.put("p_type", String.valueOf(100));
        presenter.createWifiOrder(params);
    }

    /**
     * A positive pay_amount leads to the recharge dialog; zero or less leads to the plain payment
     * confirmation.
     */
    public void onOrderCreated(final WifiAddOrderBean.DataBean order) {
        if (order.pay_amount > 0) {
            showRechargeDialog(order);
        } else {
            showPaymentDialog(order);
        }
    }

    private void showRechargeDialog(final WifiAddOrderBean.DataBean order) {
        String message = order.message;
        new SelectDialogBig(this, "支付提示", message, "取消", "充值完成支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                // RechargeActivity receives the total, the amount still to pay and the order
                // number, with trade_type 1 and flag true.
                Intent intent = new Intent(WifiShowActivity.this, RechargeActivity.class);
                intent.putExtra("money", order.total_amount);
                intent.putExtra("pay_money", order.pay_amount);
                intent.putExtra("order_no", order.order_no);
                intent.putExtra("trade_type", 1);
                intent.putExtra("flag", true);
                startActivity(intent);
            }
        });
    }

    private void showPaymentDialog(final WifiAddOrderBean.DataBean order) {
        String message = order.message;
        new SelectDialogBig(this, "支付提示", message, "取消", "确认支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming shows loading and passes only the order number to
                // presenter.cancelWifiOrder.
                DialogUtils.showLoading(WifiShowActivity.this);
                presenter.cancelWifiOrder(order.order_no);
            }
        });
    }

    public void showOrderSuccess() {
        // The title is given null as the cancel text, so only the confirm action is offered; it
        // opens the record screen with flag true.
        new SelectDialog(this, "提示", "套餐订购成功", null, "确定", new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(WifiShowActivity.this, WifiRecordActivity.class);
                intent.putExtra("flag", true);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_btn_wifi_check, R.id.tv_btn_wifi_new_card})
    public void onViewClicked(View view) {
        // Reached through the listeners set in the view binder. The check button reads cardList at
        // currentIndex, so it relies on showCards having run.
        switch (view.getId()) {
            case R.id.tv_btn_wifi_check: // 查看详情
                String iccid = cardList.get(currentIndex).iccid;
                Intent intent = new Intent(this, WifiCardDetailActivity.class);
                intent.putExtra("ICCID", iccid);
                startActivity(intent);
                break;
            case R.id.tv_btn_wifi_new_card: // 购买新卡
                startActivity(new Intent(this, WifiSaleActivity.class));
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The first call comes from showCards with position 0 and only sets the flag, so
        // currentIndex and previousIndex stay 0 and no rebinding happens then.
        if(!pageSelectedOnce){
            // 首次调用只做标记，不刷新
            pageSelectedOnce = true;
            return;
        }
        previousIndex = currentIndex;
        currentIndex = position;
        // Four transitions: normal to normal only rebinds; status 19 to normal slides the tips
        // image out, brings the card views in and rebinds; normal to status 19 slides the card
        // views out, then brings the tips in; 19 to 19 does nothing.
        WifiCardListBean.DataBean current = cardList.get(currentIndex);
        WifiCardListBean.DataBean previous = cardList.get(previousIndex);
        if (current.card_status != 19) { // 状态19的卡只显示提示图
            if (previous.card_status == 19) {
                hideTipsThenShowCards();
            }
            bindCardInfo(current);
        } else {
            if (previous.card_status != 19) {
                animateCardsOut();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Before the first showCards there is nothing to reload or animate. After it, the list is
        // requested again and the views hidden in onStop are animated back in.
        if (pageSelectedOnce) {
            presenter.loadWifiCards();
            animateCards(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onRestart: the views hidden here are the ones animateCards brings back for
        // the same card type, so the re-entry starts from invisible.
        if (cardList != null && cardList.size() > 0) {
            WifiCardListBean.DataBean current = cardList.get(currentIndex);
            if (current.card_status != 19) {
                mTvBtnWifiCheck.setVisibility(View.INVISIBLE);
                mLlContainer1.setVisibility(View.INVISIBLE);
                mLlContainer2.setVisibility(View.INVISIBLE);
            } else {
                mIvTips.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * flag true is the return path after onRestart and uses the re-enter animations; false is the
     * first display. Both use offset 500 and 500 ms, and an empty or unset list returns before
     * indexing.
     */
    private void animateCards(boolean flag) {
        if (cardList == null || cardList.size() <= 0) {
            return;
        }
        float x = 500f;
        long duration = 500L;
        WifiCardListBean.DataBean current = cardList.get(currentIndex);
        if (current.card_status != 19) {
            if (flag) {
                showCardViews();
                AnimUtils.animateReenter(mViewPager, x, duration);
            } else {
                hideCardViews();
                AnimUtils.animateEnter(mViewPager, x, duration);
            }
        } else {
            AnimUtils.animateEnter(mIvTips, x, duration);
        }
    }

    /**
     * Last step of the normal-to-19 transition: once the card views have slid out, they are made
     * invisible and the tips image is animated in.
     */
    private void hideCardsAnimated() {
        mTvBtnWifiCheck.setVisibility(View.INVISIBLE);
        mLlContainer1.setVisibility(View.INVISIBLE);
        mLlContainer2.setVisibility(View.INVISIBLE);
        AnimUtils.animateEnter(mIvTips, 500f, 300L);
    }

    /**
     * Runs the tips exit first and starts hideCardViews only from its end callback, so the tips
     * image and the card views never animate at the same time.
     */
    private void hideTipsThenShowCards() {
        // 原出现，现隐藏
        AnimUtils.animateExit(mIvTips, 700f, 300L, new AnimUtils.AnimEndListener() {
            @Override
            public void onAnimEnd() {
                hideCardViews();
            }
        });
    }

    /**
     * Shows the card layout: the tips image is made invisible and the check button and both
     * containers animate in, with the containers given extra arguments 150 and 200. It is used on
     * first display and after leaving a status 19 card.
     */
    private void hideCardViews() {
        mIvTips.setVisibility(View.INVISIBLE);
        AnimUtils.animateEnter(mTvBtnWifiCheck, 600f, 300L);
        AnimUtils.animateEnter(mLlContainer1, 500f, 300L, 150L);
        AnimUtils.animateEnter(mLlContainer2, 500f, 300L, 200L);
    }

    /**
     * Counterpart of hideCardViews for the return path, using animateReenter with arguments 150,
     * 200 and 250.
     */
    private void showCardViews() {
        mIvTips.setVisibility(View.INVISIBLE);
        AnimUtils.animateReenter(mTvBtnWifiCheck, 500f, 300L, 150L);
        AnimUtils.animateReenter(mLlContainer1, 500f, 300L, 200L);
        AnimUtils.animateReenter(mLlContainer2, 500f, 300L, 250L);
    }

    private void animateCardsOut() {
        AnimUtils.animateExit(mTvBtnWifiCheck, 500f, 500L, null);
        int width1 = mLlContainer1.getWidth();
        // The containers move out by their own measured width, while the button uses a fixed 500.
        AnimUtils.animateExit(mLlContainer1, width1, 500L, 100L, null);
        int width2 = mLlContainer2.getWidth();
        // Only the last container's exit has an end listener, so the tips image comes in after the
        // card views have left.
        AnimUtils.animateExit(mLlContainer2, width2, 500L, 200L, new AnimUtils.AnimEndListener() {
            @Override
            public void onAnimEnd() {
                hideCardsAnimated();
            }
        });
    }

    @Override
    public boolean isShowBack() {
        // Tells the base activity to show a back control.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected String onClearHistory() {
        // The label handed to the base activity for this screen.
        return "船载WIFI";
    }
}
