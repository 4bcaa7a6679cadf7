/*
 * Finds the two permission buttons and the floating-ad ViewStub of a WantInvoiceFragment, casts
 * them into its fields, and sends clicks on both buttons to the fragment's shared onViewClicked
 * through debounced listeners. The stub gets a field but no handler, and unbind clears all three
 * fields.
 */
package invoice.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class WantInvoiceFragment$$ViewBinder<T extends invoice.fragment.WantInvoiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnTen, "field 'mBtnTen' and method 'onViewClicked'");
    target.mBtnTen = finder.castView(view, R.id.btnTen, "field 'mBtnTen'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnThree, "field 'mBtnThree' and method 'onViewClicked'");
    target.mBtnThree = finder.castView(view, R.id.btnThree, "field 'mBtnThree'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The stub is bound as a ViewStub; the fragment inflates it later, only when an ad arrives.
    view = finder.findRequiredView(source, R.id.vsFloatAd, "field 'mFloatAd'");
    target.mFloatAd = finder.castView(view, R.id.vsFloatAd, "field 'mFloatAd'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnTen = null;
    target.mBtnThree = null;
    target.mFloatAd = null;
  }
}
