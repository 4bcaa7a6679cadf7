package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ShipDetailActivityFactory;
import net.talsatix.consignor.presenter.ShipDetailPresenter;

public final class ShipDetailActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the ShipDetailActivity injector. The module creates a new presenter on each call.
   */
  public static ShipDetailPresenter proxyProvidePresenter(ShipDetailActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
