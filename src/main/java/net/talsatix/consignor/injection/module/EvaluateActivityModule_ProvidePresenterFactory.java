package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.EvaluateActivityFactory;
import net.talsatix.consignor.presenter.EvaluatePresenter;

public final class EvaluateActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the EvaluateActivity injector. The module creates a new presenter on each call.
   */
  public static EvaluatePresenter proxyProvidePresenter(EvaluateActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
