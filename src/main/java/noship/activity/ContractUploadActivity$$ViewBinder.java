/*
 * Binds ContractUploadActivity's contract-number field, image grid and uploader text view from the
 * inflated layout, and forwards commit button clicks to its onViewClicked. Each lookup is
 * required, so a missing id fails during bind.
 */
package noship.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

public class ContractUploadActivity$$ViewBinder<T extends ContractUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mCetContractNum = finder.castView((View) finder.findRequiredView(source, R.id.cet_contract_num, "field 'mCetContractNum'"), R.id.cet_contract_num, "field 'mCetContractNum'");
    target.mGvImage = finder.castView((View) finder.findRequiredView(source, R.id.gv_image, "field 'mGvImage'"), R.id.gv_image, "field 'mGvImage'");
    target.mTvUploadPerson = finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_person, "field 'mTvUploadPerson'"), R.id.tv_upload_person, "field 'mTvUploadPerson'");
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are nulled; the commit listener stays on its view.
    target.mCetContractNum = null;
    target.mGvImage = null;
    target.mTvUploadPerson = null;
  }
}
