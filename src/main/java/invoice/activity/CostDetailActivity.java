/*
 * Shows one waybill's extra costs as a paged list with pull-to-refresh and load-more, and adds or
 * deletes entries through CostDetailPresenter. The presenter calls back onDataLoaded, onAddSuccess
 * and onDeleteSuccess. mPage is the page counter shared by refresh, load-more and the reloads
 * after an add or delete, and refresh always restarts it at 1. onCreate runs the normal activity
 * start-up inside ScreenAspect's around advice.
 */
package invoice.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import cn.leo.magic.screen.ScreenAspect;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import invoice.adapter.CostDetailAdapter;
import invoice.bean.CostDetailBean;
import invoice.presenter.CostDetailPresenter;
import invoice.view.AddCostDetailDialog;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 费用明细: the extra costs of one waybill (extra "waybill_no"), in pages of 20. "添加" in the title
 * bar adds one through AddCostDetailDialog; a row's delete button removes it. The list reloads
 * after either.
 */
public class CostDetailActivity extends LoadActivity implements AddCostDetailDialog.CostDetailListener {

    @Bind(R.id.lrv_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;

    private CostDetailPresenter presenter;
    private CostDetailAdapter mAdapter;
    private String waybillNo;
    private int mPage;

    @Override
    protected View createContentView2() {
        // Read before the presenter is created. getStringExtra gives null when the extra is
        // missing, and that value then goes into every load and every add request.
        waybillNo = getIntent().getStringExtra("waybill_no");
        presenter = new CostDetailPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_cost_detail, null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);
        refresh();
    }

    @Override
    protected void initViews() {
        mAdapter = new CostDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setBackgroundResource(R.color.activity_bg_color);
        header.setPrimaryColorId(R.color.activity_bg_color);
        mSmartRefreshLayout.setRefreshHeader(header);

        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setBackgroundResource(R.color.activity_bg_color);
        footer.setPrimaryColorId(R.color.activity_bg_color);
        mSmartRefreshLayout.setRefreshFooter(footer);

        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        // With auto load-more off, the next page is fetched only when the user pulls up on the
        // footer, not when the list merely reaches its end.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment: after a refresh mPage is 1, so the first load-more asks for page
                // 2 and leaves mPage at 2.
                presenter.loadCostDetails(++mPage, waybillNo);
            }
        });
    }

    private void refresh() {
        // Resetting to 1 before the request makes the next load-more continue from page 2, however
        // many pages were loaded before.
        mPage = 1;
        presenter.loadCostDetails(mPage, waybillNo);
    }

    /**
     * firstPage replaces the rows, a later page is appended. A page shorter than 20 is the last.
     */
    public void onDataLoaded(List<CostDetailBean.DataBean> list, boolean firstPage) {
        if (firstPage) {
            // An empty first page switches the screen to its empty state, and the adapter is still
            // cleared below.
            if (list.size() == 0) {
                setState(LoadState.EMPTY);
            }
            mAdapter.replaceItems(list);
            mSmartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addItems(list);
        }
        // Example: a page of 20 rows keeps load-more open, while a page of 7, or an empty one,
        // marks the end. setNoMoreData(false) reopens a list that an earlier short page closed, as
        // when a refresh brings back a full page.
        if (list.size() < 20) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public String getRightText() {
        return "添加";
    }

    @Override
    public void onRightTextClick() {
        new AddCostDetailDialog(this, this).show();
    }

    /**
     * The dialog hands over type, custom name, remark and the amount in fen.
     */
    @Override
    public void onCostDetailAdded(int costType, String costTypeName, String feeInfo, long billAmount) {
        // The loading dialog covers the save, and on success onAddSuccess reloads from page 1.
        DialogUtils.showLoading(this);
        presenter.saveCostDetail(waybillNo, billAmount, costTypeName, feeInfo, costType);
    }

    public void onAddSuccess() {
        showToast("添加成功");
        refresh();
    }

    /**
     * Called by a row's delete button, after the user confirmed, with the row's fee id.
     */
    public void onRequestError(String feeId) {
        // Deletes by fee id alone. The adapter is not changed here; the list is reloaded from page
        // 1 in onDeleteSuccess.
        DialogUtils.showLoading(this);
        presenter.deleteCostDetail(feeId);
    }

    public void onDeleteSuccess() {
        showToast("删除成功");
        refresh();
    }

    @Override
    protected String onClearHistory() {
        return "费用明细";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    // -----------------------------------AspectJ-----------------------------------------
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the static join point when the class is initialised, before any instance exists,
        // so onCreate always finds ajc$tjp_0 set.
        ajc$preClinit();
    }

    // onCreate runs through ScreenAspect's around advice; the body is onCreateAdvice, reached
    // through CostDetailCall.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The join point records this activity as both this and target, with the bundle as its
            // one argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            aspect.around(new CostDetailCall(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the advice throws is passed out unchanged, checked exceptions included,
            // without being wrapped.
            throw rethrow$(throwable);
        }
    }

    static final void onCreateAdvice(CostDetailActivity activity, Bundle savedInstanceState, JoinPoint jp) {
        // A static method cannot call super.onCreate on another object, so the call goes through
        // the private instance bridge below.
        activity.super$onCreate(savedInstanceState);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as itself. The RuntimeException return
        // type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CostDetailActivity.java", CostDetailActivity.class);
        // Describes the signature of onCreate: modifier flags "4" match protected, with one Bundle
        // parameter named savedInstanceState and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "invoice.activity.CostDetailActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 60);
    }
}
