/*
 * Hands a given AroundShipPresenter to an AroundShipFragment by writing its package-visible
 * presenter field.
 */
package net.talsatix.consignor.ui.fragment;

import net.talsatix.consignor.presenter.AroundShipPresenter;

public final class AroundShipFragmentInjector {
   public static void setPresenter(AroundShipFragment instance, AroundShipPresenter presenter) {
      instance.presenter = presenter;
   }
}
