/*
 * Injection contract for the forgot-password screen, implemented by DaggerForgetPassComponent.
 */
package net.talsatix.consignor.ui.login;

public interface ForgetPassInjector {
  void inject(ForgetPassActivity activity);
}
