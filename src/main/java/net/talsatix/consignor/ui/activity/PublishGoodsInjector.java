/*
 * Stores the given presenter in the activity's presenter field, with no null check on either
 * argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.PublishGoodsPresenter2;

public final class PublishGoodsInjector {
    public static void inject(PublishGoodsActivity activity, PublishGoodsPresenter2 presenter) {
        activity.presenter = presenter;
    }
}
