/*
 * ButterKnife binder that finds the required tv_name view for ThrChooseConsigneeHolder and stores
 * it in mTvName; unbind sets it back to null.
 */
package ixvedor.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ThrChooseConsigneeHolder$$ViewBinder<T extends ThrChooseConsigneeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override
  public void unbind(T target) {
    target.mTvName = null;
  }
}
