/*
 * Stores the given presenter in the activity's presenter field, with no null check on either
 * argument or on the activity.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.ShareGoodsPresenter;

public final class ShareGoodsInjector {
    public static void inject(ShareGoodsActivity shareGoodsActivity, ShareGoodsPresenter presenter) {
        shareGoodsActivity.presenter = presenter;
    }
}
