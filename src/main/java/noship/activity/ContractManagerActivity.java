/*
 * Shows the contract list for one waybill with pull-to-refresh, and opens the upload screen for
 * that same waybill. loadData reads the waybill number, sets up the list and asks the presenter
 * for contracts, and results come back through showContracts. Returning to the screen fetches the
 * list again, so a contract uploaded in the meantime appears.
 */
package noship.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;

import noship.presenter.ContractManagerPresenter;
import noship.adapter.NoShipContractInfoAdapter;
import noship.bean.ContractInfoBean;

public class ContractManagerActivity extends LoadActivity implements XListView.XListViewListener {

    private NoShipContractInfoAdapter adapter;
    private ContractManagerPresenter presenter;
    private String waybillNo;//运单编号

    @Bind(R.id.listview)
    XListView mListView;

    @Override
    protected View createContentView2() {
        presenter = new ContractManagerPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_contract_manager, null);
    }

    @Override
    protected void loadData() {
        // The loading state is set first; showContracts later moves it to success or empty.
        setState(LoadState.LOADING);
        //接收运单编号
        waybillNo = getIntent().getStringExtra("waybill_no");

        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        adapter = new NoShipContractInfoAdapter();
        mListView.setAdapter(adapter);

        //获取合同列表
        presenter.fetchContract(waybillNo);
    }

    @Override
    protected String onClearHistory() {
        return "合同管理";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        Intent intent = new Intent(this, ContractUploadActivity.class);
        intent.putExtra("waybill_no", waybillNo);
        startActivity(intent);
    }

    /**
     * 返回该界面时，重新获取数据刷新
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart fires when the user comes back from another activity, such as the upload
        // screen, so the list is fetched again.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        //获取合同列表
        presenter.fetchContract(waybillNo);
    }

    @Override
    public void onLoadMore() {
    }

    public void showContracts(List<ContractInfoBean.DataBean> contracts, boolean isFirstPage) {
        setState(LoadState.SUCCESS);
        mListView.setRefreshTime(FormatUtils.currentTimeHourMinute());
        mListView.stopLoadMore();
        mListView.stopRefresh();

        // On the first page an empty result switches to the empty state, yet the adapter is still
        // replaced so that old rows disappear.
        if (isFirstPage) {
            if (contracts.size() == 0) {
                setState(LoadState.EMPTY);
            }
            adapter.replaceItems(contracts);
        } else {
            adapter.appendItems(contracts);
        }

        // Fewer than 20 items is treated as the last page: a page of 19 disables loading more, and
        // a page of 20 enables it.
        if (contracts.size() < 20) {
            mListView.setPullLoadEnable(false);
        } else {
            mListView.setPullLoadEnable(true);
        }
    }
}
