package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.MainActivityFactory;
import net.talsatix.consignor.presenter.MainPresenter;

public final class MainActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the MainActivity injector. The module creates a new presenter on each call.
   */
  public static MainPresenter proxyProvidePresenter(MainActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
