/*
 * Shows a waybill's tax charges and lets the shipper pay them. loadData reads the waybill number,
 * creates the presenter and requests the waybill info. showWaybillInfo fills the header and then
 * requests the tax detail, which handlePayInfo shows before ending the loading state. Commit asks
 * the presenter for a pay check. handlePayCheck then opens either a recharge dialog or a confirm
 * dialog. A successful return from the recharge screen ends in onSelectionChanged, which closes
 * this screen.
 */
package noship.activity;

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

import noship.adapter.TaxApplyPayAdapter;
import noship.bean.TaxPayBean;
import noship.bean.TaxPayInfoBean;
import noship.bean.WaybillInfoBean;
import noship.presenter.TaxApplyPayPresenter;

public class TaxApplyPayActivity extends LoadActivity {
    /**
     * Created in loadData; every request this screen makes goes through it, so it must exist
     * before commit is pressed.
     */
    private TaxApplyPayPresenter payPresenter;
    /**
     * Read once from the "waybill_no" extra and reused for the header and for each presenter
     * request.
     */
    private String waybillNo;
    private TaxApplyPayAdapter taxAdapter;
    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;//运单号码
    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_carry_ship)
    TextView mTvCarryShip;
    @Bind(R.id.tv_waybill_price)
    TextView mTvWaybillPrice;// 运费金额

    @Bind(R.id.lv_tax_list)
    MeasureListView mLvTaxList;// 税金ListView;

    @Bind(R.id.tv_sum_money)
    TextView mTvSumMoney;//金额合计;


    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_tax_apply_pay, null);
    }


    @Override
    protected void loadData() {
        // LOADING stays up until handlePayInfo sets SUCCESS.
        setState(LoadState.LOADING);
        waybillNo = getIntent().getStringExtra("waybill_no");
        payPresenter = new TaxApplyPayPresenter(this);
        payPresenter.loadWaybillInfo(waybillNo);
        // Starts empty; handlePayInfo later hands it the tax list.
        taxAdapter = new TaxApplyPayAdapter();
        mLvTaxList.setMax(10.5f);
        mLvTaxList.setAdapter(taxAdapter);
    }

    @OnClick(value = {
            R.id.btn_commit})
    public void onViewClicked() {
        DialogUtils.showLoading(this);
        payPresenter.loadTaxPay(waybillNo);
    }


    public void showWaybillInfo(WaybillInfoBean.DataBean bean) {
        mTvWaybillNum.setText(waybillNo);
        mTvCarrier.setText(bean.carrier_name + " " + bean.carrier_mobile);
        mTvCarryShip.setText(bean.ship_name);
        mTvWaybillPrice.setText("¥" + FormatUtils.fenToYuan(bean.carrier_waybill_amount));

        // The tax detail is requested only after the header is filled, so the two loads run one
        // after the other and handlePayInfo comes last.
        payPresenter.loadTaxPayDetail(waybillNo);
    }

    public void handlePayInfo(final TaxPayInfoBean.DataBean dataBean) {
        setState(LoadState.SUCCESS);
        String sum = FormatUtils.fenToYuan(dataBean.total);
        mTvSumMoney.setText("¥" + sum);
        // The summed total above and the list both come from the same data bean.
        taxAdapter.replaceItems(dataBean.lists);
    }

    public void handlePayCheck(final TaxPayBean.DataBean bean) {
        // Any positive pay_amount leads to the recharge dialog; 0 or a negative value goes
        // straight to the confirm dialog.
        if (bean.pay_amount > 0) {
            showRechargeDialog(bean);
        } else {
            showConfirmPayDialog(bean);
        }
    }

    private void showRechargeDialog(final TaxPayBean.DataBean bean) {
        String message = bean.message;
        new SelectDialogBig(this, "支付提示", message, "取消", "充值完成支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(TaxApplyPayActivity.this, RechargeActivity.class);
                // The recharge screen gets the full total, the amount still to pay and the order
                // number from the pay check result.
                intent.putExtra("money", bean.total_amount);
                intent.putExtra("pay_money", bean.pay_amount);
                intent.putExtra("order_no", bean.order_no);
                intent.putExtra("trade_type", 4);
                intent.putExtra("flag", true);
                // Request code 100 must match the check in onActivityResult, or a finished
                // recharge would not close this screen.
                startActivityForResult(intent, 100);
            }
        });
    }

    private void showConfirmPayDialog(final TaxPayBean.DataBean bean) {
        String message = bean.message;
        new SelectDialogBig(this, "支付提示", message, "取消", "确认支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The payment uses the order number from the pay check result, not waybillNo.
                DialogUtils.showLoading(TaxApplyPayActivity.this);
                payPresenter.payTax(bean.order_no);
            }
        });

    }

    /**
     * Shared success exit: shows the success toast and closes the screen.
     */
    public void onSelectionChanged() {
        showToast("税金支付成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK counts as paid; a cancelled recharge leaves the screen
        // open so the user can try again.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // 从充值页面成功返回
            onSelectionChanged();
        }
    }

    @Override
    protected String onClearHistory() {
        return "税金支付";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
