/*
 * Screen for changing a waybill's freight amount. loadData reads the waybill extras, sets input
 * limits and asks the presenter for pay amounts, which come back through onPayAmountLoaded; that
 * stores the client type, tax flag and balance and ends the loading state. The commit button
 * validates the new amount and then the reason before calling changeExpense, whose reply arrives
 * in onChangeResult, which shows a toast and closes the screen.
 */
package nocar.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.ContentCountWatcher;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.ClearEditText;

import galberex.insurance.clause.InputLimitUtils;
import nocar.presenter.TransportationExpenseChangePresenter;
import nocar.bean.NoCarPayAmountBean;

/**
 * 修改运费
 */

public class TransportationExpenseChangeActivity extends LoadActivity {
    @Bind(R.id.tv_current_price)
    TextView mTvCurrentPrice;
    @Bind(R.id.cet_edit_price)
    ClearEditText mCetEditPrice;
    @Bind(R.id.edt_change_reason)
    EditText mEdtChangeReason;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    private TransportationExpenseChangePresenter presenter;
    private String waybillNo;
    private int waybillId;
    /**
     * Amount already paid or being paid, in the same unit that yuanToFen returns; it stays 0 until
     * onPayAmountLoaded runs, so the lower-bound check does nothing before then.
     */
    private long balance;
    private int clientType;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    private int paytaxFlag;

    @Override
    protected String onClearHistory() {
        return "运费变更";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_transportation_expense_change, null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);

        waybillNo = getIntent().getStringExtra("waybill_no");
        // Falls back to 0 when the extra is missing.
        waybillId = getIntent().getIntExtra("waybill_id", 0);
        String carrier_waybill_amount = getIntent().getStringExtra("carrier_waybill_amount");

        presenter = new TransportationExpenseChangePresenter(this);

        mEdtChangeReason.addTextChangedListener(new ContentCountWatcher(mTvTag, 50));

        InputLimitUtils.limitDecimalPlaces(mCetEditPrice, 2);
        InputLimitUtils.limitInputLength(mCetEditPrice, 5, 8);

        mTvCurrentPrice.setText(carrier_waybill_amount);

        presenter.loadPayAmount(waybillId);

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        FieldValidator costAmount = FieldValidator.of(mCetEditPrice).message("请输入修改后的运单运费").notEmpty();
        // An empty price stops here; the validator shows its own message.
        if (!costAmount.isValid()) {
            return;
        }
        double yuan = costAmount.getDouble();
        if (yuan < 0.01) {
            showToast("运费应介于0.01-99999.99");
            return;
        }


        // Comparison happens in the balance's unit: with balance 150000, an entry that converts to
        // 120000 is rejected and nothing is sent.
        long currentPrice = FormatUtils.yuanToFen(yuan);
        if (currentPrice < balance) {
            showToast("运费修改后不能小于" + FormatUtils.fenToYuan(balance) + "元(已付+付款中)");
            return;
        }
        // The presenter gets the converted whole number as a string, not the typed yuan text.
        String amount = String.valueOf(currentPrice);

        // The reason is checked only after the amount passes, so one error shows at a time.
        FieldValidator changeReason = FieldValidator.of(mEdtChangeReason).message("变更原因不能包含特殊字符").notEmpty();
        if (!changeReason.isValid()) {
            return;
        }
        String text = changeReason.getText();
        DialogUtils.showLoading(this);
        presenter.changeExpense(amount, text, waybillId);
    }

    public void onChangeResult(String result) {

        // For client type 2 with tax flag 1, the server text is replaced by a fixed notice that
        // the tax was returned and must be paid again.
        if (clientType == 2 && 1== paytaxFlag) {
            result = "已退回税金，请重新支付";
        }
        if (checkString(result)) {
            showToast("运费变更成功");
        }else {
            showToast(result);
        }
        // The screen closes whichever toast was shown.
        finish();
    }

    public void onPayAmountLoaded(NoCarPayAmountBean.DataBean payAmountBean) {

        clientType = payAmountBean.client_type;
        paytaxFlag = payAmountBean.paytax_flag;
        if (clientType == 2) {
            mTvTips.setVisibility(View.GONE);
        }
        setState(LoadState.SUCCESS);
        balance = payAmountBean.balance;

    }

}
