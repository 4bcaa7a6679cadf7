package net.talsatix.consignor.injection.component;

import net.talsatix.consignor.ui.fragment.TodayShipFragment;

/**
 * Implemented by TodayShipFragmentInjector, whose inject sets the fragment's presenter.
 */
public interface TodayShipFragmentMembersInjector {
    void inject(TodayShipFragment fragment);
}
