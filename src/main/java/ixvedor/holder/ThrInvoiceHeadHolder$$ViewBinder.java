/*
 * Wires the three views of an invoice-head list row into the holder's fields, and clears them
 * again. bind looks up each id under source through the finder, which requires the view to exist
 * and casts it to the field's type. unbind sets the same three fields to null, so the holder no
 * longer keeps its row views.
 */
package ixvedor.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ThrInvoiceHeadHolder$$ViewBinder<T extends ThrInvoiceHeadHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvCompanyName = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_company_name,"field \'mTvCompanyName\'"),R.id.tv_company_name,"field \'mTvCompanyName\'");
        target.mTvReceivePeople = finder.castView((View)finder.findRequiredView(source,R.id.tv_receive_people,"field \'mTvReceivePeople\'"),R.id.tv_receive_people,"field \'mTvReceivePeople\'");
        target.mCbCheck = finder.castView((View)finder.findRequiredView(source,R.id.cb_check,"field \'mCbCheck\'"),R.id.cb_check,"field \'mCbCheck\'");
    }

    @Override
    public void unbind(T target) {
        target.mTvCompanyName = null;
        target.mTvReceivePeople = null;
        target.mCbCheck = null;
    }
}
