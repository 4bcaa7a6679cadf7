/*
 * Lists payments of one kind, chosen by the type passed to newInstance, and opens a detail screen
 * for a tapped payment. Refresh and load-more call the presenter's current-payment loader or its
 * history loader depending on mType, passing values taken from the adapter. The presenter answers
 * in onGetPaymentListSuccess, which replaces a page or appends. The adapter is also given the
 * presenter, so its rows can call the presenter directly.
 */
package invoice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import invoice.activity.PaymentDetailActivity;
import invoice.adapter.PaymentAdapter;
import invoice.bean.PaymentBean;
import invoice.presenter.PaymentPresenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;

public class PaymentFragment extends LoadFragment
        implements AdapterView.OnItemClickListener, XListView.XListViewListener{


    private int mPage;
    private PaymentPresenter mPresenter;
    private PaymentAdapter mAdapter;
    private int mType;
    @Bind(R.id.listview)
    XListView mListView;
    /**
     * Zero-based adapter index of the last opened payment; it holds 1 until the first click.
     */
    private int mLastClickPosition = 1;

    public static PaymentFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // getArguments() must not be null here, so the fragment has to be created through
        // newInstance.
        mType = getArguments().getInt("type");
        mPresenter = new PaymentPresenter(this);
        View inflate = inflater.inflate(R.layout.fragment_noship_waybill_payinfo, null);
        ButterKnife.bind(this, inflate);
        // The adapter receives the presenter and the list view along with its data.
        mAdapter = new PaymentAdapter(mPresenter, mListView);
        mListView.setBackgroundResource(net.talsatix.service.R.color.colorBackGround);
        mListView.setXListViewListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setOnItemClickListener(this);
        return inflate;
    }

    @Override
    public void initData() {
        // Only shows the loading state; the first request comes from lazyInit if the fragment is
        // visible, or from onDisplay.
        setState(LoadState.LOADING);
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        if (isVisible())
            onRefresh();
    }

    @Override
    public void onDisplay() {
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Type 0 loads current payments; any other type loads history. Both reload the page of the first
        // visible row.
        if(mType == 0) {
            mPresenter.loadPayments(mAdapter.firstItemId(),true);
        } else {
            mPresenter.loadPaymentHistory(mAdapter.firstItemId(),true);
        }

    }

    @Override
    public void onLoadMore() {
        if(mType == 0) {
            // Load-more asks for the page after the loaded items, using the same type split as
            // refresh.
            mPresenter.loadPayments(mAdapter.lastItemId(),false);
        } else {
            mPresenter.loadPaymentHistory(mAdapter.lastItemId(),false);
        }

    }

    public void onGetPaymentListSuccess(List<PaymentBean.DataBean> dataBeanList, boolean refresh) {
        mListView.setRefreshTime(FormatUtils.currentTimeHourMinute());
        mListView.stopLoadMore();
        mListView.stopRefresh();
        if (refresh) {
            // An empty refresh page shows the empty state, but replacePage is still called with
            // the empty list.
            if (dataBeanList.size() == 0){
                setState(LoadState.EMPTY);
            }
            mAdapter.replacePage(dataBeanList);
        } else {
            mAdapter.appendItems(dataBeanList);
        }
        // Fewer than 20 rows is taken as the last page and turns load-more off; a full page of 20
        // leaves it on.
        if (dataBeanList.size() < 20) {
            mListView.setPullLoadEnable(false);
        } else {
            mListView.setPullLoadEnable(true);
        }
    }

    /**
     * 点击Item 跳转付款详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not an item, so position 1 maps to index 0; out-of-range positions are
        // ignored.
        if (position < 1 || position > mAdapter.items.size()) return;
        mLastClickPosition = position - 1;
        PaymentBean.DataBean data = mAdapter.items.get(mLastClickPosition);
        Intent intent = new Intent(getActivity(), PaymentDetailActivity.class);
        // The whole bean goes into the extras, which putExtra accepts only for Parcelable or
        // Serializable values.
        intent.putExtra("data",data);
        startActivity(intent);
    }

}
