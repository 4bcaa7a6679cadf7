/*
 * Shows the contract records of one waybill in a pull-to-refresh list. The waybill number is
 * passed in through the fragment arguments. initData and onRefresh ask the presenter to load
 * contracts for that number, and the presenter hands the result back through showContracts.
 * showContracts either replaces or appends the adapter's rows, sets the page state, and turns
 * load-more on or off depending on how many rows arrived.
 */
package nocar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;
import net.talsatix.service.R;

import nocar.adapter.NoCarContractInfoAdapter;
import nocar.presenter.WaybillContractInfoPresenter;
import nocar.bean.NoCarContractInfoBean;

/**
 * 合同信息
 */
public class WaybillContractInfoFragment extends LoadFragment implements XListView.XListViewListener {
    /* 参数 */
    private int waybillNo;

    /* 视图 */
    private XListView listView;

    /* 页面 */
    private int page; // 翻页
    private NoCarContractInfoAdapter adapter;
    private WaybillContractInfoPresenter presenter;

    /**
     * Stores the number under the key "waybillNo", which createView reads back, so the fragment
     * should be built through this method.
     */
    public static WaybillContractInfoFragment newInstance(int waybill_no) {
        Bundle args = new Bundle();
        args.putInt("waybillNo", waybill_no);
        WaybillContractInfoFragment fragment = new WaybillContractInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // getArguments() is null unless arguments were set, as newInstance does.
        waybillNo = getArguments().getInt("waybillNo");
        presenter = new WaybillContractInfoPresenter(this);
        listView = new XListView(getActivity());
        listView.setBackgroundResource(R.color.colorBackGround);
        listView.setXListViewListener(this);
        listView.setDivider(null);
        adapter = new NoCarContractInfoAdapter();
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void initData() {
        setState(LoadState.LOADING);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a page of at least 20 rows comes back.
        listView.setPullLoadEnable(false);
        page = 1;
        presenter.loadContractInfo(waybillNo);
    }

    @Override
    public void onRefresh() {
        // Reloads the same waybill from the start.
        presenter.loadContractInfo(waybillNo);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Stops both list spinners before the rows change. If clean is true the list is replaced,
     * otherwise the rows are appended.
     */
    public void showContracts(List<NoCarContractInfoBean.DataBean> contractList, boolean clean) {
        setState(LoadState.SUCCESS);
        listView.setRefreshTime(FormatUtils.currentTimeHourMinute());
        listView.stopLoadMore();
        listView.stopRefresh();
        if (clean) {
            if (contractList.size() == 0) {
                // Overrides the SUCCESS set above only when a replacing load is empty. An empty
                // append keeps SUCCESS.
                setState(LoadState.EMPTY);
            }
            adapter.replaceItems(contractList);
        } else {
            adapter.appendItems(contractList);
        }
        // A batch shorter than 20 is taken as the last one. For example, 20 rows enable
        // pull-to-load and 19 disable it.
        if (contractList.size() < 20) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
    }
}
