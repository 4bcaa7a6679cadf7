package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.login.LoginActivity;

/**
 * Implemented by LoginActivityInjector, whose inject sets the activity's presenter.
 */
public interface LoginActivityMembersInjector {
    void inject(LoginActivity activity);
}
