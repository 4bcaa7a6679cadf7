package net.talsatix.consignor.injection.component;

import net.talsatix.consignor.ui.fragment.WayBillCompleteFragment;

/**
 * Implemented by WayBillCompleteFragmentComponent, whose inject sets the fragment's presenter.
 */
public interface WayBillCompleteFragmentMembersInjector {
    void inject(WayBillCompleteFragment fragment);
}
