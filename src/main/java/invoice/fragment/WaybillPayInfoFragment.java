/*
 * Shows a paged list of payment records for one waybill, whose number comes from the arguments
 * built by newInstance. Pull-to-refresh and load-more on the XListView call onRefresh and
 * onLoadMore, which ask the presenter for a page. The presenter reports back through
 * onGetPayInfoListSuccess with a flag that tells a replace from an append.
 */
package invoice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import invoice.adapter.PayInfoAdapter;
import invoice.bean.PaymentBean;
import invoice.presenter.WaybillPayInfoPresenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;

public class WaybillPayInfoFragment extends LoadFragment implements XListView.XListViewListener {

    private PayInfoAdapter mAdapter;
    private String         mWaybillNo;
    @Bind(R.id.listview)
    XListView mListView;

    /**
     * The last page loaded. onRefresh resets it to 1, and onLoadMore asks for mPage + 1 without
     * changing it, so a load-more that never succeeds asks for the same page again next time.
     */
    private int mPage;

    private WaybillPayInfoPresenter mPresenter;

    @Override
    public View createView(LayoutInflater inflater) {
        // Needs the arguments that newInstance sets; otherwise getArguments() returns null here.
        mWaybillNo = getArguments().getString("waybillNo");
        mPresenter = new WaybillPayInfoPresenter(this);

        View rootView = inflater.inflate(R.layout.fragment_noship_waybill_payinfo, null);
        ButterKnife.bind(this, rootView);

        mAdapter = new PayInfoAdapter();
        mListView.setBackgroundResource(net.talsatix.service.R.color.colorBackGround);
        mListView.setXListViewListener(this);
        mListView.setAdapter(mAdapter);

        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        return rootView;
    }

    public static WaybillPayInfoFragment newInstance(String no) {
        Bundle bundle = new Bundle();
        bundle.putString("waybillNo", no);
        WaybillPayInfoFragment fragment = new WaybillPayInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        setState(LoadState.LOADING);
        // Only a visible fragment loads now; otherwise loading is left to lazyInit.
        if (isVisible()) {
            onRefresh();
        }
    }

    @Override
    public void lazyInit() {
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mPresenter.loadPayInfoList(mWaybillNo, mPage);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadPayInfoList(mWaybillNo, mPage + 1);
    }

    public void onGetPayInfoListSuccess(List<PaymentBean.DataBean> list, boolean isRefresh) {
        mListView.setRefreshTime(FormatUtils.currentTimeHourMinute());
        mListView.stopLoadMore();
        mListView.stopRefresh();
        if (isRefresh) {
            // An empty first page switches to the EMPTY state, and the adapter is still cleared
            // with the empty list.
            if (list.size() == 0) {
                setState(LoadState.EMPTY);
            }
            mAdapter.replaceItems(list);
        } else {
            // Example: after a refresh mPage is 1; load-more asks for page 2, and when it succeeds
            // mPage becomes 2.
            mPage++;
            mAdapter.appendItems(list);
        }

        // fewer items than a full page means there is nothing more to load
        if (list.size() < 20) {
            // With a page size of 20, a refresh returning 15 items turns load-more off, and a
            // later full page of 20 turns it back on.
            mListView.setPullLoadEnable(false);
        } else {
            mListView.setPullLoadEnable(true);
        }
    }
}
