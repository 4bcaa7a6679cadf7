package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ShipRecommendActivityFactory;
import net.talsatix.consignor.presenter.ShipRecommendActivityPresenter;

public final class ShipRecommendActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the ShipRecommendActivity injector. The module creates a new presenter on each call.
   */
  public static ShipRecommendActivityPresenter proxyProvidePresenter(ShipRecommendActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
