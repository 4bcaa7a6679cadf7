package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.MyComplaintActivityFactory;
import net.talsatix.consignor.presenter.ComplaintPresenter2;

public final class MyComplaintActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the MyComplaintActivity injector. The module creates a new presenter on each call.
   */
  public static ComplaintPresenter2 proxyProvidePresenter(MyComplaintActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
