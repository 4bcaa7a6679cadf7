/*
 * Fills the contract number, uploader, date and image grid fields of a NoShipContractInfoHolder
 * from its inflated row by id, and clears them on unbind. The holder's setup attaches the grid's
 * adapter, so these fields must be bound before that.
 */
package noship.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class NoShipContractInfoHolder$$ViewBinder<T extends noship.holder.NoShipContractInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'mTvContractNum'");
    target.mTvContractNum = finder.castView(view, R.id.tv_contract_num, "field 'mTvContractNum'");
    view = finder.findRequiredView(source, R.id.tv_upload_person, "field 'mTvUploadPerson'");
    target.mTvUploadPerson = finder.castView(view, R.id.tv_upload_person, "field 'mTvUploadPerson'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    // The grid is cast to the holder's MeasureGridView field type, so the layout must use that
    // view class for this id.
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
