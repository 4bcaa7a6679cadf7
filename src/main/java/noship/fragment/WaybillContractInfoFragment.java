/*
 * Lists the contract records of one waybill in a pull-to-refresh XListView that is built in code
 * rather than inflated. createView reads the waybill number from the arguments, creates a
 * WaybillContractInfoPresenter and wires the list to a NoShipContractInfoAdapter. initData shows
 * the loading state, turns off load-more and asks the presenter for the contracts. Results come
 * back through onGetContractInfoListSuccess, and pulling to refresh repeats the same presenter
 * request.
 */
package noship.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;
import net.talsatix.service.R;

import noship.presenter.WaybillContractInfoPresenter;
import noship.adapter.NoShipContractInfoAdapter;
import noship.bean.ContractInfoBean;

public class WaybillContractInfoFragment extends LoadFragment implements XListView.XListViewListener {


    private String mWaybillNo;
    private WaybillContractInfoPresenter mPresenter;
    private XListView mListView;
    private NoShipContractInfoAdapter mAdapter;
    private int mPage;


    public static WaybillContractInfoFragment newInstance(String waybillNo) {
        Bundle args = new Bundle();
        args.putString("waybillNo", waybillNo);
        WaybillContractInfoFragment fragment = new WaybillContractInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        mWaybillNo = getArguments().getString("waybillNo");
        mPresenter = new WaybillContractInfoPresenter(this);

        // The list itself is the fragment's root view; its background colour comes from the
        // service module's R.
        mListView = new XListView(getActivity());
        mListView.setBackgroundResource(R.color.colorBackGround);
        mListView.setXListViewListener(this);
        mListView.setDivider(null);

        mAdapter = new NoShipContractInfoAdapter();
        mListView.setAdapter(mAdapter);
        return mListView;
    }

    @Override
    public void initData() {
        setState(LoadState.LOADING);
        mListView.setPullRefreshEnable(true);
        // Load-more stays off until a result shows whether another batch may exist.
        mListView.setPullLoadEnable(false);
        mPage = 1;
        mPresenter.loadContractInfo(mWaybillNo);
    }


    /**
     * When isRefresh is true the adapter's items are replaced; when false the new items are
     * appended. An empty refresh moves the state from SUCCESS on to EMPTY. Load-more is enabled
     * only for a full batch, so 20 items turn it on and 19 turn it off.
     */
    public void onGetContractInfoListSuccess(List<ContractInfoBean.DataBean> contractInfos, boolean isRefresh) {
        setState(LoadState.SUCCESS);
        mListView.setRefreshTime(FormatUtils.currentTimeHourMinute());
        mListView.stopLoadMore();
        mListView.stopRefresh();
        if (isRefresh) {
            if (contractInfos.size() == 0) {
                setState(LoadState.EMPTY);
            }
            mAdapter.replaceItems(contractInfos);
        } else {
            mAdapter.appendItems(contractInfos);
        }
        if (contractInfos.size() < 20) {
            mListView.setPullLoadEnable(false);
        } else {
            mListView.setPullLoadEnable(true);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.loadContractInfo(mWaybillNo);
    }

    @Override
    public void onLoadMore() {
    }

}
