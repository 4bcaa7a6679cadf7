package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ComplaintActivityFactory;
import net.talsatix.consignor.presenter.ComplaintPresenter;

public final class ComplaintActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the ComplaintActivity injector. The module creates a new presenter on each call.
   */
  public static ComplaintPresenter proxyProvidePresenter(ComplaintActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
