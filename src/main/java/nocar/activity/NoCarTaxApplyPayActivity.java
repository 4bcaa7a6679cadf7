/*
 * Shows a waybill's details and its tax items, then pays the tax. loadData puts the screen into
 * its loading state, reads the waybill id and number from the intent and asks the presenter for
 * the waybill. showWaybillInfo fills the header and then requests the tax info, whose arrival in
 * showTaxPayInfo switches the screen to success. The commit button asks the presenter to apply for
 * payment, handlePayInfo chooses between a recharge dialog and a confirm dialog, and either a
 * direct payment or a successful recharge ends in onPaySuccess.
 */
package nocar.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.RechargeActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.MeasureListView;
import net.talsatix.consignor.view.SelectDialogBig;

import nocar.adapter.NoCarTaxApplyPayAdapter;
import nocar.presenter.NoCarTaxApplyPayPresenter;
import nocar.bean.NoCarTaxPayInfoBean;
import nocar.bean.NoCarWaybillInfoBean;

import noship.bean.TaxPayBean;

public class NoCarTaxApplyPayActivity extends LoadActivity {
    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;
    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_carry_ship)
    TextView mTvCarryShip;
    @Bind(R.id.tv_waybill_price)
    TextView mTvWaybillPrice;
    @Bind(R.id.lv_tax_list)
    MeasureListView mLvTaxList;
    @Bind(R.id.tv_sum_money)
    TextView mTvSumMoney;
    private NoCarTaxApplyPayPresenter presenter;
    private NoCarTaxApplyPayAdapter taxAdapter;
    private int waybillId;
    private String waybillNo;

    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_nocar_tax_apply_pay, null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);
        //接收参数
        waybillId = getIntent().getIntExtra("waybill_id", 0);
        waybillNo = getIntent().getStringExtra("waybill_no");

        presenter = new NoCarTaxApplyPayPresenter(this);
        presenter.loadWaybillInfo(waybillId);

        taxAdapter = new NoCarTaxApplyPayAdapter();
        mLvTaxList.setMax(10.5f);
        mLvTaxList.setAdapter(taxAdapter);

    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected String onClearHistory() {
        return "税金支付";
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        DialogUtils.showLoading(this);
        // applyTax takes the waybill number, while the two load calls take the id.
        presenter.applyTax(waybillNo);
    }

    public void showWaybillInfo(NoCarWaybillInfoBean.DataBean info) {
        mTvWaybillNum.setText(info.waybill_no);
        mTvCarrier.setText(info.carrier_name + " " + info.carrier_mobile);
        mTvCarryShip.setText(info.vehicle_number);
        mTvWaybillPrice.setText("¥" + FormatUtils.fenToYuan(info.total_amount_init));

        // Tax info is requested only after the waybill info has arrived, so the loading state
        // lasts until both are shown.
        presenter.loadTaxPayInfo(waybillId);
    }

    public void showTaxPayInfo(NoCarTaxPayInfoBean.DataBean data) {
        setState(LoadState.SUCCESS);
        String sumFee = FormatUtils.fenToYuan((long) data.total);
        mTvSumMoney.setText("¥" + sumFee);

        taxAdapter.replaceItems(data.lists);
    }

    public void handlePayInfo(TaxPayBean.DataBean bean) {
        //支付金额>0，提示充值，完成后点支付
        if (bean.pay_amount > 0) {
            showRechargeDialog(bean);
        } else {
            // A pay amount of zero or less goes straight to confirmation and payment.
            showConfirmPayDialog(bean);
        }
    }

    private void showRechargeDialog(final TaxPayBean.DataBean bean) {
        String message = bean.message;
        new SelectDialogBig(this, "支付提示", message, "取消", "充值完成支付", new SelectDialogBig.ConfirmListener() {
            @Override public void onConfirm() {
                Intent intent = new Intent(NoCarTaxApplyPayActivity.this, RechargeActivity.class);
                intent.putExtra("money", bean.total_amount);
                intent.putExtra("pay_money", bean.pay_amount);
                intent.putExtra("order_no", bean.order_no);
                intent.putExtra("trade_type", 5);
                intent.putExtra("flag", true);
                // Request code 100 lets onActivityResult recognise the return from the recharge
                // screen.
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * 提示确认支付
     */
    private void showConfirmPayDialog(final TaxPayBean.DataBean bean) {
        String message = bean.message;
        new SelectDialogBig(this, "支付提示", message, "取消", "确认支付", new SelectDialogBig.ConfirmListener() {
            @Override public void onConfirm() {
                DialogUtils.showLoading(NoCarTaxApplyPayActivity.this);
                // Pays the order number that came back from applyTax.
                presenter.payTax(bean.order_no);
            }
        });
    }

    public void onPaySuccess() {
        showToast("税金支付成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the recharge request counts as paid; any other result leaves the
        // screen open for another try.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            onPaySuccess();
        }
    }
}
