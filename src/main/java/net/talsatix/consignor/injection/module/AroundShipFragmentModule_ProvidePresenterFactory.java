package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.AroundShipFragmentFactory;
import net.talsatix.consignor.presenter.AroundShipPresenter;

public final class AroundShipFragmentModule_ProvidePresenterFactory {
  /**
   * Static entry used by the AroundShipFragment injector. The module creates a new presenter on each call.
   */
  public static AroundShipPresenter proxyProvidePresenter(AroundShipFragmentFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
