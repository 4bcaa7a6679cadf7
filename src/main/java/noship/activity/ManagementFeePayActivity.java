/*
 * Shows a fee payment page built from an inflated layout: a pull-to-refresh list whose adapter is
 * wrapped for header and footer support, a select-all checkbox, a total and a commit button.
 * LoadActivity drives it through createContentView2 and then loadData, which creates the
 * presenter, wires the list and puts the page into the loading state. A child screen that returns
 * request code 100 with RESULT_OK counts as a completed payment, which shows a toast and closes
 * the page.
 */
package noship.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.service.view.RefreshHeader;

import noship.presenter.ManagementFeePayPresenter;
import noship.adapter.ManagementFeeRVAdapter;

/**
 * 管理费支付
 */
public class ManagementFeePayActivity extends LoadActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.lrv_list)
    LRecyclerView mRecyclerView;
    @Bind(R.id.cb_check_all)
    CheckBox mCbCheckAll;
    @Bind(R.id.tv_sum_money)
    TextView mTvSumMoney;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    private LRecyclerViewAdapter mWrapperAdapter;
    private ManagementFeeRVAdapter mFeeAdapter;
    private ManagementFeePayPresenter mPresenter;

    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_management_pay, null);
    }

    @Override
    protected void loadData() {
        mPresenter = new ManagementFeePayPresenter(this);
        initRecyclerView();

        onSelectionChanged();
    }


    private void initRecyclerView() {
        // The activity itself is the checkbox listener, so toggling select-all calls
        // onCheckedChanged below.
        mCbCheckAll.setOnCheckedChangeListener(this);
        mFeeAdapter = new ManagementFeeRVAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setRefreshHeader(new RefreshHeader(this));

        //使用LRecyclerViewAdapter
        mWrapperAdapter = new LRecyclerViewAdapter(mFeeAdapter);
        // The wrapper, not mFeeAdapter itself, is set on the list so that LRecyclerView can add
        // its refresh header and load-more footer around the rows.
        mRecyclerView.setAdapter(mWrapperAdapter);
        // Pull-to-refresh and the retry on the network-error footer both go through refreshData,
        // so one method serves both reloads.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                refreshData();
            }
        });
        // The footer colours come from the resource classes of three different modules, not only
        // from this app's R.
        mRecyclerView.setFooterViewColor(cn.leo.photopicker.R.color.colorAccent, R.color.text_dark,
                net.talsatix.service.R.color.colorBackGround);
        mRecyclerView.setFooterViewHint("拼命加载中", "没有更多了", "网络不给力啊，点击再试一次吧");
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
    }

    public void onSelectionChanged() {
        // setState(LOADING) hands the page's loading display to LoadActivity; loadData calls this
        // last, after the list exists.
        setState(LoadState.LOADING);
    }

    public void onPaySuccess() {
        showToast("管理费支付成功");
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the only one handled; any other code, or a cancelled result, leaves
        // the page open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            onPaySuccess();
        }
    }

    private void refreshData() {

    }

    @Override
    protected String onClearHistory() {
        return "管理费支付";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }


}
