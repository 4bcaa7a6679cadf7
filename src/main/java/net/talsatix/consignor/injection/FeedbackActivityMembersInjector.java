package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.FeedbackActivity;

/**
 * Implemented by FeedbackActivityInjector, whose inject sets the activity's presenter.
 */
public interface FeedbackActivityMembersInjector {
    void inject(FeedbackActivity activity);
}
