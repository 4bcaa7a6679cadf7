package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.LoginActivityFactory;
import net.talsatix.consignor.presenter.LoginPresenter;

public final class LoginActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the LoginActivity injector. The module creates a new presenter on each call.
   */
  public static LoginPresenter proxyProvidePresenter(LoginActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
