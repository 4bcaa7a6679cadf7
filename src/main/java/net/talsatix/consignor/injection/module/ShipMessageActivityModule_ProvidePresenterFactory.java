package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ShipMessageActivityFactory;
import net.talsatix.consignor.presenter.ShipMessagePresenter;

public final class ShipMessageActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the ShipMessageActivity injector. The module creates a new presenter on each call.
   */
  public static ShipMessagePresenter proxyProvidePresenter(ShipMessageActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
