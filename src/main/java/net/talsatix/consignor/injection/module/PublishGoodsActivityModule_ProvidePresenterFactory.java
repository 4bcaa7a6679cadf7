package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.PublishGoodsActivityFactory;
import net.talsatix.consignor.presenter.PublishGoodsPresenter2;

public final class PublishGoodsActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the PublishGoodsActivity injector. The module creates a new presenter on each call.
   */
  public static PublishGoodsPresenter2 proxyProvidePresenter(PublishGoodsActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
