package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.FeedbackActivityFactory;
import net.talsatix.consignor.presenter.FeedbackPresenter;

public final class FeedbackActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the FeedbackActivity injector. The module creates a new presenter on each call.
   */
  public static FeedbackPresenter proxyProvidePresenter(FeedbackActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
