/*
 * Binds the activity's form views: bind looks up fifteen required views by resource id in the
 * given source, casts each to its field's type and stores it on the target, then attaches a
 * debounced click listener to the commit button that calls onViewClicked; unbind clears those
 * fifteen field references again.
 */
package invoice.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;

public class ThreeWaybillPublishGoodsActivity$$ViewBinder<T extends ThreeWaybillPublishGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView looks the id up in source, and castView converts the found view to the
        // type of the target field; the quoted field name is used only in the error raised when
        // the view is missing or has the wrong type.
        target.mKvvEditGoodsName = finder.castView(finder.findRequiredView(source, R.id.kvv_edit_goods_name, "field 'mKvvEditGoodsName'"), R.id.kvv_edit_goods_name, "field 'mKvvEditGoodsName'");
        target.mKvvSelectGoodsType = finder.castView(finder.findRequiredView(source, R.id.kvv_select_goods_type, "field 'mKvvSelectGoodsType'"), R.id.kvv_select_goods_type, "field 'mKvvSelectGoodsType'");
        target.mKvvEditLoadNum = finder.castView(finder.findRequiredView(source, R.id.kvv_edit_load_num, "field 'mKvvEditLoadNum'"), R.id.kvv_edit_load_num, "field 'mKvvEditLoadNum'");
        target.mTvGoodsSelectUnit = finder.castView(finder.findRequiredView(source, R.id.tv_goods_select_unit, "field 'mTvGoodsSelectUnit'"), R.id.tv_goods_select_unit, "field 'mTvGoodsSelectUnit'");
        target.mKvvSelectLoadDate = finder.castView(finder.findRequiredView(source, R.id.kvv_select_load_date, "field 'mKvvSelectLoadDate'"), R.id.kvv_select_load_date, "field 'mKvvSelectLoadDate'");
        target.mKvvSelectStartPort = finder.castView(finder.findRequiredView(source, R.id.kvv_select_start_port, "field 'mKvvSelectStartPort'"), R.id.kvv_select_start_port, "field 'mKvvSelectStartPort'");
        target.mKvvEditStartAddress = finder.castView(finder.findRequiredView(source, R.id.kvv_edit_start_address, "field 'mKvvEditStartAddress'"), R.id.kvv_edit_start_address, "field 'mKvvEditStartAddress'");
        target.mKvvSelectArrivePort = finder.castView(finder.findRequiredView(source, R.id.kvv_select_arrive_port, "field 'mKvvSelectArrivePort'"), R.id.kvv_select_arrive_port, "field 'mKvvSelectArrivePort'");
        target.mKvvEditArriveAddress = finder.castView(finder.findRequiredView(source, R.id.kvv_edit_arrive_address, "field 'mKvvEditArriveAddress'"), R.id.kvv_edit_arrive_address, "field 'mKvvEditArriveAddress'");
        target.mKvvEditArrivePlace = finder.castView(finder.findRequiredView(source, R.id.kvv_edit_arrive_place, "field 'mKvvEditArrivePlace'"), R.id.kvv_edit_arrive_place, "field 'mKvvEditArrivePlace'");
        target.mKvvEditArrivePersonPhone = finder.castView(finder.findRequiredView(source, R.id.kvv_edit_arrive_person_phone, "field 'mKvvEditArrivePersonPhone'"), R.id.kvv_edit_arrive_person_phone, "field 'mKvvEditArrivePersonPhone'");
        target.mKvvSelectUnloadDate = finder.castView(finder.findRequiredView(source, R.id.kvv_select_unload_date, "field 'mKvvSelectUnloadDate'"), R.id.kvv_select_unload_date, "field 'mKvvSelectUnloadDate'");
        target.mKvvEditCarriage = finder.castView(finder.findRequiredView(source, R.id.kvv_edit_carriage, "field 'mKvvEditCarriage'"), R.id.kvv_edit_carriage, "field 'mKvvEditCarriage'");
        target.mKvvSelectCarrier = finder.castView(finder.findRequiredView(source, R.id.kvv_select_carrier, "field 'mKvvSelectCarrier'"), R.id.kvv_select_carrier, "field 'mKvvSelectCarrier'");
        target.mKvvEditRemark = finder.castView(finder.findRequiredView(source, R.id.kvv_edit_remark, "field 'mKvvEditRemark'"), R.id.kvv_edit_remark, "field 'mKvvEditRemark'");
        // The commit button is not kept in a field; only its click listener is attached, so unbind
        // has nothing of it to clear.
        View view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        // DebouncingOnClickListener drops further clicks that arrive before its reset runs, so one
        // fast double tap does not call onViewClicked, and with it submit, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are set back to null here; after this, code that reaches any
        // of these fields on the target sees null until bind runs again.
        target.mKvvEditGoodsName = null;
        target.mKvvSelectGoodsType = null;
        target.mKvvEditLoadNum = null;
        target.mTvGoodsSelectUnit = null;
        target.mKvvSelectLoadDate = null;
        target.mKvvSelectStartPort = null;
        target.mKvvEditStartAddress = null;
        target.mKvvSelectArrivePort = null;
        target.mKvvEditArriveAddress = null;
        target.mKvvEditArrivePlace = null;
        target.mKvvEditArrivePersonPhone = null;
        target.mKvvSelectUnloadDate = null;
        target.mKvvEditCarriage = null;
        target.mKvvSelectCarrier = null;
        target.mKvvEditRemark = null;
    }
}
