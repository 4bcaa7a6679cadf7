/*
 * Stores the given presenter in the activity's complaintPresenter field, with no null check on
 * either argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.ComplaintPresenter2;

public final class MyComplaintInjector {
    public static void inject(MyComplaintActivity activity, ComplaintPresenter2 presenter) {
        activity.complaintPresenter = presenter;
    }
}
