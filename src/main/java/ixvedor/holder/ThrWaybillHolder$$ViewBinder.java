/*
 * Connects the six text views of a waybill list row to the holder's fields, and releases them
 * again. bind resolves each id under source through the finder, which fails when a required view
 * is absent and casts the result to TextView. unbind sets all six fields to null, so the row's
 * views are no longer held once the holder is unbound.
 */
package ixvedor.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ThrWaybillHolder$$ViewBinder<T extends ThrWaybillHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The string passed with each lookup names the field; the finder uses it in its error
        // message when the view is missing.
        target.mTvApplyId = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_apply_id,"field \'mTvApplyId\'"),R.id.tv_apply_id,"field \'mTvApplyId\'");
        target.mTvStatus = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_status,"field \'mTvStatus\'"),R.id.tv_status,"field \'mTvStatus\'");
        target.mTvStart = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_start,"field \'mTvStart\'"),R.id.tv_start,"field \'mTvStart\'");
        target.mTvInvoiceMoney = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_invoice_money,"field \'mTvInvoiceMoney\'"),R.id.tv_invoice_money,"field \'mTvInvoiceMoney\'");
        target.mTvEnd = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_end,"field \'mTvEnd\'"),R.id.tv_end,"field \'mTvEnd\'");
        target.mTvId = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_id,"field \'mTvId\'"),R.id.tv_id,"field \'mTvId\'");
    }

    @Override
    public void unbind(T target) {
        target.mTvApplyId = null;
        target.mTvStatus = null;
        target.mTvStart = null;
        target.mTvInvoiceMoney = null;
        target.mTvEnd = null;
        target.mTvId = null;
    }
}
