package net.talsatix.consignor.injection.component;

import net.talsatix.consignor.ui.fragment.WayBillTransFragment;

/**
 * Implemented by WayBillTransFragmentComponent, whose inject sets the fragment's presenter.
 */
public interface WayBillTransFragmentMembersInjector {
    void inject(WayBillTransFragment fragment);
}
