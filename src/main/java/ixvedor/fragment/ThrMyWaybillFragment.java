/*
 * Backs one tab of a waybill list. The "type" argument is a tab index that selects a status filter
 * from tabStatuses, and that filter is given to the pager the presenter drives. Tab 0 loads once
 * through lazyInit, while later tabs reload every time the fragment starts. When the presenter
 * returns a page through showWaybills, tabs after the first also rewrite their title in
 * ThrMyWaybillActivity with the total, for example "待指定(5)".
 */
package ixvedor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.talsatix.consignor.base.BaseFragment;

import ixvedor.presenter.MyWaybillPresenter;
import ixvedor.activity.ThrMyWaybillActivity;
import ixvedor.bean.ThrMyWaybillBean;
import ixvedor.pager.ThrMyWaybillFragmentPager;

public class ThrMyWaybillFragment extends BaseFragment {


    private ThrMyWaybillFragmentPager pager;
    private int status;
    private MyWaybillPresenter presenter;
    private int tabIndex;
    /**
     * tabTitles and tabStatuses are parallel arrays indexed by tabIndex. Any type outside 0..2
     * makes the lookup below throw ArrayIndexOutOfBoundsException.
     */
    private String[] tabTitles = {"全部", "待指定", "待申请"};
    private int[] tabStatuses = {-1, 0, 100};

    public static ThrMyWaybillFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ThrMyWaybillFragment fragment = new ThrMyWaybillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        tabIndex = getArguments().getInt("type");
        // For example, type 2 selects status 100, and type 0 selects -1.
        status = tabStatuses[tabIndex];
        presenter = new MyWaybillPresenter(this);
        pager = new ThrMyWaybillFragmentPager(getActivity(), presenter);
        pager.setStatus(status);
        return pager;
    }

    @Override
    public void lazyInit() {
        // Only the first tab loads here; the other tabs load in onStart instead, so no tab is
        // fetched twice on first display.
        if (tabIndex == 0)
            refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads a non-first tab on each start, which also refreshes the count shown in its
        // title.
        if (tabIndex > 0)
            refreshData();
    }

    public void refreshData() {
        // The pager is null until onCreateView has run, so an early call does nothing instead of
        // throwing.
        if (pager != null)
            pager.onRefresh();
    }

    public void showWaybills(List<ThrMyWaybillBean.DataBean> data, boolean canLoadMore, int total) {
        pager.showList(data, canLoadMore);
        // The cast requires the host to be a ThrMyWaybillActivity. The null check skips the title
        // update once the fragment has been detached.
        if (tabIndex > 0 && getActivity() != null) {
            ((ThrMyWaybillActivity) getActivity()).setTabTitle(tabIndex, tabTitles[tabIndex] + "(" + total + ")");
        }
    }

    public void showEmptyState() {
        pager.setState(1);
    }

}
