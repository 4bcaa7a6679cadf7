/*
 * Stores the given presenter in the activity's loader field, with no null check on either
 * argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.WaybillPresenter;

public final class MyWaybillInjector {
    public static void inject(MyWaybillActivity activity, WaybillPresenter waybillLoader) {
        activity.loader = waybillLoader;
    }
}
