/*
 * Binds a ChooseGoodsActivityHolder to its row views. bind stores six required views into fields,
 * then routes clicks on both cb_check and llGoodsDetail to the holder's onViewClicked. It passes
 * the clicked view so the handler can tell the two apart by id. unbind clears the six fields.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ChooseGoodsActivityHolder$$ViewBinder<T extends ChooseGoodsActivityHolder> implements ButterKnife.ViewBinder<T>  {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tvStart = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_start, "field 'tvStart'"), R.id.tv_start, "field 'tvStart'");
    target.tvEnd = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvCargo = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_cargo, "field 'tvCargo'"), R.id.tv_cargo, "field 'tvCargo'");
    target.tvDate = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    View view;
    // The checkbox is looked up once, cast into cbCheck and given a debounced click listener on
    // that same view.
    view = finder.findRequiredView(source, R.id.cb_check,
        "field 'cbCheck' and method 'onViewClicked'");
    target.cbCheck = finder.castView(view, R.id.cb_check,
        "field 'cbCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llGoodsDetail has no field, only a click route, so unbind has nothing to clear for it and
    // its listener stays set.
    view = finder.findRequiredView(source, R.id.llGoodsDetail,
        "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvStart = null;
    target.tvEnd = null;
    target.tvTime = null;
    target.tvCargo = null;
    target.tvDate = null;
    target.cbCheck = null;
  }
}
