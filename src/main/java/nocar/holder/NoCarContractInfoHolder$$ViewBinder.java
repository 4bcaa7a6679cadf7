/*
 * Binds the four required views of a contract row, which are three text fields and the image grid,
 * to the holder by id. Each lookup fails with its quoted field name if the view is missing, and
 * unbind sets all four references back to null.
 */
package nocar.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.service.view.MeasureGridView;

public class NoCarContractInfoHolder$$ViewBinder<T extends NoCarContractInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'mTvContractNum'");
    target.mTvContractNum = finder.castView(view, R.id.tv_contract_num, "field 'mTvContractNum'");
    view = finder.findRequiredView(source, R.id.tv_upload_person, "field 'mTvUploadPerson'");
    target.mTvUploadPerson = finder.castView(view, R.id.tv_upload_person, "field 'mTvUploadPerson'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.gv_image_list, "field 'mGvImageList'");
    target.mGvImageList = finder.castView(view, R.id.gv_image_list, "field 'mGvImageList'");
  }

  @Override public void unbind(T target) {
    target.mTvContractNum = null;
    target.mTvUploadPerson = null;
    target.mTvDate = null;
    target.mGvImageList = null;
  }
}
