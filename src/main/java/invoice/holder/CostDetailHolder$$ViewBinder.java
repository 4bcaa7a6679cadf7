/*
 * Binds a cost row's four text views by resource id, and routes taps on the delete icon through a
 * debouncing listener to the holder's onViewClicked. unbind clears only the four text fields. The
 * quoted description strings are what the finder puts in its error when a required view is absent
 * from the source.
 */
package invoice.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class CostDetailHolder$$ViewBinder<T extends CostDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fee_type, "field 'mTvFeeType'");
    target.mTvFeeType = finder.castView(view, R.id.tv_fee_type, "field 'mTvFeeType'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'");
    target.mTvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'mTvApplyDate'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    // The delete icon is only looked up to attach the listener and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ivBtnDelete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls the view references so the holder stops pointing at the views; the click listener stays
   * attached to the icon.
   */
  @Override
  public void unbind(T target) {
    target.mTvFeeType = null;
    target.mTvMoney = null;
    target.mTvApplyDate = null;
    target.mTvRemark = null;
  }
}
