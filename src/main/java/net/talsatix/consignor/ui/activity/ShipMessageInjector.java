/*
 * Stores the given presenter in the activity's presenter field, with no null check on either
 * argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.ShipMessagePresenter;

public final class ShipMessageInjector {
    public static void inject(ShipMessageActivity activity, ShipMessagePresenter presenter) {
        activity.presenter = presenter;
    }
}
