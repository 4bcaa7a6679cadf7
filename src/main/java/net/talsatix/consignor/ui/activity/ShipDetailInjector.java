/*
 * Stores the given presenter in the target's presenter field, with no null check on either
 * argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.ShipDetailPresenter;

public final class ShipDetailInjector {
    public static void inject(ShipDetailActivity target, ShipDetailPresenter presenter) {
        target.presenter = presenter;
    }
}
