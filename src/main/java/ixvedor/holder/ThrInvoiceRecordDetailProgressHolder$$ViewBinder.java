/*
 * Binds the status icon and status text views of a progress row to the holder's fields by id, each
 * view being required. unbind sets both fields back to null.
 */
package ixvedor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ThrInvoiceRecordDetailProgressHolder$$ViewBinder<T extends ThrInvoiceRecordDetailProgressHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // No explicit cast is written here; the generic castView takes ImageView from the field's
        // type.
        target.mIvStatus = finder.castView((View)finder.findRequiredView(source,R.id.iv_status,"field \'mIvStatus\'"),R.id.iv_status,"field \'mIvStatus\'");
        target.mTvStatus = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_status,"field \'mTvStatus\'"),R.id.tv_status,"field \'mTvStatus\'");
    }

    @Override
    public void unbind(T target) {
        target.mIvStatus = null;
        target.mTvStatus = null;
    }
}
