/*
 * Sets the login activity's presenter field to a LoginPresenter supplied by the caller.
 */
package net.talsatix.consignor.ui.login;

import net.talsatix.consignor.presenter.LoginPresenter;

public final class LoginActivityInjector {
  public static void injectSettings(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
