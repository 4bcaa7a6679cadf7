/*
 * Stores the given presenter in the activity's presenter field, with no null check on either
 * argument or on the activity.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.ShipRecommendActivityPresenter;

public final class ShipRecommendInjector {
    public static void inject(ShipRecommendActivity activity, ShipRecommendActivityPresenter presenter) {
        activity.presenter = presenter;
    }
}
