package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.ComplaintPresenter;

public final class ComplaintInjector {
    /**
     * Assigns the presenter directly; null is stored without checks.
     */
    public static void inject(ComplaintActivity activity, ComplaintPresenter placer) {
        activity.presenter = placer;
    }
}
