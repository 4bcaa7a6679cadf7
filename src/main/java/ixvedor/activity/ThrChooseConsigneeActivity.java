/*
 * Lets the user pick a carrier's driver and vehicle (or shipowner and ship) by typing the
 * carrier's phone number, then returns the choice to the caller. Text typed into the search box is
 * checked and handed to ChooseConsigneePresenter, which calls back onConsigneeLoaded. That method
 * stores the carrier, driver and vehicle lists and fills the two list adapters. On commit, the
 * selected positions of both adapters index into the stored lists, and the picked ids and names
 * are sent back with RESULT_OK. transportType is read in createContentView and must be set before
 * initViews, because it picks the hint texts.
 */
package ixvedor.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.SelectDialog;

import ixvedor.adapter.ThrChooseConsigneeAdapter;
import ixvedor.bean.ThrChooseConsigneeBean;
import ixvedor.presenter.ChooseConsigneePresenter;

/**
 * 指定承运人列表页面
 */

public class ThrChooseConsigneeActivity extends BaseActivity {


    @Bind(R.id.cet_search)
    ClearEditText mCetSearch;
    @Bind(R.id.tv_btn_cancel)
    TextView mTvBtnCancel;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.listView1)
    ListView mListView1;
    @Bind(R.id.listView2)
    ListView mListView2;
    @Bind(R.id.ll_lvContainer)
    LinearLayout mLlLvContainer;
    @Bind(R.id.emptyView)
    net.talsatix.consignor.view.EmptyView mEmptyView;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    private ChooseConsigneePresenter presenter;
    private ThrChooseConsigneeAdapter driverAdapter;
    private ThrChooseConsigneeAdapter vehicleAdapter;
    /**
     * Read from the "transport_type" extra and defaults to 0. A value of 1 selects the driver and
     * vehicle wording in initViews and onSelectionChanged, while 2 selects the ship wording in the
     * empty-result dialog of onConsigneeLoaded.
     */
    private int transportType;
    /**
     * drivers, vehicles and carrier hold the last load result and stay null until
     * onConsigneeLoaded runs. The adapters are filled with these same lists, so adapter positions
     * index into them directly.
     */
    private List<ThrChooseConsigneeBean.DataBean.DriversBean> drivers;
    private List<ThrChooseConsigneeBean.DataBean.VehiclesBean> vehicles;
    private ThrChooseConsigneeBean.DataBean.CarrierBean carrier;


    @Override
    protected View createContentView() {
        transportType = getIntent().getIntExtra("transport_type", 0);
        return LayoutInflater.from(this).inflate(R.layout.activity_thr_choose_consignee, null);
    }

    @Override
    protected String onClearHistory() {
        return "指定承运人";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected void initViews() {
        if (transportType == 1) {
            mTvTips.setText("请选择承运司机和车辆");
        } else {
            mTvTips.setText("请选择承运船东和船舶");
        }
        // The lists and the commit button start hidden until a search returns data.
        showEmptyState();
        presenter = new ChooseConsigneePresenter(this);
        driverAdapter = new ThrChooseConsigneeAdapter();
        vehicleAdapter = new ThrChooseConsigneeAdapter();
        mListView1.setAdapter(driverAdapter);
        mListView2.setAdapter(vehicleAdapter);

        mCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNo = s.toString();
                // Every edit re-runs this check, so a query is sent once the text reaches 11
                // characters and again on each further change while it stays at least that long.
                // Lengths 1 to 10 do nothing and leave the current lists on screen. An
                // 11-character entry that fails FormatUtils.isPhoneNumber only shows a toast and
                // sends no request.
                if (phoneNo.length() >= 11) {
                    if (!FormatUtils.isPhoneNumber(phoneNo)) {
                        showToast("请输入正确的手机号码");
                        return;
                    }
                    DialogUtils.showLoading(ThrChooseConsigneeActivity.this);
                    // 根据联系人电话查询承运人及其司机和车辆列表数据
                    presenter.loadConsignees(phoneNo,transportType);
                } else if (phoneNo.length() == 0) {
                    // Emptying the box hides the lists and the commit button again.
                    showEmptyState();
                }
            }
        });


        // Returning false removes the idle handler after its first run. The keyboard is therefore
        // shown once, when the message queue first goes idle after setup, rather than while the
        // window is still being laid out.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                KeyboardUtils.showKeyboard(mCetSearch);
                return false;
            }
        });

    }

    @OnClick({R.id.tv_btn_cancel, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                // Setting empty text also fires afterTextChanged with length 0, which already
                // calls showEmptyState.
                mCetSearch.setText("");
                showEmptyState();
                break;
            case R.id.btn_commit:
                onSelectionChanged();
                break;
        }
    }

    private void onSelectionChanged() {
        int driverSelectedPosition = driverAdapter.getSelectedPosition();
        int vehicleSelectedPosition = vehicleAdapter.getSelectedPosition();
        // A negative position means nothing is selected in that list. The driver check comes
        // first, so with neither list chosen only the driver (or shipowner) toast appears.
        if (driverSelectedPosition < 0) {
            if (transportType == 1) {
                showToast("未选择司机");
            } else {
                showToast("未选择船东");
            }
            return;
        }

        if (vehicleSelectedPosition < 0) {
            if (transportType == 1) {
                showToast("未选择车辆");
            } else {
                showToast("未选择船舶");
            }
            return;
        }
        // The commit button only becomes visible through showList, which runs after
        // onConsigneeLoaded has stored these lists and handed them to the adapters.
        ThrChooseConsigneeBean.DataBean.DriversBean selectedDriverBean = drivers.get(driverSelectedPosition);
        ThrChooseConsigneeBean.DataBean.VehiclesBean selectedVehicleBean = vehicles.get(vehicleSelectedPosition);

        // The result carries the driver uin and name, the carrier uin and name, and the vehicle id
        // and name under fixed string keys.
        Intent intent = new Intent();
        intent.putExtra("driver_uin", selectedDriverBean.uin);
        intent.putExtra("driver_name", selectedDriverBean.name);
        intent.putExtra("carrier_uin", carrier.uin);
        intent.putExtra("carrier_name", carrier.name);
        intent.putExtra("vehicles_id", selectedVehicleBean.id);
        intent.putExtra("vehicles_name", selectedVehicleBean.name);
        setResult(RESULT_OK, intent);
        finish();
    }


    public void onConsigneeLoaded(ThrChooseConsigneeBean.DataBean data) {
        carrier = data.carrier;
        drivers = data.drivers;
        vehicles = data.vehicles;
        // An isidexpire value of 1 shows a warning that the carrier's ID card is expiring or
        // expired. Cancelling clears the search and hides the lists; confirming passes no action.
        // The code below still fills the lists either way.
        if (carrier.isidexpire == 1) {
            new SelectDialog(this, "提示", carrier.name +
                    "的认证信息中，身份证即将过期或已过期，可能影响运费结算，您可指派后进行更新", "取消", "确定指派", new SelectDialog.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                    mCetSearch.setText("");
                    showEmptyState();
                }

            }, null);
        }
        // The result is rejected only when both lists are empty. If just one list is empty, both
        // lists are still shown, and commit then stops at the missing selection.
        if (drivers.size() <= 0 && vehicles.size() <= 0) {
            String content;
            if (transportType == 2) {
                content = "请确认该账户已注册认证并添加了船东和船舶";
            } else {
                content = "请确认该账户已注册认证并添加了司机和车辆";
            }
            new SelectDialog(this, "提示", content, null, "确定", null);
            showEmptyState();
        } else {
            driverAdapter.replaceItems(drivers);
            vehicleAdapter.replaceItems(vehicles);
            showList();
        }
    }

    /**
     * showList and showEmptyState toggle the same three views in opposite ways, keeping the commit
     * button visible only while the lists are shown.
     */
    private void showList() {
        mLlLvContainer.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mBtnCommit.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        mLlLvContainer.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mBtnCommit.setVisibility(View.GONE);
    }

}
