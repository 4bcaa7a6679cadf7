/*
 * Static provider that calls the module and throws NullPointerException through Dagger's
 * checkNotNull if the module returns null.
 */
package net.talsatix.consignor.ui.login;

public final class ForgetPassModule_ProvidePresenterFactory {
  public static ForgetPassPresenter providePresenter(ForgetPassModule module) {
    return dagger.internal.Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
