/*
 * Lets the user search for a ship carrier by phone number and pick one. The choice is either
 * handed back to the calling screen or submitted as the carrier of a waybill. createContentView
 * reads the intent extras and builds the presenter before initViews wires the list, the adapter
 * and the search watcher. The presenter's results come back through showCarriers, and
 * onSelectionChanged closes the screen after a submission. The adapter holds both the list and the
 * current selection that commit reads, and checkString on the waybill number decides which of the
 * two commit paths runs.
 */
package noship.activity;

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

import noship.presenter.AppointFreighterPresenter;
import noship.adapter.AppointFreighterAdapter;
import noship.bean.GetShipCarrierBean;
import noship.utils.FormParams;

public class AppointFreighterActivity extends BaseActivity {

    private AppointFreighterAdapter carrierAdapter;
    private String waybillNo;//运单编号

    @Bind(R.id.cet_search)
    ClearEditText mCetSearch;//手机号搜索
    @Bind(R.id.listView)
    XListView mListView;
    @Bind(R.id.emptyView)
    EmptyView mEmptyView;//搜索无记录
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Compared in returnCarrier so that this payee cannot also be chosen as the carrier.
     */
    private String uin;//收款人uin
    private AppointFreighterPresenter presenter;

    @Override
    protected View createContentView() {
        // Extras are read here, before the presenter is built, so they are set before any search
        // or commit can use them.
        waybillNo = getIntent().getStringExtra("waybill_no");
        uin = getIntent().getStringExtra("uin");

        presenter = new AppointFreighterPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_appoint_freighter, null);
    }

    @Override
    protected void initViews() {
        carrierAdapter = new AppointFreighterAdapter();
        // With the empty view attached, the list shows the no-record view whenever the adapter has
        // no items.
        mListView.setEmptyView(mEmptyView);
        mListView.setAdapter(carrierAdapter);
        // The adapter receives item clicks itself; the selection is later read back through
        // getSelectedCarrier.
        mListView.setOnItemClickListener(carrierAdapter);
        // Pulling is disabled in both directions because results come only from a phone search.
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
                String phoneNumber = s.toString();
                // A search starts only once the text reaches 11 characters; lengths 1 to 10 do
                // nothing, and longer text is checked again on every edit.
                if (phoneNumber.length() >= 11) {
                    if (!FormatUtils.isPhoneNumber(phoneNumber)) {
                        showToast("请输入正确的手机号码");
                        return;
                    }

                    DialogUtils.showLoading(AppointFreighterActivity.this);
                    presenter.fetchShipCarrier(phoneNumber);

                } else if (phoneNumber.length() == 0) {
                    carrierAdapter.clearItems();
                    mBtnCommit.setVisibility(View.GONE);
                }
            }
        });

        //聚焦，弹出键盘
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                KeyboardUtils.showKeyboard(mCetSearch);
                // Returning false removes the idle handler, so the keyboard is raised once, the
                // first time the queue goes idle after setup.
                return false;
            }
        });
    }

    @Override
    protected String onClearHistory() {
        return "指定承运人";
    }

    /**
     * 展示船舶承运人列表
     */
    public void showCarriers(List<GetShipCarrierBean.DataBean> dataList) {
        // A non-empty result replaces the list and shows commit; an empty one clears the list,
        // hides commit and shows a dialog asking to confirm the carrier's verification.
        if (dataList.size() > 0) {
            carrierAdapter.replaceItems(dataList);
            mBtnCommit.setVisibility(View.VISIBLE);
        } else {
            carrierAdapter.clearItems();
            mBtnCommit.setVisibility(View.GONE);
            new SelectDialog(this, "提示", "请确认该承运人已完成身份认证并已添加高级认证船舶", null, "确定", null);
        }
    }

    @OnClick({R.id.tv_btn_cancel, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                // Setting empty text also fires the watcher's empty branch, which hides commit.
                mCetSearch.setText("");
                carrierAdapter.clearItems();
                break;
            case R.id.btn_commit:
                if (checkString(waybillNo)) {
                    returnCarrier();
                } else {
                    submitAppoint();
                }
                break;
        }
    }

    /**
     * 返回选中的承运人/船舶信息给上一界面
     */
    private void returnCarrier() {
        GetShipCarrierBean.DataBean carrier = carrierAdapter.getSelectedCarrier();
        if (carrier == null) {
            showToast("请选择承运人");
            return;
        }

        // String.valueOf turns the carrier's numeric uin into text so it can be matched against
        // the string extra.
        if (uin.equals(String.valueOf(carrier.uin))) {
            showToast("无法指定新增的收款人作为承运人");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("carrier_name", carrier.real_name);
        intent.putExtra("carrier_uin", carrier.uin);
        intent.putExtra("mmsi", carrier.mmsi);
        intent.putExtra("ship_id", carrier.ship_id);
        intent.putExtra("ship_name", carrier.ship_name);
        // The caller reads the chosen carrier and ship from these extras under these keys.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 为该运单提交选中的承运人
     */
    private void submitAppoint() {
        GetShipCarrierBean.DataBean carrier = carrierAdapter.getSelectedCarrier();
        if (carrier == null) {
            showToast("请选择承运人");
            return;
        }

        // Sends the same fields as returnCarrier plus the waybill number, using typed puts for the
        // uin and the ship id.
        FormParams params = new FormParams();
        params.put("carrier_name", carrier.real_name);
        params.putLong("carrier_uin", carrier.uin);
        params.put("mmsi", carrier.mmsi);
        params.putInt("ship_id", carrier.ship_id);
        params.put("ship_name", carrier.ship_name);
        params.put("waybill_no", waybillNo);
        presenter.submitAppoint(params.getParams());
        DialogUtils.showLoading(this);
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    /**
     * 指定承运人成功
     */
    public void onSelectionChanged() {
        showToast("指定承运人成功");
        finish();
    }
}
