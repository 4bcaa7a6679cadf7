/*
 * Hands a given PublishGoodsPresenter to a PublishGoodsFragment by writing its package-visible
 * presenter field directly.
 */
package net.talsatix.consignor.ui.fragment;

import net.talsatix.consignor.presenter.PublishGoodsPresenter;

public final class PublishGoodsFragmentInjector {
   public static void setPresenter(PublishGoodsFragment instance, PublishGoodsPresenter presenter) {
      instance.presenter = presenter;
   }
}
