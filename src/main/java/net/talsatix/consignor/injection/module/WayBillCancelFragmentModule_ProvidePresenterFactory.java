package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.WayBillCancelFragmentFactory;
import net.talsatix.consignor.presenter.WayBillCancelPresenter;

public final class WayBillCancelFragmentModule_ProvidePresenterFactory {
  /**
   * Static entry used by the WayBillCancelFragment injector. The module creates a new presenter on each call.
   */
  public static WayBillCancelPresenter proxyProvidePresenter(WayBillCancelFragmentFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
