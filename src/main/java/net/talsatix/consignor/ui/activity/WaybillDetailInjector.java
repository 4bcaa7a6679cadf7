/*
 * Stores the given presenter in the activity's presenter field, with no null check on either
 * argument or on the activity.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.WaybillDetailPresenter;

public final class WaybillDetailInjector {
    public static void inject(WaybillDetailActivity activity, WaybillDetailPresenter presenter) {
        activity.presenter = presenter;
    }
}
