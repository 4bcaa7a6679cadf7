/*
 * Stores the given presenter in the activity's evaluatePresenter field, with no null check on
 * either argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.EvaluatePresenter;

public final class EvaluateInjector {
    public static void inject(EvaluateActivity activity, EvaluatePresenter presenter) {
        activity.evaluatePresenter = presenter;
    }
}
