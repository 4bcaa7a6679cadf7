/*
 * Lists banks for large recharges. loadData shows the loading state, gives the RecyclerView a
 * vertical layout manager and an adapter, then asks BigRechargePresenter for banks. showBankList
 * puts the received list into the adapter and marks the page as loaded. The call link passes a
 * fixed number string to the inherited onReserveCancel.
 */
package net.talsatix.consignor.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.RechargeBankListRVAdapter;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.RechargeBankListBean;
import net.talsatix.consignor.presenter.BigRechargePresenter;
import net.talsatix.consignor.state.LoadState;

public class BigRechargeActivity extends LoadActivity {
    @Bind(R.id.lv_bank_list)
    RecyclerView mLvBankList;

    /**
     * Created together with the content view, before loadData calls loadRechargeBanks on it.
     */
    private BigRechargePresenter presenter;
    private RechargeBankListRVAdapter adapter;

    @Override
    protected View createContentView2() {
        presenter = new BigRechargePresenter(this);
        return LayoutInflater.from(BigRechargeActivity.this).inflate(R.layout.activity_big_recharge, null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);
        mLvBankList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        adapter = new RechargeBankListRVAdapter();
        mLvBankList.setAdapter(adapter);
        presenter.loadRechargeBanks();
    }

    @OnClick(R.id.tv_call)
    public void onViewClicked() {
        onReserveCancel("0000-12345678");
    }

    public void showBankList(List<RechargeBankListBean.DataBean> bankList) {
        // adapter is assigned in loadData, so this works only after loadData has run.
        adapter.replaceItems(bankList);
        setState(LoadState.SUCCESS);
    }

    @Override
    protected String onClearHistory() {
        return "大额充值";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
