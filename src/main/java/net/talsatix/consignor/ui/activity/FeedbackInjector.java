/*
 * Stores the given presenter in the activity's feedbackPresenter field, with no null check on
 * either argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.FeedbackPresenter;

public final class FeedbackInjector {
    public static void inject(FeedbackActivity activity, FeedbackPresenter feedbackSender) {
        activity.feedbackPresenter = feedbackSender;
    }
}
