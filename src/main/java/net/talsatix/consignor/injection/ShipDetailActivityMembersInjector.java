package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.ShipDetailActivity;

/**
 * Implemented by ShipDetailActivityInjector, whose inject sets the activity's presenter.
 */
public interface ShipDetailActivityMembersInjector {
    void inject(ShipDetailActivity activity);
}
