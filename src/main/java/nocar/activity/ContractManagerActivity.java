/*
 * Lists the contracts of one waybill in a pull-to-refresh XListView and offers a button to add a
 * new one. The presenter is created before the layout is inflated, and loadData then configures
 * the list and asks it to load contracts for the waybill ID. Results come in through the public
 * showContracts, which updates the load state and the adapter. Returning to the screen triggers a
 * refresh.
 */
package nocar.activity;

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

import nocar.adapter.NoCarContractInfoAdapter;
import nocar.bean.NoCarContractInfoBean;
import nocar.presenter.ContractInfoPresenter;

public class ContractManagerActivity extends LoadActivity implements XListView.XListViewListener {

    @Bind(R.id.listview)
    XListView mListView;

    private ContractInfoPresenter contractLoader;
    private NoCarContractInfoAdapter contractAdapter;
    private int waybillId;

    @Override
    protected View createContentView2() {
        contractLoader = new ContractInfoPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_contract_manager, null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);

        // When the extra is missing the ID is 0, and that value is used both for loading and for
        // the upload screen.
        waybillId = getIntent().getIntExtra("waybill_id", 0);

        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);

        contractAdapter = new NoCarContractInfoAdapter();
        mListView.setAdapter(contractAdapter);

        contractLoader.loadContract(waybillId);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        //新增合同
        Intent intent = new Intent(this, ContractUploadActivity.class);
        intent.putExtra("waybill_id", waybillId);
        startActivity(intent);
    }

    /**
     * onRestart runs when the user comes back, for example from ContractUploadActivity, so the
     * list reloads to show any newly added contract.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        contractLoader.loadContract(waybillId);
    }

    @Override
    public void onLoadMore() {

    }

    public void showContracts(List<NoCarContractInfoBean.DataBean> contracts, boolean isRefresh) {
        setState(LoadState.SUCCESS);

        mListView.setRefreshTime(FormatUtils.currentTimeHourMinute());
        mListView.stopLoadMore();
        mListView.stopRefresh();

        // A refresh replaces the adapter's items and switches to the EMPTY state when none came
        // back; any other load appends.
        if (isRefresh) {
            if (contracts.size() == 0) {
                setState(LoadState.EMPTY);
            }
            contractAdapter.replaceItems(contracts);
        } else {
            contractAdapter.appendItems(contracts);
        }

        // 20 is taken as a full page: 20 or more items enable pull-to-load-more, while 7 items,
        // say, disable it as the last page.
        if (contracts.size() < 20) {
            mListView.setPullLoadEnable(false);
        } else {
            mListView.setPullLoadEnable(true);
        }


    }

    @Override
    protected String onClearHistory() {
        return "合同管理";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
