/*
 * Lets the user find a carrier by phone number and then either appoint it to a waybill or hand it
 * back to the calling screen. Typing a full-length number asks AppointCarrierPresenter for
 * matches, which arrive through showCarriers and fill AppointCarrierAdapter. Tapping a row makes
 * it the adapter's selection. On commit, a positive waybill id sends the selection to the
 * presenter, and onSelectionChanged later confirms and closes the screen; otherwise the selection
 * goes back to the caller as the activity result.
 */
package nocar.activity;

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

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.XListView;

import noship.utils.FormParams;

import nocar.adapter.AppointCarrierAdapter;
import nocar.bean.NoCarGetShipCarrierBean;
import nocar.presenter.AppointCarrierPresenter;

public class AppointCarrierActivity extends BaseActivity {

    @Bind(R.id.cet_search)
    ClearEditText mCetSearch;

    @Bind(R.id.listView)
    XListView mListView;

    @Bind(R.id.emptyView)
    EmptyView mEmptyView;

    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    private AppointCarrierAdapter carrierAdapter;

    /**
     * Stays 0 when the caller passes no "waybill_id" extra, and that 0 is what makes commit return
     * a result instead of appointing.
     */
    private int waybillId;
    private AppointCarrierPresenter carrierPresenter;

    @Override
    protected View createContentView() {
        waybillId = getIntent().getIntExtra("waybill_id", 0);
        carrierPresenter = new AppointCarrierPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_appoint_freighter, null);
    }

    @Override
    protected void initViews() {
        carrierAdapter = new AppointCarrierAdapter();

        mListView.setEmptyView(mEmptyView);
        mListView.setAdapter(carrierAdapter);
        // The adapter is also the row click listener, which is how a tapped row becomes what
        // getSelectedItem returns.
        mListView.setOnItemClickListener(carrierAdapter);
        // Pull-refresh and pull-load are both off, so the list changes only through search results
        // or clears.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);

        // 手机号输入监听
        mCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString();
                // Below 11 characters nothing happens. At 11 or more, every further edit runs the
                // check again, so each change either starts a new load or shows the toast.
                if (phoneNumber.length() >= 11) {
                    if (FormatUtils.isPhoneNumber(phoneNumber)) {
                        DialogUtils.showLoading(AppointCarrierActivity.this);
                        carrierPresenter.loadCarriers(phoneNumber);
                    } else {
                        showToast("请输入正确的手机号码");
                    }
                }
            }
        });

        // Returning false removes the idle handler after its first run, so the keyboard is opened
        // once, when the main thread's queue first has no pending work.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                KeyboardUtils.showKeyboard(mCetSearch);
                return false;
            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.tv_btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // A positive waybill id sends the appointment through the presenter. 0 or less
                // returns the choice to the calling screen.
                if (waybillId > 0) {
                    appointCarrier();
                } else {
                    submitCarrier();
                }
                break;
            case R.id.tv_btn_cancel:
                // 清空
                mCetSearch.setText("");
                carrierAdapter.clearData();
                break;
        }
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected String onClearHistory() {
        return "指定承运人";
    }

    /**
     * An empty result clears rows from an earlier search, hides commit and shows a notice.
     */
    public void showCarriers(List<NoCarGetShipCarrierBean.DataBean> datas) {
        int size = datas.size();
        // Results replace the old rows instead of being appended, and commit is shown again in
        // case an earlier empty search hid it.
        if (size > 0) {
            carrierAdapter.replaceItems(datas);
            mBtnCommit.setVisibility(View.VISIBLE);
        } else {
            carrierAdapter.clearData();
            mBtnCommit.setVisibility(View.GONE);
            new SelectDialog(this, "提示", "未找到该承运人，请核查该承运人是否注册！", null, "确定", null);
        }
    }

    private void submitCarrier() {
        // 提交承运人并关闭界面
        NoCarGetShipCarrierBean.DataBean selectedItem = carrierAdapter .getSelectedItem();
        if (selectedItem == null) {
            showToast("请选择承运人");
        } else {
            // The selected driver and vehicle go back in the result extras, and finish closes the
            // screen without any server call.
            Intent intent = new Intent();
            intent.putExtra("carrier_name", selectedItem.driver_name);
            intent.putExtra("carrier_uin", selectedItem.driver_uin);
            intent.putExtra("vehicle_id", selectedItem.vehicle_id);
            intent.putExtra("vehicle_number", selectedItem.vehicle_number);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void appointCarrier() {
        NoCarGetShipCarrierBean.DataBean selectedItem = carrierAdapter.getSelectedItem();
        if (selectedItem == null) {
            showToast("请选择承运人");
        } else {
            FormParams params = new FormParams();
            params.put("carrier_name", selectedItem.driver_name);
            params.putInt("carrier_uin", selectedItem.driver_uin);
            params.put("vehicle_id", selectedItem.vehicle_id);
            params.put("vehicle_number", selectedItem.vehicle_number);
            // The same four carrier fields as the result path, plus waybill_id so the appointment
            // is tied to that waybill.
            params.putInt("waybill_id", waybillId);
            carrierPresenter.submitAppointment(params.getParams());
        }
    }

    /**
     * Confirms with a toast and closes the screen without setting a result.
     */
    public void onSelectionChanged() {
        showToast("指定承运人成功");
        finish();
    }
}
