/*
 * Dagger module that stores the LoginActivity from its constructor; every providePresenter call
 * returns a new LoginPresenter built on that activity, never a cached one.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.LoginPresenter;
import net.talsatix.consignor.ui.login.LoginActivity;

@Module
public class LoginActivityFactory {
    LoginActivity activity;

    public LoginActivityFactory(LoginActivity activity) {
        this.activity = activity;
    }

    @Provides
    public LoginPresenter providePresenter() {
        return new LoginPresenter(activity);
    }
}
