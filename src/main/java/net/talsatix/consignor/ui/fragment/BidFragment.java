/*
 * Shows a titled bid overview: a scrolling banner of winning-bid notices above a pull-to-refresh,
 * paged list of bids. initData resets paging to page 1 and asks BidPresenter for the first page of
 * notices and the first page of bids. The presenter answers through showNotices or
 * showNoticeError, and through showBidList or showError. Pull-to-load asks for the next page, and
 * tapping a bid opens its detail screen by bid number. The title bar's left and right buttons open
 * the user's own bids and the bid publishing screen.
 */
package net.talsatix.consignor.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.BidListAdapter;
import net.talsatix.consignor.base.TitleLoadFragment;
import net.talsatix.consignor.bean.BidItemBean;
import net.talsatix.consignor.bean.BidNoticeItemBean;
import net.talsatix.consignor.presenter.BidPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.BidNoticeActivity;
import net.talsatix.consignor.ui.activity.BidPublishActivity;
import net.talsatix.consignor.ui.activity.BidShipDetailActivity;
import net.talsatix.consignor.ui.activity.MyBidActivity;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.TextBanner;
import net.talsatix.consignor.view.XListView;

public class BidFragment extends TitleLoadFragment implements AdapterView.OnItemClickListener {
  @Bind(R.id.tb_banner) TextBanner mTbBanner;
  @Bind(R.id.bid_empty) EmptyView mBidEmptyView;
  @Bind(R.id.xlv_bid_list) XListView mXlvBidList;

  private BidPresenter presenter;
  private BidListAdapter bidAdapter;
  /**
   * The page last requested from the presenter. initData resets it to 1, and each load-more
   * increments it before the request.
   */
  private int pageIndex = 1;
  /**
   * The count of notices last received. The notice area opens the notice screen only while this is
   * above zero.
   */
  private int noticeCount = 0;
  private int totalCount = 0;

  @Override public View createView(LayoutInflater inflater) {
    View inflate = inflater.inflate(R.layout.fragment_bid, null);
    ButterKnife.bind(this, inflate);
    presenter = new BidPresenter(this);
    bidAdapter = new BidListAdapter();
    mTbBanner.setTextSize(14);
    mXlvBidList.setOnItemClickListener(this);
    mXlvBidList.setAdapter(bidAdapter);
    mXlvBidList.setEmptyView(mBidEmptyView);
    mXlvBidList.setPullRefreshEnable(true);
    mXlvBidList.setPullLoadEnable(true);
    // Pull-to-refresh reruns initData, so it reloads the notices as well as the bids and restarts
    // paging at page 1.
    mXlvBidList.setXListViewListener(new XListView.XListViewListener() {
      @Override public void onRefresh() {
        initData();
      }

      @Override public void onLoadMore() {
        // The increment comes before the call, so after the first page the first load-more asks
        // for page 2.
        presenter.loadBidItems(++pageIndex);
      }
    });
    return inflate;
  }

  @Override protected String setTitle() {
    return "船标总览";
  }

  @Override public String setTvLeftText() {
    return "我的竞标";
  }

  @Override public String setTvRightText() {
    return "发布标书";
  }

  @Override public void onTvRightClick() {
    Intent intent = new Intent(getActivity(), BidPublishActivity.class);
    startActivity(intent);
  }

  @Override public void onTvLeftClick() {
    Intent intent = new Intent(getActivity(), MyBidActivity.class);
    startActivity(intent);
  }

  @Override public void initData() {
    pageIndex = 1;
    presenter.loadBidNotices(1);
    presenter.loadBidItems(pageIndex);
  }

  @OnClick(R.id.ll_notice) public void onViewClicked() {
    if (noticeCount > 0) {
      Intent intent = new Intent(getActivity(), BidNoticeActivity.class);
      startActivity(intent);
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position 0 is skipped, and so is any position past the last row. With 5 rows, positions 1 to
    // 5 map to items 0 to 4, and position 6 is ignored.
    if (position < 1 || position - 1 >= bidAdapter.getCount()) {
      return;
    }
    BidItemBean.DataBean item = bidAdapter.getItem(position - 1);
    Intent intent = new Intent(getActivity(), BidShipDetailActivity.class);
    intent.putExtra("ship_bid_no", item.ship_bidno);
    startActivity(intent);
  }

  /**
   * On refresh, the adapter's contents are replaced with this page and the refresh time is
   * updated; otherwise the rows are appended. Fewer than 20 rows, such as 7, turns pull-to-load
   * off, while 20 keeps it on.
   */
  public void showBidList(List<BidItemBean.DataBean> data, boolean reflesh) {
    if (reflesh) {
      mXlvBidList.setRefreshTime(FormatUtils.currentTimeHourMinute());
      bidAdapter.resetItems(data);
    } else {
      bidAdapter.appendPage(data);
    }
    if (data.size() < 20) {
      mXlvBidList.setPullLoadEnable(false);
    } else {
      mXlvBidList.setPullLoadEnable(true);
    }
    setState(LoadState.SUCCESS);
    stopRefreshAndLoad();
  }

  public void stopRefreshAndLoad() {
    // 刷新结束，自定义恢复ListView刷新状态标记
    mXlvBidList.stopRefresh();
    // 停止加载，自定义恢复ListView加载状态标记
    mXlvBidList.stopLoadMore();
  }

  public void showError() {
    setState(LoadState.ERROR);
  }

  public void showNotices(List<BidNoticeItemBean.DataBean> data) {
    List<String> list = new ArrayList<>();
    // The count is stored before the empty check, so an empty result makes taps on the notice area
    // do nothing.
    noticeCount = data.size();
    // With no notices, the banner still gets one placeholder line instead of an empty list.
    if (data.size() == 0) {
      list.add("暂无竞标公告");
      mTbBanner.setTexts(list);
      return;
    }
    for (BidNoticeItemBean.DataBean noticeItemBean : data) {
      // Each line joins the identity, the mobile number and the bid number. The mobile number
      // passes through FormatUtils.maskLastFour before it is shown.
      String mobile = FormatUtils.maskLastFour(noticeItemBean.user_mobile);
      String bidNo = noticeItemBean.bidno;
      String identity = noticeItemBean.user_identity;
      String text = "恭喜" + identity + mobile + ",中标" + bidNo;
      list.add(text);
    }
    mTbBanner.setTexts(list);
  }

  /**
   * Replaces the banner with a single failure line; noticeCount keeps its previous value.
   */
  public void showNoticeError() {
    List<String> list = new ArrayList<>();
    list.add("获取竞标公告失败");
    mTbBanner.setTexts(list);
  }
}
