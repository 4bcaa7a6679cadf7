/*
 * Shows one recharge bank account in a list row. The holder wraps an item view passed to its
 * constructor. bindData loads the bank logo from its URL with Glide and writes the account name,
 * the bank name and the card number, the last two with fixed label prefixes.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.RechargeBankListBean;

import noship.base.CommRVHolder;

public class RechargeBankListRVHolder extends CommRVHolder<RechargeBankListBean.DataBean> {
    @Bind(R.id.iv_bank_logo)
    ImageView mIvBankLogo;
    @Bind(R.id.tv_company_name)
    TextView mTvCompanyName;
    @Bind(R.id.tv_bank_name)
    TextView mTvBankName;
    @Bind(R.id.tv_bank_card_num)
    TextView mTvBankCardNum;

    public RechargeBankListRVHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(RechargeBankListBean.DataBean dataBean, int position) {
        // Glide loads the image asynchronously into the ImageView, so the logo can appear after
        // the text has been set.
        Glide.with(context).load(dataBean.img_url).into(mIvBankLogo);
        mTvCompanyName.setText(dataBean.account_name);
        mTvBankName.setText("开户银行:" + dataBean.bank_name);
        mTvBankCardNum.setText("银行账号:" + dataBean.bank_card_no);
    }
}
