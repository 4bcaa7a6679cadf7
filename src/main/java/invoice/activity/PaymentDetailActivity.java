/*
 * Shows one payment application, passed in as a Parcelable "data" extra, and lets the approver
 * reject or approve it. createContentView2 reads the extra and creates the presenter. loadData
 * marks the load as successful without any fetch and fills the views from the extra. A button
 * press shows a loading dialog and asks the presenter to set status 0 or 1. updateStatus then
 * shows the outcome and hides the buttons.
 */
package invoice.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.bean.PaymentBean;
import invoice.presenter.PaymentDetailPresenter;

import java.math.BigDecimal;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;

public class PaymentDetailActivity extends LoadActivity {

    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.kvv_apply_no)
    KeyValueView mKvvApplyNo;
    @Bind(R.id.kvv_pay_amount)
    KeyValueView mKvvPayAmount;
    @Bind(R.id.kvv_pay_type)
    KeyValueView mKvvPayType;
    @Bind(R.id.kvv_payee_name)
    KeyValueView mKvvPayeeName;
    @Bind(R.id.kvv_apply_date)
    KeyValueView mKvvApplyDate;
    @Bind(R.id.kvv_waybill_no)
    KeyValueView mKvvWaybillNo;
    @Bind(R.id.kvv_load_date)
    KeyValueView mKvvLoadDate;
    @Bind(R.id.kvv_ship_name)
    KeyValueView mKvvShipName;
    @Bind(R.id.kvv_goods_num)
    KeyValueView mKvvGoodsNum;
    @Bind(R.id.llBtnContainer)
    LinearLayout mLlBtnContainer;

    private PaymentDetailPresenter presenter;
    private PaymentBean.DataBean payment;

    @Override
    protected View createContentView2() {
        // The extra must be present, because onSelectionChanged reads its fields without a null
        // check.
        payment = (PaymentBean.DataBean) getIntent().getParcelableExtra("data");
        presenter = new PaymentDetailPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_payment_detail, null);
    }

    @Override
    protected void loadData() {
        // The data already arrived with the intent, so the success state is set right away and the
        // views are filled from it.
        setState(LoadState.SUCCESS);
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        mKvvApplyNo.setValueString(payment.applypay_no);
        // fenToYuan converts pay_money from fen into the yuan amount shown after the currency
        // sign.
        mKvvPayAmount.setValueString("¥" + FormatUtils.fenToYuan(payment.pay_money));

        mKvvPayType.setValueString(payment.pay_type);
        mKvvPayeeName.setValueString(payment.payee_name);

        mKvvApplyDate.setValueString(FormatUtils.formatSecondTime(payment.create_time));
        mKvvWaybillNo.setValueString(payment.waybill_no);

        mKvvLoadDate.setValueString(FormatUtils.formatDay(payment.load_time));
        mKvvShipName.setValueString(payment.trans_vehicle_name);

        // goods_num is divided by 1000, rounded half-up to three decimals. For example, 12345
        // gives 12.345, and 1500 gives 1.500. doubleValue then prints the second as 1.5.
        BigDecimal pounds = BigDecimal.valueOf(Long.valueOf(payment.goods_num));
        BigDecimal kg = BigDecimal.valueOf(1000);
        BigDecimal tons = pounds.divide(kg, 3, BigDecimal.ROUND_HALF_UP);

        String unit = payment.goods_unit_desc;
        // When the unit text is blank, 吨 is used as the unit.
        if (FormatUtils.isBlank(unit))
            unit = "吨";
        mKvvGoodsNum.setValueString(tons.doubleValue() + unit);

        String status = payment.applypay_status_desc;
        mTvStatus.setText(status);
        // Only status 100 gets the green text and background. Every other status keeps the
        // layout's default colours.
        if (payment.applypay_status == 100) {
            mTvStatus.setTextColor(getResources().getColor(R.color.colorGreen));
            mTvStatus.setBackgroundColor(getResources().getColor(R.color.colorLightGreen));
        }
        // Any positive status hides the approve and reject buttons, so they stay visible only for
        // status 0 or below.
        if (payment.applypay_status > 0) {
            mLlBtnContainer.setVisibility(View.GONE);
        }
    }

    /**
     * operation 0 shows 审核不通过 (review rejected), and 1 shows 打款成功 (payment made) in green. Any
     * other value only hides the buttons and shows the toast, leaving the status text unchanged.
     */
    public void updateStatus(int operation) {
        mLlBtnContainer.setVisibility(View.GONE);
        if (operation == 0) {
            mTvStatus.setText("审核不通过");
        } else if (operation == 1) {
            mTvStatus.setText("打款成功");
            mTvStatus.setTextColor(getResources().getColor(R.color.colorGreen));
            mTvStatus.setBackgroundColor(getResources().getColor(R.color.colorLightGreen));
        }

        showToast("操作成功");
    }

    @Override
    protected String onClearHistory() {
        return "付款审批详情";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @OnClick({R.id.btnLeft, R.id.btnRight})
    public void onViewClicked(View view) {
        // The loading dialog is shown before the request is sent. This class does not dismiss it.
        DialogUtils.showLoading(this);
        switch (view.getId()) {
            case R.id.btnLeft:
                // The left button sends 0 and the right sends 1, the same codes updateStatus uses
                // to pick its text. Both requests use the applypay_no from the passed-in data.
                presenter.updatePaymentStatus(0, payment.applypay_no);
                break;
            case R.id.btnRight:
                presenter.updatePaymentStatus(1, payment.applypay_no);
                break;
        }
    }
}
