/*
 * Stores the given presenter in the activity's reservePresenter field, with no null check on
 * either argument or on the activity.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.ReserveViewerPresenter;

public final class ReserveViewerInjector {
    public static void inject(ReserveViewerActivity activity, ReserveViewerPresenter presenter) {
        activity.reservePresenter = presenter;
    }
}
