package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.NewPersonalAuthActivityFactory;
import net.talsatix.consignor.presenter.NewPersonalAuthPresenter;

public final class NewPersonalAuthActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the NewPersonalAuthActivity injector. The module creates a new presenter on each call.
   */
  public static NewPersonalAuthPresenter proxyProvidePresenter(NewPersonalAuthActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
