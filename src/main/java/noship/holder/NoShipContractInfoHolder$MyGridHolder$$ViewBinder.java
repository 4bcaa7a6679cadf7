/*
 * Stores the single image view of a contract thumbnail cell on bind and clears it on unbind.
 */
package noship.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class NoShipContractInfoHolder$MyGridHolder$$ViewBinder<T extends noship.holder.NoShipContractInfoHolder.MyGridHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
  }

  @Override public void unbind(T target) {
    target.mIvPic = null;
  }
}
