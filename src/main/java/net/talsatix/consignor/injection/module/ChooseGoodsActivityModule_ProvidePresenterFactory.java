package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ChooseGoodsActivityFactory;
import net.talsatix.consignor.presenter.ChooseGoodsPresenter;

public final class ChooseGoodsActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the ChooseGoodsActivity injector. The module creates a new presenter on each call.
   */
  public static ChooseGoodsPresenter proxyProvidePresenter(ChooseGoodsActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
