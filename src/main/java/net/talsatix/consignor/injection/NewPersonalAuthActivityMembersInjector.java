package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.NewPersonalAuthActivity;

/**
 * Implemented by NewPersonalAuthActivityInjector, whose inject sets the activity's presenter.
 */
public interface NewPersonalAuthActivityMembersInjector {
    void inject(NewPersonalAuthActivity activity);
}
