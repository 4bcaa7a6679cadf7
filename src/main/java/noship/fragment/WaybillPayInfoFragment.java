/*
 * Lists the payment records of one waybill in an XListView taken from an inflated layout.
 * createView binds the list and attaches a NoShipPayInfoAdapter and this fragment as listener.
 * initData shows the loading state and requests the records from WaybillPayInfoPresenter, and
 * onGetPayInfoListSuccess fills or extends the adapter. Pulling to refresh repeats the same
 * request for the stored waybill number.
 */
package noship.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;

import noship.presenter.WaybillPayInfoPresenter;
import noship.adapter.NoShipPayInfoAdapter;
import noship.bean.PayInfoBean;

public class WaybillPayInfoFragment extends LoadFragment implements XListView.XListViewListener {

    @Bind(R.id.listview)
    XListView mListView;
    private String mWaybillNo;
    private WaybillPayInfoPresenter mPresenter;
    private NoShipPayInfoAdapter mAdapter;
    private int mPage;

    public static WaybillPayInfoFragment newInstance(String waybillNo) {
        Bundle args = new Bundle();
        args.putString("waybillNo", waybillNo);
        WaybillPayInfoFragment fragment = new WaybillPayInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        mWaybillNo = getArguments().getString("waybillNo");
        mPresenter = new WaybillPayInfoPresenter(this);

        View view = inflater.inflate(R.layout.fragment_noship_waybill_payinfo, null);
        // Binding has to come before the list is configured below, because mListView is null until
        // then.
        ButterKnife.bind(this, view);
        mAdapter = new NoShipPayInfoAdapter();
        // The background colour comes from the service module's R, while the layout and the list
        // id come from the consignor module's R.
        mListView.setBackgroundResource(net.talsatix.service.R.color.colorBackGround);
        mListView.setXListViewListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        // Load-more enabled here is switched off again by initData until the first result arrives.
        mListView.setPullLoadEnable(true);
        return view;
    }

    @Override
    public void initData() {
        setState(LoadState.LOADING);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mPage = 1;
        mPresenter.loadPayInfo(mWaybillNo);
    }


    /**
     * Handled the same way as the contract list. A refresh replaces the items and shows EMPTY when
     * none came back; otherwise the items are appended. A batch of at least 20 keeps load-more on,
     * while 12 records, for example, turn it off.
     */
    public void onGetPayInfoListSuccess(List<PayInfoBean.DataBean> payInfos, boolean isRefresh) {
        setState(LoadState.SUCCESS);
        mListView.setRefreshTime(FormatUtils.currentTimeHourMinute());
        mListView.stopLoadMore();
        mListView.stopRefresh();
        if (isRefresh) {
            if (payInfos.size() == 0) {
                setState(LoadState.EMPTY);
            }
            mAdapter.replaceItems(payInfos);
        } else {
            mAdapter.appendItems(payInfos);
        }
        if (payInfos.size() < 20) {
            mListView.setPullLoadEnable(false);
        } else {
            mListView.setPullLoadEnable(true);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.loadPayInfo(mWaybillNo);
    }

    @Override
    public void onLoadMore() {
    }

}
