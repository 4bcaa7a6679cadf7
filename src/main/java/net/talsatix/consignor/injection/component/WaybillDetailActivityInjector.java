package net.talsatix.consignor.injection.component;

import net.talsatix.consignor.ui.activity.WaybillDetailActivity;

/**
 * Implemented by DaggerWaybillDetailActivityInjector, whose inject sets the activity's presenter.
 */
public interface WaybillDetailActivityInjector {
    void inject(WaybillDetailActivity activity);
}
