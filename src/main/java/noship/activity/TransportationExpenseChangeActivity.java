/*
 * Lets the shipper change a waybill's freight amount and give a reason. loadData reads the waybill
 * number and the current amount from the intent, limits what can be typed, and asks the presenter
 * for the amount already paid or being paid. showPayAmount stores that amount as the lowest
 * allowed price and ends loading. On commit the new price is validated, converted, checked against
 * that floor and sent with the reason. handleChangeResult reports the outcome and closes the
 * screen.
 */
package noship.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import galberex.insurance.clause.InputLimitUtils;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.ContentCountWatcher;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.ClearEditText;

import noship.bean.PayAmountBean;
import noship.presenter.TransportationExpenseChangePresenter;

public class TransportationExpenseChangeActivity extends LoadActivity {
    @Bind(R.id.tv_current_price)
    TextView mTvCurrentPrice;
    @Bind(R.id.cet_edit_price)
    ClearEditText mCetEditPrice;
    @Bind(R.id.edt_change_reason)
    EditText mEdtChangeReason;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    private String waybillNo;
    private TransportationExpenseChangePresenter payPresenter;
    /**
     * Lowest allowed new price, in the unit yuanToFen produces. It stays 0 until showPayAmount
     * runs, so until then no price that passes the 0.01 check is refused by the floor check.
     */
    private long minimumPrice;


    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_transportation_expense_change, null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);
        waybillNo = getIntent().getStringExtra("waybill_no");
        // Shown exactly as passed in; it is neither parsed nor used in any check.
        String waybill_price = getIntent().getStringExtra("carrier_waybill_amount");
        payPresenter = new TransportationExpenseChangePresenter(this);

        // Counts the reason text against 50 and writes the count into mTvTag.
        mEdtChangeReason.addTextChangedListener(new ContentCountWatcher(mTvTag, 50));
        InputLimitUtils.limitDecimalPlaces(mCetEditPrice, 2); //限制小数位数
        InputLimitUtils.limitInputLength(mCetEditPrice, 7, 10);//限制整数位数与小数的和
        mTvCurrentPrice.setText(waybill_price);//进入页面就显示 运单金额哦

        // 运费变更时不能低于（已付+付款中）的总金额，加载运单支付金额
        payPresenter.loadPayAmount(waybillNo);
    }

    @OnClick(value = {
            R.id.btn_commit})
    public void onViewClicked() {
        FieldValidator priceValidator = FieldValidator.of(mCetEditPrice).message("请输入修改后的运单运费").notEmpty();
        if (!priceValidator.isValid()) {
            return;
        }
        double yuan = priceValidator.getDouble();
        // Values below 0.01, such as 0 or 0.001, stop here with the range message.
        if (yuan < 0.01) {
            showToast("运费应介于0.01-9999999.99");
            return;
        }
        // The price is converted so it can be compared with minimumPrice, which is turned back
        // with fenToYuan for the error message.
        long price = FormatUtils.yuanToFen(yuan);
        if (price < minimumPrice) {
            showToast("运费修改后不能小于" + FormatUtils.fenToYuan(minimumPrice) + "元(已付+付款中)");
            return;
        }
        // The presenter gets the converted amount as a decimal string, not the yuan value that was
        // typed.
        String priceStr = String.valueOf(price);

        // Unlike the price, the reason is not checked with notEmpty; only special characters are
        // rejected.
        FieldValidator reasonValidator = FieldValidator.of(mEdtChangeReason).message("变更原因不能包含特殊字符").noSpecialChars();
        if (!reasonValidator.isValid()) {
            return;
        }
        String reason = reasonValidator.getText();
        DialogUtils.showLoading(this);
        payPresenter.changeExpense(priceStr, reason, waybillNo);
    }


    /* 处理运费变更结果 */
    public void handleChangeResult(String result) {
        // When checkString accepts the result, the fixed success toast is shown; otherwise the
        // result text itself is the message. Either way the screen closes.
        if (checkString(result)) {
            showToast("运费变更成功");
        } else {
            showToast(result);
        }
        finish();
    }

    public void showPayAmount(PayAmountBean.DataBean bean) {
        if (AppContext.getInstance().isTypeTwoShipper()) {
            mTvTips.setVisibility(View.GONE);
        }
        setState(LoadState.SUCCESS);
        // The floor comes from the first payee_info entry only.
        minimumPrice = bean.payee_info.get(0).balance_amount;
    }

    @Override
    protected String onClearHistory() {
        return "运费变更";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

}
