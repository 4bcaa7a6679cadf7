/*
 * Binds the five required views of an upload tile to the holder by id. The delete and retry views
 * also get debouncing click listeners, and both listeners call the holder's onViewClicked with the
 * clicked view. unbind nulls all five field references.
 */
package nocar.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galberex.insurance.view.CircleProgressBar;

import net.talsatix.consignor.R;

public class NoCarContractUploadImageHolder$$ViewBinder<T extends NoCarContractUploadImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
    target.mPbProgress = finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
    view = finder.findRequiredView(source, R.id.tv_btn_del, "field 'mTvBtnDel' and method 'onViewClicked'");
    target.mTvBtnDel = finder.castView(view, R.id.tv_btn_del, "field 'mTvBtnDel'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, and passes
    // the click on only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_retry, "field 'mTvBtnRetry' and method 'onViewClicked'");
    target.mTvBtnRetry = finder.castView(view, R.id.tv_btn_retry, "field 'mTvBtnRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = finder.castView(view, R.id.tv_progress, "field 'mTvProgress'");
  }

  @Override public void unbind(T target) {
    target.mIvPic = null;
    target.mPbProgress = null;
    target.mTvBtnDel = null;
    target.mTvBtnRetry = null;
    target.mTvProgress = null;
  }
}
