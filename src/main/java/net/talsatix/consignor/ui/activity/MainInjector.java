/*
 * Stores the given presenter in the activity's presenter field, with no null check on either
 * argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.MainPresenter;

public final class MainInjector {
    public static void inject(MainActivity activity, MainPresenter presenter) {
        activity.presenter = presenter;
    }
}
