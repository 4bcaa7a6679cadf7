package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.ShipRecommendActivity;

/**
 * Implemented by ShipRecommendActivityInjector, whose inject sets the activity's presenter.
 */
public interface ShipRecommendActivityMembersInjector {
    void inject(ShipRecommendActivity activity);
}
