package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.MyWaybillActivityFactory;
import net.talsatix.consignor.presenter.WaybillPresenter;

public final class MyWaybillActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the MyWaybillActivity injector. The module creates a new presenter on each call.
   */
  public static WaybillPresenter proxyProvidePresenter(MyWaybillActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
