/*
 * Fills one cost row from a DataBean: a fee label, the amount converted by fenToYuan with a yuan
 * sign, the creation time to the minute, and a prefixed remark. bindData saves the row's fee id.
 * The delete icon opens a confirm dialog, and confirming hands that saved id to the hosting
 * CostDetailActivity through onRequestError. So a confirmation always acts on the row most
 * recently bound to this holder.
 */
package invoice.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.activity.CostDetailActivity;
import invoice.bean.CostDetailBean;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.SelectDialog;

import noship.base.CommRVHolder;

public class CostDetailHolder extends CommRVHolder<CostDetailBean.DataBean> {

    @Bind(R.id.tv_fee_type)
    TextView mTvFeeType;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_apply_date)
    TextView mTvApplyDate;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;

    private String feeId;

    public CostDetailHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(CostDetailBean.DataBean data, int position) {

        // Kept in a field because the dialog callback runs after bindData has returned.
        feeId = data.fee_id;

        // Types 1, 2 and 3 get fixed labels. Any other type shows the server's fee_name, or keeps
        // this default label when that name is blank; fee_type 7 with an empty fee_name shows the
        // default.
        String feeName = "其它";
        switch (data.fee_type) {
            case 1:
                feeName = "加油费";
                break;
            case 2:
                feeName = "加气费";
                break;
            case 3:
                feeName = "过路费";
                break;
            default:
                if (!FormatUtils.isBlank(data.fee_name)) {
                    feeName = data.fee_name;
                }
                break;
        }

        mTvFeeType.setText(feeName);

        mTvMoney.setText("¥" + FormatUtils.fenToYuan(data.fee_amount));

        mTvApplyDate.setText(FormatUtils.formatMinuteTime(data.create_time));

        mTvRemark.setText("备注："+ data.fee_content);
    }

    @OnClick(R.id.ivBtnDelete)
    public void onViewClicked() {

        // deleteFee is reached only from the confirm callback.
        new SelectDialog(context, "提示", "是否确定删除？", "取消", "确认",
            new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        deleteFee();
                    }
                });
    }

    private void deleteFee(){
        // When the holder's context is any other kind of Context, confirming has no effect.
        if(context instanceof CostDetailActivity){
            ((CostDetailActivity)context).onRequestError(feeId);
        }
    }
}
