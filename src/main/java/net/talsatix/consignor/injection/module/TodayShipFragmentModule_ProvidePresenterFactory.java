package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.TodayShipFragmentFactory;
import net.talsatix.consignor.presenter.TodayShipPresenter;

public final class TodayShipFragmentModule_ProvidePresenterFactory {
  /**
   * Static entry used by the TodayShipFragment injector. The module creates a new presenter on each call.
   */
  public static TodayShipPresenter proxyProvidePresenter(TodayShipFragmentFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
