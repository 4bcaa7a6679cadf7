/*
 * Hands a given TodayShipPresenter to a TodayShipFragment by writing its package-visible presenter
 * field.
 */
package net.talsatix.consignor.ui.fragment;

import net.talsatix.consignor.presenter.TodayShipPresenter;

public final class TodayShipFragmentInjector {
   public static void setPresenter(TodayShipFragment instance, TodayShipPresenter presenter) {
      instance.presenter = presenter;
   }
}
