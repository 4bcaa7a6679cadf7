/*
 * Stores the given presenter in the activity's presenter field, with no null check on either
 * argument or on the activity.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.SystemMessagePresenter;

public final class SystemMessageInjector {
    public static void inject(SystemMessageActivity activity, SystemMessagePresenter presenter) {
        activity.presenter = presenter;
    }
}
