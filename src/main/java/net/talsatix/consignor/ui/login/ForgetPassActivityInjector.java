/*
 * Assigns the presenter straight into the activity's non-private field.
 */
package net.talsatix.consignor.ui.login;

public final class ForgetPassActivityInjector {
  public static void injectPresenter(ForgetPassActivity instance, ForgetPassPresenter presenter) {
    instance.presenter = presenter;
  }
}
