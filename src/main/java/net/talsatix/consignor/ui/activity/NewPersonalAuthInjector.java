/*
 * Stores the given presenter in the activity's presenter field, with no null check on either
 * argument or on the activity.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.NewPersonalAuthPresenter;

public final class NewPersonalAuthInjector {
    public static void inject(NewPersonalAuthActivity activity, NewPersonalAuthPresenter presenter) {
        activity.presenter = presenter;
    }
}
