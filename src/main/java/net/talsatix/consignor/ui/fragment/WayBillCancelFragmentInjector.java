package net.talsatix.consignor.ui.fragment;

import net.talsatix.consignor.presenter.WayBillCancelPresenter;

/**
 * Hands a given WayBillCancelPresenter to a WayBillCancelFragment by writing its package-visible
 * presenter field directly.
 */
public final class WayBillCancelFragmentInjector {
   public static void setPresenter(WayBillCancelFragment instance, WayBillCancelPresenter presenter) {
      instance.presenter = presenter;
   }
}
