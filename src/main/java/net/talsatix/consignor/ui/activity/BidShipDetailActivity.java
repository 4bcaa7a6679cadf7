/*
 * Shows one ship tender. loadData reads the tender number from the intent and asks
 * BidShipDetailPresenter for it. showBidInfo, which receives the tender data, fills the fields,
 * the status line and the record list. While bidding is open, a one-second countdown runs on the
 * app's main handler; it shares countdownRunnable with onDestroy, which stops it. Tapping the bid
 * button opens a BidDetailDialog, and its onBid callback submits a bid through the same presenter.
 * onBidSuccess reloads the tender, and onSelectionChanged puts the page into the error state.
 */
package net.talsatix.consignor.ui.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.LinkedHashMap;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.BidDetailRecordListAdapter;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.BidShipInfoBean;
import net.talsatix.consignor.presenter.BidShipDetailPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.BidDetailDialog;

public class BidShipDetailActivity extends LoadActivity implements BidDetailDialog.BidListener {
    @Bind(R.id.tv_bid_user)
    TextView mTvBidUser;
    @Bind(R.id.tv_bid_num)
    TextView mTvBidNum;
    @Bind(R.id.kvv_ship_date)
    KeyValueView mKvvShipDate;
    @Bind(R.id.kvv_ship_address)
    KeyValueView mKvvShipAddress;
    @Bind(R.id.kvv_ship_address_detail)
    KeyValueView mKvvShipAddressDetail;
    @Bind(R.id.kvv_ship_min_ton)
    KeyValueView mKvvShipMinTon;
    @Bind(R.id.kvv_ship_ton)
    KeyValueView mKvvShipTon;
    @Bind(R.id.kvv_ship_remark)
    KeyValueView mKvvShipRemark;
    @Bind(R.id.tv_bid_record_num)
    TextView mTvBidRecordNum;
    @Bind(R.id.lv_bid_record)
    ListView mLvBidRecord;
    @Bind(R.id.btn_bid)
    LinearLayout mBtnBid;
    @Bind(R.id.ll_bid_record_container)
    LinearLayout mLlRecordContainer;

    private BidShipDetailPresenter presenter;
    private BidDetailRecordListAdapter recordAdapter;
    private String bidNo;
    /**
     * Holds the open-bid time string from the last showBidInfo call; updateCountdown formats it
     * again on every tick.
     */
    private String openBidTime;

    /**
     * Creates presenter and recordAdapter before loadData dereferences them, so this must have run
     * first. The layout is inflated without a parent.
     */
    @Override
    protected View createContentView2() {
        presenter = new BidShipDetailPresenter(this);
        recordAdapter = new BidDetailRecordListAdapter();
        return LayoutInflater.from(BidShipDetailActivity.this).inflate(R.layout.activity_bid_ship_detail, null);
    }

    @Override
    protected void loadData() {
        mLvBidRecord.setAdapter(recordAdapter);
        // A missing ship_bid_no extra leaves bidNo null, and that null is what loadBidInfo and
        // onBid then send.
        bidNo = getIntent().getStringExtra("ship_bid_no");
        setState(LoadState.LOADING);
        loadBidInfo();
    }

    private void loadBidInfo() {
        presenter.loadShipInfo(bidNo);
    }

    @OnClick(R.id.btn_bid)
    public void onViewClicked() {
        new BidDetailDialog(BidShipDetailActivity.this, BidShipDetailActivity.this);
    }

    @Override
    public void onBid(String goodsName, int num, double price) {
        DialogUtils.showLoading(BidShipDetailActivity.this, "竞标中,请稍候...");
        // LinkedHashMap keeps the four parameters in the order they are put.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("ship_bidno", bidNo);
        map.put("goods_name", goodsName);
        map.put("goods_num", String.valueOf(num));
        // The dialog's price is passed through FormatUtils.yuanToFen and sent as its string form;
        // num is sent the same way, so 3 becomes "3".
        map.put("price", String.valueOf(FormatUtils.yuanToFen(price)));
        presenter.submitShipBid(map);
    }

    /**
     * Each tick first removes any pending countdownRunnable, so at most one is queued. It then
     * writes the formatted countdown into mTvBidUser. It reposts itself a second later unless the
     * text equals the end-of-bidding literal, which ends the loop.
     */
    private void updateCountdown() {
        Handler handler = AppContext.getMainHandler();
        handler.removeCallbacks(countdownRunnable);

        String countdownText = FormatUtils.countdownText(openBidTime);
        mTvBidUser.setText(countdownText);

        if ("竞标结束".equals(countdownText)) {
            return;
        }
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * The field initialiser runs at construction, so the runnable exists before any showBidInfo
     * call. It holds the activity, which is why onDestroy removes it.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            updateCountdown();
        }
    };

    public void showBidInfo(BidShipInfoBean.DataBean data) {
        openBidTime = data.open_bid_time;
        mTvBidNum.setText(String.format("标书编号 %1$s", data.ship_bidno));
        mKvvShipDate.setValueString(String.format("%1$s+%2$s天", FormatUtils.formatDay(data.noload_time), data.noload_period));
        mKvvShipAddress.setValueString(data.noload_area_name);
        mKvvShipAddressDetail.setValueString(data.noload_addr);
        final int total_ton = data.total_ton;
        String totalTonString = total_ton == 0 ? "未填写" : total_ton + "吨";
        mKvvShipTon.setValueString(totalTonString);
        final int min_quantify_req = data.min_quantify_req;
        String minTonString = min_quantify_req == 0 ? "未填写" : min_quantify_req + "吨";
        mKvvShipMinTon.setValueString(minTonString);
        mKvvShipRemark.setValueString(data.remark);
        // Cancels a countdown left over from an earlier load, so reloading into a status other
        // than 100 stops the ticking text.
        AppContext.getMainHandler().removeCallbacks(countdownRunnable);
        // Statuses 0, 100, 200, 300 and 400 each set mTvBidUser, and any other value leaves its
        // old text. Only 100 starts the countdown, and 200 formats the winning price through
        // FormatUtils.fenToYuan.
        switch (data.bid_status) {
            case 0://未开始
                // This INVISIBLE, like the one for status 400, is overwritten by the tender-count
                // line further down, so it holds only when tenders is empty.
                mLlRecordContainer.setVisibility(View.INVISIBLE);
                String text = "待工作人员审核后开始竞标";
                mTvBidUser.setText(text);
                break;
            case 100://正在竞标
                updateCountdown();
                break;
            case 200://中标
                String tenderSuccess = String.format("恭喜%1$s以%2$s元报价中标",
                        data.bidder_mobile,
                        FormatUtils.fenToYuan(data.bid_price));
                mTvBidUser.setText(tenderSuccess);
                break;
            case 300://流标
                String tenderError = "无符合条件的竞标信息";
                mTvBidUser.setText(tenderError);
                break;
            case 400://已作废
                mLlRecordContainer.setVisibility(View.INVISIBLE);
                String cancelBid = "标书信息有误，请发布新标";
                mTvBidUser.setText(cancelBid);
                break;
        }

        // The bid button stays only when status is 100 and tender_owner_count is 0. For example,
        // status 100 with a count of 1 hides it. This method never sets it visible.
        if(data.tender_owner_count > 0 || data.bid_status != 100) {
            mBtnBid.setVisibility(View.GONE);
        }

        recordAdapter.resetItems(data.tenders);
        // An empty tender list hides the record container; otherwise the container is shown.
        mLlRecordContainer.setVisibility(data.tenders.size() == 0 ? View.INVISIBLE : View.VISIBLE);

        setState(LoadState.SUCCESS);
    }

    public void onSelectionChanged() {
        setState(LoadState.ERROR);
    }

    /**
     * Reloads the tender so the status and records refresh, and hides the bid button at once
     * without waiting for the reload.
     */
    public void onBidSuccess() {
        showToast("操作成功");
        loadBidInfo();
        mBtnBid.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Removing countdownRunnable stops a posted tick from touching views of the destroyed
        // activity and lets the main handler release it.
        super.onDestroy();
        AppContext.getMainHandler().removeCallbacks(countdownRunnable);
    }

    @Override
    protected String onClearHistory() {
        return "船标详情";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
