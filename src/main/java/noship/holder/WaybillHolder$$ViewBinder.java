/*
 * Wires a WaybillHolder to its row views: bind looks up twelve required views by id and stores
 * each in the matching holder field. It gives the four buttons a debouncing click listener that
 * forwards to onViewClicked. unbind clears every field. The holder's display and button logic
 * relies on bind having filled these fields first.
 */
package noship.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class WaybillHolder$$ViewBinder<T extends WaybillHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted string names
        // the field in the error, so a layout missing any of these ids fails at bind time rather
        // than on first use.
        view = finder.findRequiredView(source, R.id.tv_start_port, "field 'mTvStartPort'");
        target.mTvStartPort = finder.castView(view, R.id.tv_start_port, "field 'mTvStartPort'");
        view = finder.findRequiredView(source, R.id.tv_end_port, "field 'mTvEndPort'");
        target.mTvEndPort = finder.castView(view, R.id.tv_end_port, "field 'mTvEndPort'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        // The description names both the field and onViewClicked because the same view also
        // carries the click handler.
        view = finder.findRequiredView(source, R.id.btn_1, "field 'mBtn1' and method 'onViewClicked'");
        target.mBtn1 = finder.castView(view, R.id.btn_1, "field 'mBtn1'");
        // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run
        // the same menu action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four buttons call the same onViewClicked, which picks the action from the
                // button's current text, not from its id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_2, "field 'mBtn2' and method 'onViewClicked'");
        target.mBtn2 = finder.castView(view, R.id.btn_2, "field 'mBtn2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_3, "field 'mBtn3' and method 'onViewClicked'");
        target.mBtn3 = finder.castView(view, R.id.btn_3, "field 'mBtn3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_4, "field 'mBtn4' and method 'onViewClicked'");
        target.mBtn4 = finder.castView(view, R.id.btn_4, "field 'mBtn4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
        target.mTvWaybillNum = finder.castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
        view = finder.findRequiredView(source, R.id.tv_load_date, "field 'mTvLoadDate'");
        target.mTvLoadDate = finder.castView(view, R.id.tv_load_date, "field 'mTvLoadDate'");
        view = finder.findRequiredView(source, R.id.tv_load_info, "field 'mTvLoadInfo'");
        target.mTvLoadInfo = finder.castView(view, R.id.tv_load_info, "field 'mTvLoadInfo'");
        view = finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'");
        target.mTvCarrier = finder.castView(view, R.id.tv_carrier, "field 'mTvCarrier'");
    }

    @Override
    public void unbind(T target) {
        // The fields are nulled, but the click listeners stay on the views and still refer to
        // target.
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
