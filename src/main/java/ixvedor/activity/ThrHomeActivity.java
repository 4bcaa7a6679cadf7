/*
 * Runs the invoice home screen: a banner, a record count, a paged list of records, and three step
 * buttons for waybills, invoice headers and invoice applications. loadData sets up the list and
 * asks HomePresenter for the banner; showBanner then requests page 1. The presenter answers
 * through onHomeListLoaded, showLoadError or showNetworkError. Pull-to-refresh, the network-error
 * retry and onRestart all restart at page 1, and scrolling to the end requests the next page. The
 * third step checks for an invoice header through the presenter before opening the application
 * screen.
 */
package ixvedor.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import invoice.util.HighlightTextBuilder;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.service.activity.WebDetailActivity;
import net.talsatix.service.view.RefreshHeader;

import ixvedor.adapter.ThrHomeAdapter;
import ixvedor.bean.ThrAdBean;
import ixvedor.bean.ThrHomeBean;
import ixvedor.bean.ThrInvoiceHeadBean;
import ixvedor.presenter.HomePresenter;

/**
 * 发票代开首页
 */
public class ThrHomeActivity extends LoadActivity implements View.OnClickListener {

    @Bind(R.id.iv_banner)
    ImageView mIvBanner;
    @Bind(R.id.tv_record_count)
    TextView mTvRecordCount;
    @Bind(R.id.lrv_list)
    LRecyclerView mRecyclerView;
    @Bind(R.id.empty)
    View mEmptyView;
    private ThrHomeAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Starts at 0 and is set to 1 by loadFirstPage. Load-more pre-increments it, so after page 1
     * the next request asks for page 2.
     */
    private int pageIndex; // 当前页数
    private HomePresenter presenter;
    private String webUrl;
    /**
     * Set to true once a header list with entries arrives and never reset in this class, so later
     * taps on step 3 skip the check.
     */
    private boolean hasInvoiceHead;

    @Override
    protected View createContentView2() {
        // The presenter is created here, before loadData runs, so loadData can use it.
        presenter = new HomePresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_thr_home, null);
    }


    @Override
    protected void loadData() {
        // LOADING is replaced by SUCCESS in onHomeListLoaded or by ERROR in showLoadError.
        setState(LoadState.LOADING);

        initRecyclerView();

        // Shows a count of 0 until the first page reports the real total.
        showRecordCount(0);

        mRecyclerView.setEmptyView(mEmptyView);

        mIvBanner.setOnClickListener(this);

        // 请求广告栏数据
        presenter.loadAd();
    }

    private void initRecyclerView() {
        adapter = new ThrHomeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setRefreshHeader(new RefreshHeader(this));
        // The wrapper adapter adds the refresh header and load-more footer around the items.
        // onSelectionChanged notifies this wrapper, not the inner adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        //设置下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });

        mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                loadFirstPage();
            }
        });
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.text_dark, R.color.colorBackGround);

        //设置加载提示文字
        mRecyclerView.setFooterViewHint("拼命加载中", "没有更多了", "网络不给力啊，点击再试一次吧");

        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more call advances pageIndex before requesting, so pages are fetched
                // in the order 2, 3, 4 after the first.
                presenter.loadHomeData(++pageIndex);
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);

    }

    private void loadFirstPage() {
        pageIndex = 1;
        presenter.loadHomeData(pageIndex);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 请求第一页数据
        loadFirstPage();
    }

    /**
     * Builds "共N条" ("N in total") with only the number colored in colorPrimary. For example, 45
     * gives 共45条 with 45 highlighted.
     */
    private void showRecordCount(int recordCount) {
        HighlightTextBuilder.create(mTvRecordCount)
                .append("共")
                .appendColored(String.valueOf(recordCount), getResources().getColor(R.color.colorPrimary))
                .append("条")
                .apply();
    }

    @Override
    protected String onClearHistory() {
        return "发票代开";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @OnClick({R.id.iv_step1, R.id.iv_step2, R.id.iv_step3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_step1:
                startActivity(new Intent(this, ThrMyWaybillActivity.class));
                break;
            case R.id.iv_step2:
                startActivity(new Intent(this, ThrInvoiceHeadActivity.class));
                break;
            case R.id.iv_step3:
                // 检测发票抬头设置
                if (hasInvoiceHead) {
                    startActivity(new Intent(ThrHomeActivity.this, ThrApplyInvoiceActivity.class));
                } else {
                    DialogUtils.showLoading(ThrHomeActivity.this);
                    presenter.loadInvoiceHead();
                }
                break;
        }
    }


    public void onHomeListLoaded(List<ThrHomeBean.DataBean> data, boolean sndLogin, int recordCount) {
        setState(LoadState.SUCCESS);
        // sndLogin true marks the first page. That page decides between the empty view and the
        // list and replaces the items; later pages are appended.
        if (sndLogin) {
            // 第一页数据
            if (data.size() == 0) {
                showEmptyView();
            } else {
                showRecyclerView();
            }
            adapter.replaceItems(data);
        } else {
            adapter.addItems(data);
        }
        // Ends the refresh or load-more animation and redraws the wrapped list before the no-more
        // flag is updated.
        onSelectionChanged();

        // The page size is 20. A page of 20 leaves load-more on, while a page of 7 marks the end.
        // A full final page therefore costs one more request, which returns fewer than 20 items.
        if (data.size() < 20) { // 不足一页，无更多数据了
            mRecyclerView.setNoMore(true);
        } else {
            mRecyclerView.setNoMore(false);
        }
        showRecordCount(recordCount);
    }

    private void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        // INVISIBLE hides the list but keeps its layout space.
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    private void showRecyclerView() {
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    public void onSelectionChanged() {
        // The 20 matches the page size used for the no-more check in onHomeListLoaded.
        mRecyclerView.refreshComplete(20);
        wrapperAdapter.notifyDataSetChanged();

    }


    /**
     * Switches to the ERROR state from LoadActivity; the adapter keeps whatever items it already
     * had.
     */
    public void showLoadError() {
        LoadState emptyState = LoadState.EMPTY;
        setState(LoadState.ERROR);
    }

    /**
     * The banner's web_url is kept for onClick, and the placeholder image is used both while
     * loading and on failure. The first page is requested only from here, so the list waits for
     * the banner request to return.
     */
    public void showBanner(ThrAdBean.DataBean.AdsmidBean bean) {
        webUrl = bean.web_url;
        Glide
                .with(this)
                .load(bean.pic_url)
                .fitCenter()
                .placeholder(R.drawable.image_thr_home_banner)
                .error(R.drawable.image_thr_home_banner)
                .into(mIvBanner);

        // 请求第一页交易信息数据
        loadFirstPage();
    }

    @Override
    public void onClick(View v) {
        // If checkString returns true for the stored URL, the tap does nothing. webUrl is null
        // until showBanner runs.
        if (checkString(webUrl)) return;
        Intent intent = new Intent(this, WebDetailActivity.class);
        intent.putExtra("url", webUrl);
        startActivity(intent);
    }

    public void onInvoiceHeadChecked(List<ThrInvoiceHeadBean.DataBean> data) {
        // A non-empty list counts as having a header. Otherwise a dialog opens whose confirm
        // button leads to the new-header screen and whose cancel passes no action.
        if (data.size() > 0) {
            hasInvoiceHead = true;
            startActivity(new Intent(ThrHomeActivity.this, ThrApplyInvoiceActivity.class));
        } else { // 未设置过发票抬头
            new SelectDialog(ThrHomeActivity.this, "提示", "请设置发票抬头后再操作", "取消", "前往设置", null, new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    startActivity(new Intent(ThrHomeActivity.this, ThrNewInvoiceHeadActivity.class));
                }
            });
        }
    }

    public void showNetworkError() {
        showToast("网络错误,请重试");
    }
}
