/*
 * Hands a given ShipRecommendFragmentPresenter to a ShipRecommendFragment by writing its
 * package-visible presenter field directly from outside.
 */
package net.talsatix.consignor.ui.fragment;

import net.talsatix.consignor.presenter.ShipRecommendFragmentPresenter;

public final class ShipRecommendFragmentInjector {
   public static void setPresenter(ShipRecommendFragment instance, ShipRecommendFragmentPresenter presenter) {
      instance.presenter = presenter;
   }
}
