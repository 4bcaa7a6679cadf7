/*
 * Shows one bank card in a list row and opens the card menu for it. bindData fills the row and
 * keeps the card's id in bankId. Later, a click on the menu button, wired by the binder, passes
 * that id to the hosting BankCardActivity.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.BankCardListBean;
import net.talsatix.consignor.ui.activity.BankCardActivity;
import net.talsatix.consignor.utils.FormatUtils;

public class BankCardListHolder extends ViewHolder<BankCardListBean.DataBean> {

    /**
     * Holds the id from the latest bindData call. It is null until the first call.
     */
    private String bankId;


    @Bind(R.id.iv_bank_logo)
    ImageView          mIvBankLogo;
    @Bind(R.id.tv_bank_name)
    TextView           mTvBankName;
    @Bind(R.id.tv_card_num)
    TextView           mTvCardNum;
    @Bind(R.id.tv_card_type)
    TextView           mTvCardType;

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_bank_card, null);
    }

    @Override
    public void bindData(BankCardListBean.DataBean data) {
        bankId = data.id;
        String careNum = data.bank_card_no;
        mTvCardNum.setText(FormatUtils.maskCardNumber(careNum));
        mTvBankName.setText(data.bank_name);
        // Only account_type 1 gets the corporate account label; every other value, including 0,
        // gets the savings card label.
        if (data.account_type == 1) {
            mTvCardType.setText("对公账户");
        }else {
            mTvCardType.setText("储蓄卡");
        }
        // Glide loads the logo asynchronously and sets it into the view when it is ready.
        Glide.with(context).load(data.bank_logo).into(mIvBankLogo);
    }


    @OnClick(R.id.btn_menu)
    public void onViewClicked() {
        Context rootContext = getRootView().getContext();
        // When the row sits under any other context, the click does nothing.
        if (rootContext instanceof BankCardActivity) {
            ((BankCardActivity) rootContext).showCardMenu(bankId);
        }
    }
}
