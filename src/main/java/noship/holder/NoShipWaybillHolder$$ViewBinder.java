/*
 * Attaches the twelve views of a waybill row to the holder's fields and wires its four action
 * buttons. bind finds each view by id in the source, casts it to TextView and stores it. Each
 * button also gets a click listener that forwards to the holder's onViewClicked. unbind sets all
 * twelve fields back to null.
 */
package noship.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class NoShipWaybillHolder$$ViewBinder<T extends NoShipWaybillHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvStartPort = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_port, "field 'mTvStartPort'"), R.id.tv_start_port, "field 'mTvStartPort'");
        target.mTvEndPort = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_port, "field 'mTvEndPort'"), R.id.tv_end_port, "field 'mTvEndPort'");
        target.mTvStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
        target.mTvMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
        // One local is reused for each button because the same found view needs both the field
        // assignment and the click listener.
        View view;
        // The description names both the field and the method, so a missing button id reports both
        // in its failure.
        view = (View) finder.findRequiredView(source, R.id.btn_1, "field 'mBtn1' and method 'onViewClicked'");
        target.mBtn1 = (TextView) finder.castView(view, R.id.btn_1, "field 'mBtn1'");
        // ButterKnife's debouncing listener ignores a further click that arrives before it
        // re-enables itself on a later main-thread pass, so a quick double tap runs one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four buttons call the same method; the holder tells them apart by their
                // label text, not by their id.
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_2, "field 'mBtn2' and method 'onViewClicked'");
        target.mBtn2 = (TextView) finder.castView(view, R.id.btn_2, "field 'mBtn2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_3, "field 'mBtn3' and method 'onViewClicked'");
        target.mBtn3 = (TextView) finder.castView(view, R.id.btn_3, "field 'mBtn3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_4, "field 'mBtn4' and method 'onViewClicked'");
        target.mBtn4 = (TextView) finder.castView(view, R.id.btn_4, "field 'mBtn4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These plain text views need no listener and are bound after the buttons; the order of
        // lookups does not affect the result.
        target.mTvWaybillNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'"), R.id.tv_waybill_num, "field 'mTvWaybillNum'");
        target.mTvLoadDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_load_date, "field 'mTvLoadDate'"), R.id.tv_load_date, "field 'mTvLoadDate'");
        target.mTvLoadInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_load_info, "field 'mTvLoadInfo'"), R.id.tv_load_info, "field 'mTvLoadInfo'");
        target.mTvCarrier = finder.castView((View) finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'"), R.id.tv_carrier, "field 'mTvCarrier'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so the holder no longer refers to the
        // row's views.
        target.mTvStartPort = null;
        target.mTvEndPort = null;
        target.mTvStatus = null;
        target.mTvMoney = null;
        target.mBtn1 = null;
        target.mBtn2 = null;
        target.mBtn3 = null;
        target.mBtn4 = null;
        target.mTvWaybillNum = null;
        target.mTvLoadDate = null;
        target.mTvLoadInfo = null;
        target.mTvCarrier = null;
    }
}
