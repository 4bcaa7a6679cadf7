package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ReserveViewerActivityFactory;
import net.talsatix.consignor.presenter.ReserveViewerPresenter;

public final class ReserveViewerActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the ReserveViewerActivity injector. The module creates a new presenter on each call.
   */
  public static ReserveViewerPresenter proxyProvidePresenter(ReserveViewerActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
