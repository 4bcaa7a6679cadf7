/*
 * Stores the given presenter in the activity's presenter field, with no null check on either
 * argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.ChooseGoodsPresenter;

public final class ChooseGoodsInjector {
    public static void inject(ChooseGoodsActivity activity, ChooseGoodsPresenter presenter) {
        activity.presenter = presenter;
    }
}
