/*
 * Connects NoCarPublishGoodsActivity to its layout. bind looks up each view by id in the given
 * source, casts it to the type of the matching field and stores it in the activity. It also wires
 * the commit button to onViewClicked. unbind clears the same sixteen fields, so bind has to run
 * first and the fields are only usable between the two calls.
 */
package nocar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;

/**
 * The type parameter lets one binder serve the activity or any subclass, since bind only writes
 * fields declared on NoCarPublishGoodsActivity.
 */
public class NoCarPublishGoodsActivity$$ViewBinder<T extends NoCarPublishGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is only needed until it has
    // been cast and stored.
    View view;
    // If the id is absent from the source, findRequiredView throws an exception naming the quoted
    // field, so a missing view stops binding instead of leaving a null field for the activity to
    // trip over later.
    view = finder.findRequiredView(source, R.id.kvv_edit_goods_name, "field 'mKvvEditGoodsName'");
    // castView casts to the type of the assigned field: KeyValueView for most rows, TextView for
    // the unit label and Button for commit. The same description string is reused in its error if
    // the cast fails.
    target.mKvvEditGoodsName = finder.castView(view, R.id.kvv_edit_goods_name, "field 'mKvvEditGoodsName'");
    view = finder.findRequiredView(source, R.id.kvv_select_goods_type, "field 'mKvvSelectGoodsType'");
    target.mKvvSelectGoodsType = finder.castView(view, R.id.kvv_select_goods_type, "field 'mKvvSelectGoodsType'");
    view = finder.findRequiredView(source, R.id.kvv_edit_load_num, "field 'mKvvEditLoadNum'");
    target.mKvvEditLoadNum = finder.castView(view, R.id.kvv_edit_load_num, "field 'mKvvEditLoadNum'");
    view = finder.findRequiredView(source, R.id.tv_goods_select_unit, "field 'mTvGoodsSelectUnit'");
    target.mTvGoodsSelectUnit = finder.castView(view, R.id.tv_goods_select_unit, "field 'mTvGoodsSelectUnit'");
    view = finder.findRequiredView(source, R.id.kvv_edit_carriage, "field 'mKvvEditCarriage'");
    target.mKvvEditCarriage = finder.castView(view, R.id.kvv_edit_carriage, "field 'mKvvEditCarriage'");
    view = finder.findRequiredView(source, R.id.kvv_select_pick_time, "field 'mKvvSelectPickTime'");
    target.mKvvSelectPickTime = finder.castView(view, R.id.kvv_select_pick_time, "field 'mKvvSelectPickTime'");
    view = finder.findRequiredView(source, R.id.kvv_edit_person_name, "field 'mKvvEditPersonName'");
    target.mKvvEditPersonName = finder.castView(view, R.id.kvv_edit_person_name, "field 'mKvvEditPersonName'");
    view = finder.findRequiredView(source, R.id.kvv_select_load_address, "field 'mKvvSelectLoadAddress'");
    target.mKvvSelectLoadAddress = finder.castView(view, R.id.kvv_select_load_address, "field 'mKvvSelectLoadAddress'");
    view = finder.findRequiredView(source, R.id.kvv_edit_load_address, "field 'mKvvEditLoadAddress'");
    target.mKvvEditLoadAddress = finder.castView(view, R.id.kvv_edit_load_address, "field 'mKvvEditLoadAddress'");
    view = finder.findRequiredView(source, R.id.kvv_edit_receive_person, "field 'mKvvEditReceivePerson'");
    target.mKvvEditReceivePerson = finder.castView(view, R.id.kvv_edit_receive_person, "field 'mKvvEditReceivePerson'");
    view = finder.findRequiredView(source, R.id.kvv_edit_receive_person_name, "field 'mKvvEditReceivePersonName'");
    target.mKvvEditReceivePersonName = finder.castView(view, R.id.kvv_edit_receive_person_name, "field 'mKvvEditReceivePersonName'");
    view = finder.findRequiredView(source, R.id.kvv_edit_receive_person_phone, "field 'mKvvEditReceivePersonPhone'");
    target.mKvvEditReceivePersonPhone = finder.castView(view, R.id.kvv_edit_receive_person_phone, "field 'mKvvEditReceivePersonPhone'");
    view = finder.findRequiredView(source, R.id.kvv_select_receive_address, "field 'mKvvSelectReceiveAddress'");
    target.mKvvSelectReceiveAddress = finder.castView(view, R.id.kvv_select_receive_address, "field 'mKvvSelectReceiveAddress'");
    view = finder.findRequiredView(source, R.id.kvv_edit_receive_address, "field 'mKvvEditReceiveAddress'");
    target.mKvvEditReceiveAddress = finder.castView(view, R.id.kvv_edit_receive_address, "field 'mKvvEditReceiveAddress'");
    view = finder.findRequiredView(source, R.id.kvv_select_carrier, "field 'mKvvSelectCarrier'");
    target.mKvvSelectCarrier = finder.castView(view, R.id.kvv_select_carrier, "field 'mKvvSelectCarrier'");
    // The description names both the field and the click method because this single view feeds
    // both.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so rapid taps on commit do not run onViewClicked several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set on the commit view during bind
   * stays attached to that view.
   */
  @Override
  public void unbind(T target) {
    target.mKvvEditGoodsName = null;
    target.mKvvSelectGoodsType = null;
    target.mKvvEditLoadNum = null;
    target.mTvGoodsSelectUnit = null;
    target.mKvvEditCarriage = null;
    target.mKvvSelectPickTime = null;
    target.mKvvEditPersonName = null;
    target.mKvvSelectLoadAddress = null;
    target.mKvvEditLoadAddress = null;
    target.mKvvEditReceivePerson = null;
    target.mKvvEditReceivePersonName = null;
    target.mKvvEditReceivePersonPhone = null;
    target.mKvvSelectReceiveAddress = null;
    target.mKvvEditReceiveAddress = null;
    target.mKvvSelectCarrier = null;
    target.mBtnCommit = null;
  }
}
