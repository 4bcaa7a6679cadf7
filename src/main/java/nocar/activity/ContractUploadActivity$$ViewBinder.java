/*
 * Wires ContractUploadActivity's views through ButterKnife: bind looks up the contract number
 * field, image grid and uploader label in source, casts each into the target's matching field, and
 * attaches a debounced click handler to the commit button; unbind clears the three field
 * references.
 */
package nocar.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

public class ContractUploadActivity$$ViewBinder<T extends nocar.activity.ContractUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_contract_num, "field 'mCetContractNum'");
    target.mCetContractNum = finder.castView(view, R.id.cet_contract_num, "field 'mCetContractNum'");
    view = finder.findRequiredView(source, R.id.gv_image, "field 'mGvImage'");
    target.mGvImage = finder.castView(view, R.id.gv_image, "field 'mGvImage'");
    view = finder.findRequiredView(source, R.id.tv_upload_person, "field 'mTvUploadPerson'");
    target.mTvUploadPerson = finder.castView(view, R.id.tv_upload_person, "field 'mTvUploadPerson'");
    // findRequiredView throws when the view is absent, so the layout must contain btn_commit; the
    // debounced listener forwards taps to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the commit button's listener stays attached.
    target.mCetContractNum = null;
    target.mGvImage = null;
    target.mTvUploadPerson = null;
  }
}
