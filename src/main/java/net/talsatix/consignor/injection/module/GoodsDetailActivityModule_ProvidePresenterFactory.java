package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.GoodsDetailActivityFactory;
import net.talsatix.consignor.presenter.GoodsDetailPresenter;

public final class GoodsDetailActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the GoodsDetailActivity injector. The module creates a new presenter on each call.
   */
  public static GoodsDetailPresenter proxyProvidePresenter(GoodsDetailActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
