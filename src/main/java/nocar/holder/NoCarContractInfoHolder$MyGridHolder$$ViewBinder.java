/*
 * Binds the required image view R.id.iv_pic of one grid cell to the cell holder's mIvPic, and
 * nulls it again on unbind.
 */
package nocar.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class NoCarContractInfoHolder$MyGridHolder$$ViewBinder<T extends NoCarContractInfoHolder.MyGridHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
  }

  @Override public void unbind(T target) {
    target.mIvPic = null;
  }
}
