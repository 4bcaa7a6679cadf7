/*
 * Stores the given presenter in the activity's authPresenter field, with no null check on either
 * argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.NewLtdAuthPresenter;

public final class NewLtdAuthInjector {
    public static void inject(NewLtdAuthActivity activity, NewLtdAuthPresenter presenter) {
        activity.authPresenter = presenter;
    }
}
