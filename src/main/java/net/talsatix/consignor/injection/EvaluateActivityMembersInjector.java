package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.EvaluateActivity;

/**
 * Implemented by EvaluateActivityInjector, whose inject sets the activity's presenter.
 */
public interface EvaluateActivityMembersInjector {
    void inject(EvaluateActivity activity);
}
