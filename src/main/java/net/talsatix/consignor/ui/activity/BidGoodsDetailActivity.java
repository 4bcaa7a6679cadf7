/*
 * Shows one tender's goods details, bidding status and bid records. createContentView2 builds the
 * presenter and record adapter and inflates the layout; loadData then attaches the adapter, reads
 * the goods_bid_no extra and asks the presenter to load it. The presenter answers with
 * showGoodsDetail or showError. When bid_status is 100, a runnable on the main handler rewrites
 * the status text every second until the countdown text equals the end marker, and onDestroy
 * removes that runnable.
 */
package net.talsatix.consignor.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.BidDetailRecordListAdapter;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.BidGoodsInfoBean;
import net.talsatix.consignor.presenter.BidGoodsDetailPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;

public class BidGoodsDetailActivity extends LoadActivity {
	@Bind(R.id.tv_bid_user) TextView mTvBidUser;
	@Bind(R.id.tv_bid_num) TextView mTvBidNum;
	@Bind(R.id.kvv_goods_start) KeyValueView mKvvGoodsStart;
	@Bind(R.id.kvv_goods_start_detail) KeyValueView mKvvGoodsStartDetail;
	@Bind(R.id.kvv_goods_end) KeyValueView mKvvGoodsEnd;
	@Bind(R.id.kvv_goods_end_detail) KeyValueView mKvvGoodsEndDetail;
	@Bind(R.id.kvv_goods_name) KeyValueView mKvvGoodsName;
	@Bind(R.id.kvv_goods_ton) KeyValueView mKvvGoodsTon;
	@Bind(R.id.kvv_goods_date) KeyValueView mKvvGoodsDate;
	@Bind(R.id.kvv_goods_remark) KeyValueView mKvvGoodsRemark;
	@Bind(R.id.tv_bid_record_num) TextView mTvBidRecordNum;
	@Bind(R.id.lv_bid_record) ListView mLvBidRecord;
	@Bind(R.id.ll_bid_record_container) LinearLayout mLlRecordContainer;

	/**
	 * Read from the intent extra goods_bid_no in loadData and passed unchanged to the presenter;
	 * it is null if the extra is absent.
	 */
	private String mGoodsBidNo;
	private BidGoodsDetailPresenter presenter;
	private BidDetailRecordListAdapter mRecordAdapter;
	/**
	 * Set in showGoodsDetail before the countdown starts; every tick passes it to
	 * FormatUtils.countdownText again.
	 */
	private String mOpenBidTime;

	/**
	 * Presenter and adapter are created here so they already exist when loadData calls them.
	 */
	@Override protected View createContentView2() {
		presenter = new BidGoodsDetailPresenter(this);
		mRecordAdapter = new BidDetailRecordListAdapter();
		return View.inflate(this, R.layout.activity_bid_goods_detail, null);
	}

	@Override protected void loadData() {
		setState(LoadState.LOADING);

		// The adapter is attached before the request, so resetItems in showGoodsDetail fills a
		// list that is already shown.
		mLvBidRecord.setAdapter(mRecordAdapter);
		mGoodsBidNo = getIntent().getStringExtra("goods_bid_no");
		presenter.loadGoodsInfo(mGoodsBidNo);
	}

	/**
	 * Kept as one field instance so removeCallbacks, here and in onDestroy, can find the exact
	 * runnable that was posted.
	 */
	private Runnable mCountdownRunnable = new Runnable() {
		@Override public void run() {
			scheduleCountdown();
		}
	};

	// Updates the countdown text every second until bidding has ended
	private void scheduleCountdown() {
		Handler handler = AppContext.getMainHandler();
		// Clearing any pending tick first keeps at most one tick queued, even if showGoodsDetail
		// starts the countdown again while a tick is waiting.
		handler.removeCallbacks(mCountdownRunnable);

		String countdownText = FormatUtils.countdownText(mOpenBidTime);
		mTvBidUser.setText(countdownText);

		// The loop stops only when countdownText returns exactly this marker; any other text posts
		// the next tick 1000 ms later.
		if (!"竞标结束".equals(countdownText)) {
			handler.postDelayed(mCountdownRunnable, 1000);
		}
	}

	public void showGoodsDetail(BidGoodsInfoBean.DataBean bean) {
		mTvBidNum.setText(String.format("标书编号 %1$s", bean.goods_bidno));
		mKvvGoodsStart.setValueString(bean.start_area_name);
		mKvvGoodsStartDetail.setValueString(bean.start_addr);
		// The detail row is hidden when checkString returns true for the address; the value is set
		// either way.
		mKvvGoodsStartDetail.setVisibility(checkString(bean.start_addr) ? View.GONE : View.VISIBLE);
		mKvvGoodsEnd.setValueString(bean.end_area_name);
		mKvvGoodsEndDetail.setValueString(bean.end_addr);
		mKvvGoodsEndDetail.setVisibility(checkString(bean.end_addr) ? View.GONE : View.VISIBLE);
		mKvvGoodsName.setValueString(bean.goods_name);
		int goods_num = bean.goods_num;
		// A goods_num of 0 shows the fixed text instead of a weight, while 35 shows 35 followed by
		// the ton unit.
		String goodsNumText = goods_num == 0 ? "随船装" : (goods_num + "吨");
		mKvvGoodsTon.setValueString(goodsNumText);
		// Joins the formatted load_time and load_period with a plus sign and appends the day unit;
		// for example, a load_period of 3 gives the formatted day, then +3, then the day unit.
		mKvvGoodsDate.setValueString(String.format("%1$s+%2$s天", FormatUtils.formatDay(bean.load_time), bean.load_period));
		mKvvGoodsRemark.setValueString(bean.remark);

		mOpenBidTime = bean.open_bid_time;
		// Only codes 0, 100, 200, 300 and 400 change the status text; any other value leaves it as
		// it was.
		switch (bean.bid_status) {
			case 0:
				mLlRecordContainer.setVisibility(View.INVISIBLE);
				mTvBidUser.setText("待工作人员审核后开始竞标");
				break;
			case 100:
				scheduleCountdown();
				break;
			case 300:
				mTvBidUser.setText("无符合条件的竞标信息");
				break;
			case 200:
				// bid_price goes through FormatUtils.fenToYuan before it is inserted after
				// bidder_mobile.
				String bidText = String.format("恭喜%1$s以%2$s元报价中标", bean.bidder_mobile, FormatUtils.fenToYuan(bean.bid_price));
				mTvBidUser.setText(bidText);
				break;
			case 400:
				mLlRecordContainer.setVisibility(View.INVISIBLE);
				mTvBidUser.setText("标书信息有误，请发布新标");
				break;
		}

		// This runs after the switch, so the container's final visibility depends only on whether
		// tenders is empty; tenders must not be null.
		mLlRecordContainer.setVisibility(bean.tenders.size() == 0 ? View.INVISIBLE : View.VISIBLE);
		mRecordAdapter.resetItems(bean.tenders);
		setState(LoadState.SUCCESS);
	}

	@Override protected String onClearHistory() {
		return "货标详情";
	}

	@Override public boolean isShowBack() {
		return true;
	}

	@Override protected void onDestroy() {
		// Removed before super.onDestroy so no queued tick writes to mTvBidUser after the activity
		// is destroyed.
		AppContext.getMainHandler().removeCallbacks(mCountdownRunnable);
		super.onDestroy();
	}

	public void showError() {
		setState(LoadState.ERROR);
	}
}
