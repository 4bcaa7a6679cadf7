/*
 * Lists the user's insurance policies page by page. loadData wires up the empty view, the adapter
 * and the pull listener, then asks the presenter for the first page. The presenter reports back
 * through onRecordsLoaded. pageIndex is the only paging state: refresh resets it to 1, and
 * load-more advances it before requesting.
 */
package galberex.insurance.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import java.util.List;

import galberex.insurance.adapter.InsuranceRecordAdapter;
import galberex.insurance.bean.InsuranceRecordBean;
import galberex.insurance.data.InsuranceRecordPresenter;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

public class InsuranceRecordActivity extends LoadActivity {

    @Bind(R.id.xlv_insurance_record_list)
    XListView mXlvInsuranceRecordList;

    private InsuranceRecordPresenter presenter;
    private InsuranceRecordAdapter adapter;
    private int pageIndex = 1;
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;

    @Override
    protected View createContentView2() {
        // The presenter is created here, before loadData uses it to fetch records.
        presenter = new InsuranceRecordPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_insurance_record,null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);

        // The empty view is shown when the list has no items, and its button opens the insurance
        // input form.
        mEmptyView.setOnEmptyButtonOnClick(() -> openInsuranceInput());
        mXlvInsuranceRecordList.setEmptyView(mEmptyView);
        adapter = new InsuranceRecordAdapter();
        mXlvInsuranceRecordList.setAdapter(adapter);
        mXlvInsuranceRecordList.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }

            @Override
            public void onLoadMore() {
                // The index is incremented before the call, so from page 1 the first load-more
                // requests page 2.
                presenter.loadRecords(++pageIndex);
            }
        });
        presenter.loadRecords(pageIndex);
    }

    private void openInsuranceInput() {
         Intent intent = new Intent(this, InsuranceInputActivity.class);
        startActivity(intent);
    }

    private void reloadFirstPage() {
        pageIndex = 1;
        presenter.loadRecords(pageIndex);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void onRecordsLoaded(List<InsuranceRecordBean.DataBean> list,
                                boolean reload) {
        // reload chooses between replacing the list and appending a page. A refresh also updates
        // the shown refresh time.
        if (reload) {
            mXlvInsuranceRecordList.setRefreshTime(FormatUtils.currentTimeHourMinute());
            adapter.resetItems(list);
        } else {
            adapter.appendPage(list);
        }
        // A page with fewer than 20 items is taken as the last one: 19 items turns load-more off,
        // while 20 keeps it on.
        if (list.size() < 20) {
            mXlvInsuranceRecordList.setPullLoadEnable(false);
        }else{
            mXlvInsuranceRecordList.setPullLoadEnable(true);
        }
        setState(LoadState.SUCCESS);
        onSelectionChanged();
    }

    public void onSelectionChanged() {
        // Ends both the refresh and load-more indicators, whichever one was running.
        mXlvInsuranceRecordList.stopRefresh();
        mXlvInsuranceRecordList.stopLoadMore();
    }

    @Override
    protected String onClearHistory() {
        return "我的保单";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
