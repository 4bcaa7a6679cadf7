/*
 * Shows the waybills contained in one invoice. The tab type comes from the fragment arguments and
 * the invoice id from the hosting activity's intent, and both are handed to a
 * ThrContainWaybillPager, which becomes the fragment's view. The presenter receives this fragment
 * and reports results through showWaybills or showEmptyState, which forward to the pager. Every
 * onDisplay triggers a pager refresh.
 */
package ixvedor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.talsatix.consignor.base.BaseFragment;

import ixvedor.presenter.ContainWaybillDetailPresenter;
import ixvedor.bean.ThrMyWaybillBean;
import ixvedor.pager.ThrContainWaybillPager;

public class ThrContainWaybillDetailFragment extends BaseFragment {


    private ContainWaybillDetailPresenter presenter;
    private ThrContainWaybillPager pager;
    private int invoiceId;
    private int type;

    public static ThrContainWaybillDetailFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ThrContainWaybillDetailFragment fragment = new ThrContainWaybillDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        // Falls back to 0 when the launching intent carries no "invoice_id". ThrHomeHolder
        // supplies this extra under the same key.
        invoiceId = getActivity().getIntent().getIntExtra("invoice_id", 0);
        presenter = new ContainWaybillDetailPresenter(this);
        pager = new ThrContainWaybillPager(getActivity(), presenter, invoiceId, type);
        return pager;
    }

    @Override
    public void onDisplay() {
        super.onDisplay();
        // The pager only exists after onCreateView, so this refresh depends on onDisplay running
        // after the view has been created.
        pager.onRefresh();
    }

    public void showWaybills(List<ThrMyWaybillBean.DataBean> data, boolean canLoadMore) {
        pager.showList(data, canLoadMore);
    }


    public void showEmptyState() {
        // Passes state 1 to the pager, the same value ThrMyWaybillFragment uses for its empty
        // case.
        pager.setState(1);
    }


}
