package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.WayBillCompleteFragmentFactory;
import net.talsatix.consignor.presenter.WayBillCompletePresenter;

public final class WayBillCompleteFragmentModule_ProvidePresenterFactory {
  /**
   * Static entry used by the WayBillCompleteFragment injector. The module creates a new presenter on each call.
   */
  public static WayBillCompletePresenter proxyProvidePresenter(WayBillCompleteFragmentFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
