package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.PublishGoodsFragmentFactory;
import net.talsatix.consignor.presenter.PublishGoodsPresenter;

public final class PublishGoodsFragmentModule_ProvidePresenterFactory {
  /**
   * Static entry used by the PublishGoodsFragment injector. The module creates a new presenter on each call.
   */
  public static PublishGoodsPresenter proxyProvidePresenter(PublishGoodsFragmentFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
