/*
 * Stores the given presenter in the target's presenter field, with no null check on either
 * argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.GoodsDetailPresenter;

public final class GoodsDetailInjector {
    public static void inject(GoodsDetailActivity target, GoodsDetailPresenter presenter) {
        target.presenter = presenter;
    }
}
