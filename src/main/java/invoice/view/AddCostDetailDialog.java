/*
 * Dialog for entering one cost line. A radio group picks either a fixed type or "other" with a
 * free-text name, next to a remark and an amount in yuan. On add, submit validates the amount,
 * converts it to fen and hands type, name, remark and amount to the CostDetailListener, then
 * closes the dialog. Cancel only closes it.
 */
package invoice.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.util.HighlightTextBuilder;

import java.math.BigDecimal;

import galberex.insurance.clause.InputLimitUtils;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.ClearEditText;

public class AddCostDetailDialog extends BaseDialog {

    @Bind(R.id.rgCostType)
    RadioGroup mRgCostType;
    @Bind(R.id.etCustomType)
    ClearEditText mEtCustomType;
    @Bind(R.id.tvCostType)
    TextView mTv1;
    @Bind(R.id.etRemark)
    ClearEditText mEtRemark;
    @Bind(R.id.etMoney)
    ClearEditText mEtMoney;
    @Bind(R.id.tv2)
    TextView mTv2;

    /**
     * May be null; submit then closes the dialog without reporting anything.
     */
    private final CostDetailListener listener;

    public AddCostDetailDialog(Context mContext, CostDetailListener listener) {
        super(mContext);
        this.listener = listener;

        // The label views are used right after super returns, so they must already be bound by
        // then. Each label gets its text followed by a red asterisk.
        HighlightTextBuilder.create(mTv1)
                .append("费用类型")
                .appendColored("*", Color.RED)
                .apply();

        HighlightTextBuilder.create(mTv2)
                .append("金额(元)")
                .appendColored("*", Color.RED)
                .apply();

        // The amount accepts at most two decimal places, the same two digits that the yuan-to-fen
        // conversion in submit moves in front of the point.
        InputLimitUtils.limitDecimalPlaces(mEtMoney, 2);
        InputLimitUtils.limitInputLength(mEtMoney, 7, 10);


        mRgCostType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mEtCustomType.setVisibility(checkedId == R.id.rbOther ? View.VISIBLE : View.GONE);
            }
        });
    }


    @OnClick({R.id.btnAdd, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                submit();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    private void submit() {
        // Without "other" checked, the type code stays 1 and the name stays empty. "other" sends
        // 99 with the typed name, which is read without any check.
        int costType = 1;
        String costTypeName = "";
        if (mRgCostType.getCheckedRadioButtonId() == R.id.rbOther) {
            costTypeName = FieldValidator.of(mEtCustomType).getText();
            costType = 99;
        }

        String feeInfo = mEtRemark.getText().toString();
        FieldValidator validator = FieldValidator.of(mEtMoney)
                .message("请输入金额").notEmpty()
                .message("请输入正确的金额").notEmpty();
        if (!validator.isValid())
            return;

        // amount is entered in yuan and passed on in fen
        BigDecimal amount = BigDecimal.valueOf(validator.getDouble());
        // For example, 12.34 becomes 1234. BigDecimal.valueOf goes through the double's shortest
        // decimal string, so 12.34 is multiplied exactly, and longValue drops anything past the
        // point.
        long billAmount = amount.multiply(BigDecimal.valueOf(100)).longValue();
        // Catches input that parses but comes to zero or less, such as 0 or 0.00.
        if (billAmount <= 0) {
            ToastUtils.showShort("请输入正确的金额");
            return;
        }

        if (listener != null) {
            listener.onCostDetailAdded(costType, costTypeName, feeInfo, billAmount);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_cost_detail;
    }

    public interface CostDetailListener {
        void onCostDetailAdded(int costType, String costTypeName, String feeInfo, long billAmount);
    }
}
