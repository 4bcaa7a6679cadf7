package net.talsatix.consignor.injection.component;

import net.talsatix.consignor.ui.fragment.WayBillCancelFragment;

/**
 * Implemented by WayBillCancelFragmentComponent, whose inject sets the fragment's presenter.
 */
public interface WayBillCancelFragmentMembersInjector {
    void inject(WayBillCancelFragment fragment);
}
