package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ShareGoodsActivityFactory;
import net.talsatix.consignor.presenter.ShareGoodsPresenter;

public final class ShareGoodsActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the ShareGoodsActivity injector. The module creates a new presenter on each call.
   */
  public static ShareGoodsPresenter proxyProvidePresenter(ShareGoodsActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
