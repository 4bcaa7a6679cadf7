package net.talsatix.consignor.ui.fragment;

import net.talsatix.consignor.presenter.WayBillTransPresenter;

/**
 * Hands a given WayBillTransPresenter to a WayBillTransFragment by writing its package-visible
 * presenter field directly.
 */
public final class WayBillTransFragmentInjector {
   public static void setPresenter(WayBillTransFragment instance, WayBillTransPresenter presenter) {
      instance.presenter = presenter;
   }
}
