/*
 * Butter Knife binder for RechargeBankListRVHolder. bind finds the four required views by id in
 * the source, casts them to ImageView or TextView and stores them on the holder. unbind sets the
 * same four fields back to null. No click listeners are installed, so rows only display data.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class RechargeBankListRVHolder$$ViewBinder<T extends RechargeBankListRVHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line finds and casts in one expression. The description string names the field if
        // the lookup or cast fails.
        target.mIvBankLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bank_logo, "field 'mIvBankLogo'"), R.id.iv_bank_logo, "field 'mIvBankLogo'");
        target.mTvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
        target.mTvBankName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'"), R.id.tv_bank_name, "field 'mTvBankName'");
        target.mTvBankCardNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_card_num, "field 'mTvBankCardNum'"), R.id.tv_bank_card_num, "field 'mTvBankCardNum'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBankLogo = null;
        target.mTvCompanyName = null;
        target.mTvBankName = null;
        target.mTvBankCardNum = null;
    }
}
