package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.WayBillTransFragmentFactory;
import net.talsatix.consignor.presenter.WayBillTransPresenter;

public final class WayBillTransFragmentModule_ProvidePresenterFactory {
  /**
   * Static entry used by the WayBillTransFragment injector. The module creates a new presenter on each call.
   */
  public static WayBillTransPresenter proxyProvidePresenter(WayBillTransFragmentFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
