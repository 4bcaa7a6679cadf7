package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ShipRecommendFragmentFactory;
import net.talsatix.consignor.presenter.ShipRecommendFragmentPresenter;

public final class ShipRecommendFragmentModule_ProvidePresenterFactory {
  /**
   * Static entry used by the ShipRecommendFragment injector. The module creates a new presenter on each call.
   */
  public static ShipRecommendFragmentPresenter proxyProvidePresenter(ShipRecommendFragmentFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
