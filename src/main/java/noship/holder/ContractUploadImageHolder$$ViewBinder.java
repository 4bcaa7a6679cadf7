/*
 * Binds the image, circular progress bar, progress text and the delete and retry buttons of a
 * ContractUploadImageHolder by id, and routes clicks on both buttons to the one onViewClicked
 * handler. The handler tells the two buttons apart by the view passed in, so both listeners pass
 * the clicked view through. unbind clears every field again.
 */
package noship.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ContractUploadImageHolder$$ViewBinder<T extends noship.holder.ContractUploadImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
    target.mPbProgress = finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
    view = finder.findRequiredView(source, R.id.tv_btn_del, "field 'mTvBtnDel' and method 'onViewClicked'");
    target.mTvBtnDel = finder.castView(view, R.id.tv_btn_del, "field 'mTvBtnDel'");
    // Debounced, so a quick repeat tap doesn't run the handler twice; the same listener shape is
    // reused for the retry button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_retry, "field 'mTvBtnRetry' and method 'onViewClicked'");
    target.mTvBtnRetry = finder.castView(view, R.id.tv_btn_retry, "field 'mTvBtnRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = finder.castView(view, R.id.tv_progress, "field 'mTvProgress'");
  }

  /**
   * Nulls all five view references, the two buttons included, so the released row is no longer
   * held.
   */
  @Override public void unbind(T target) {
    target.mIvPic = null;
    target.mPbProgress = null;
    target.mTvBtnDel = null;
    target.mTvBtnRetry = null;
    target.mTvProgress = null;
  }
}
