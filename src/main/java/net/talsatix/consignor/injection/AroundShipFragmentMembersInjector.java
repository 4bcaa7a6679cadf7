package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.fragment.AroundShipFragment;

/**
 * Implemented by AroundShipFragmentInjector, whose inject sets the fragment's presenter.
 */
public interface AroundShipFragmentMembersInjector {
    void inject(AroundShipFragment fragment);
}
