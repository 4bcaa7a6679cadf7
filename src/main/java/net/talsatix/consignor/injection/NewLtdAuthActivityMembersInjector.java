package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.NewLtdAuthActivity;

/**
 * Implemented by NewLtdAuthActivityInjector, whose inject sets the activity's presenter.
 */
public interface NewLtdAuthActivityMembersInjector {
    void inject(NewLtdAuthActivity activity);
}
