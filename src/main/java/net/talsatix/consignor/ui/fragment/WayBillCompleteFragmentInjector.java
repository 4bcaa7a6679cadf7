package net.talsatix.consignor.ui.fragment;

import net.talsatix.consignor.presenter.WayBillCompletePresenter;

/**
 * Hands a given WayBillCompletePresenter to a WayBillCompleteFragment by writing its
 * package-visible presenter field directly.
 */
public final class WayBillCompleteFragmentInjector {
   public static void setPresenter(WayBillCompleteFragment instance, WayBillCompletePresenter presenter) {
      instance.presenter = presenter;
   }
}
