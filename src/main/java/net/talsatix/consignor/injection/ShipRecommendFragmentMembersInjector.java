package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.fragment.ShipRecommendFragment;

/**
 * Implemented by ShipRecommendFragmentInjector, whose inject sets the fragment's presenter.
 */
public interface ShipRecommendFragmentMembersInjector {
    void inject(ShipRecommendFragment fragment);
}
