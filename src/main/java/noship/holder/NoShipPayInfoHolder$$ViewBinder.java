/*
 * Connects the five text views of a payment list row to the holder's fields. bind looks up each
 * view by id in the source, casts it to the field's TextView type and stores it. unbind sets the
 * same five fields back to null so the holder no longer refers to the row's views.
 */
package noship.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class NoShipPayInfoHolder$$ViewBinder<T extends NoShipPayInfoHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, so every
        // id here must exist in the inflated row layout.
        target.mTvStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
        target.mTvMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
        target.mTvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        target.mTvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
        target.mTvPayee = finder.castView((View) finder.findRequiredView(source, R.id.tv_payee, "field 'mTvPayee'"), R.id.tv_payee, "field 'mTvPayee'");
    }

    @Override
    public void unbind(T target) {
        target.mTvStatus = null;
        target.mTvMoney = null;
        target.mTvDate = null;
        target.mTvType = null;
        target.mTvPayee = null;
    }
}
