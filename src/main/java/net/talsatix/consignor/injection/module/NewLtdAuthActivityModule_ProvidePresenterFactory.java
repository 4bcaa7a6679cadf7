package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.NewLtdAuthActivityFactory;
import net.talsatix.consignor.presenter.NewLtdAuthPresenter;

public final class NewLtdAuthActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the NewLtdAuthActivity injector. The module creates a new presenter on each call.
   */
  public static NewLtdAuthPresenter proxyProvidePresenter(NewLtdAuthActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
