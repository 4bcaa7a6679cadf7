/*
 * Lets the user find a carrier by typing a phone number, lists the carrier's vessels, and either
 * returns the chosen vessel to the calling screen or submits it against a waybill. Typed text
 * flows from the text watcher to SearchCarrierPresenter, and results come back through
 * showCarriers. showCarriers is the only place the commit button is made visible, and only for a
 * non-empty result. The waybill number is read from the launching intent in createContentView and
 * later decides which commit path runs.
 */
package invoice.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.presenter.SearchCarrierPresenter;
import invoice.adapter.SearchCarrierAdapter;
import invoice.bean.InvoiceSearchCarrierBean;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.XListView;

import noship.utils.FormParams;

public class SearchCarrierActivity extends BaseActivity {

    @Bind(R.id.cet_search)
    ClearEditText mCetSearch;
    @Bind(R.id.listView)
    XListView mListView;
    @Bind(R.id.emptyView)
    EmptyView mEmptyView;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;


    private SearchCarrierAdapter carrierAdapter;
    private SearchCarrierPresenter carrierPresenter;
    /**
     * When checkString accepts this value, commit returns the selection to the caller; otherwise
     * the selection is submitted together with this number.
     */
    private String waybillNo;
    private String uin;


    @Override
    protected View createContentView() {
        waybillNo = getIntent().getStringExtra("waybill_no");
        uin = getIntent().getStringExtra("uin");
        carrierPresenter = new SearchCarrierPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_appoint_freighter, null);
    }

    @Override
    protected void initViews() {
        carrierAdapter = new SearchCarrierAdapter();
        // The adapter also receives row taps, so the selection lives in the adapter and both
        // commit paths read it back with getSelectedVehicle.
        mListView.setEmptyView(mEmptyView);
        mListView.setAdapter(carrierAdapter);
        mListView.setOnItemClickListener(carrierAdapter);
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box or 11 or more characters triggers anything; 1 to 10 characters
                // leave the previous results in place. Each edit at 11 or more characters
                // validates and searches again. For example, typing the 11th digit shows the
                // loading dialog, starts a search and hides the keyboard.
                String phone = s.toString();
                if (phone.length() >= 11) {
                    if (!FormatUtils.isPhoneNumber(phone)) {
                        showToast("请输入正确的手机号码");
                        return;
                    }
                    DialogUtils.showLoading(SearchCarrierActivity.this);
                    carrierPresenter.searchCarrier(phone);
                    KeyboardUtils.hideKeyboard(mCetSearch);
                } else if (phone.length() == 0) {
                    carrierAdapter.clearItems();
                    mBtnCommit.setVisibility(View.GONE);
                }
            }
        });
        // Returning false removes the idle handler after its first run, so the keyboard is opened
        // once, when the main thread first goes idle after setup.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                KeyboardUtils.showKeyboard(mCetSearch);
                return false;
            }
        });
    }

    public void showCarriers(InvoiceSearchCarrierBean.DataBean dataBean) {
        // An empty result clears the list and hides the commit button.
        if (dataBean.vehicles.size() > 0) {
            carrierAdapter.setCarrier(dataBean);
            mBtnCommit.setVisibility(View.VISIBLE);
        } else {
            carrierAdapter.clearItems();
            mBtnCommit.setVisibility(View.GONE);
            // The dialog is only constructed here, and no reference to it is kept.
            new SelectDialog(this,
                    "提示", "请确认该承运人已完成身份认证并已添加高级认证船舶", null, "确定", null);
        }
    }

    @OnClick({R.id.tv_btn_cancel, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Emptying the search box runs the watcher's empty-text branch, which also hides the
        // commit button; the adapter is then cleared here as well.
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                mCetSearch.setText("");
                carrierAdapter.clearItems();
                break;
            case R.id.btn_commit:
                if (checkString(waybillNo)) {
                    returnSelectedCarrier();
                } else {
                    submitCarrierToWaybill();
                }
                break;
        }
    }

    /**
     * Both commit paths need a vehicle selected in the adapter first; with none, a toast is shown
     * and nothing else happens.
     */
    private void returnSelectedCarrier() {
        InvoiceSearchCarrierBean.DataBean.VehiclesBean vehiclesBean = carrierAdapter.getSelectedVehicle();
        if (vehiclesBean == null) {
            showToast("请选择承运人");
            return;
        }
        // The caller receives the carrier's user name and uin plus the vehicle id and name under
        // these four keys.
        Intent data = new Intent();
        data.putExtra("carrier_name", vehiclesBean.user_name);
        data.putExtra("carrier_uin", vehiclesBean.uin);
        data.putExtra("ship_id", vehiclesBean.id);
        data.putExtra("ship_name", vehiclesBean.name);
        setResult(RESULT_OK, data);
        finish();
    }

    private void submitCarrierToWaybill() {
        InvoiceSearchCarrierBean.DataBean.VehiclesBean vehiclesBean = carrierAdapter.getSelectedVehicle();
        if (vehiclesBean == null) {
            showToast("请选择承运人");
            return;
        }
        // The carrier's user name and uin are sent twice, under the carrier_ keys and the
        // transport_ keys, while the shipper uin comes from the presenter rather than the intent.
        FormParams params = new FormParams();
        params.put("carrier_name", vehiclesBean.user_name);
        params.put("carrier_uin", vehiclesBean.uin);
        params.put("trans_vehicle_id", vehiclesBean.id);
        params.put("trans_vehicle_name", vehiclesBean.name);
        params.put("waybill_no", waybillNo);
        //注意：这里的shipper_uin是货主的，transport_name/transport_uin是承运人的
        params.put("shipper_uin", carrierPresenter.getShipperUin());
        params.put("transport_name", vehiclesBean.user_name);
        params.put("transport_uin", vehiclesBean.uin);
        params.putInt("transport_type", 2);
        carrierPresenter.submitCarrier(params.getParams());
        DialogUtils.showLoading(this);
    }

    /**
     * Closes the screen after a successful submit without setting an activity result, unlike
     * returnSelectedCarrier.
     */
    public void onSelectionChanged() {
        showToast("指定承运人成功");
        finish();
    }

    @Override
    protected String onClearHistory() {
        return "指定承运人";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
