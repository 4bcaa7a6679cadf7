package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.ShipMessageActivity;

/**
 * Implemented by ShipMessageActivityInjector, whose inject sets the activity's presenter.
 */
public interface ShipMessageActivityMembersInjector {
    void inject(ShipMessageActivity activity);
}
