package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.WaybillDetailActivityFactory;
import net.talsatix.consignor.presenter.WaybillDetailPresenter;

public final class WaybillDetailActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the WaybillDetailActivity injector. The module creates a new presenter on each call.
   */
  public static WaybillDetailPresenter proxyProvidePresenter(WaybillDetailActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
