package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.SystemMessageActivityFactory;
import net.talsatix.consignor.presenter.SystemMessagePresenter;

public final class SystemMessageActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the SystemMessageActivity injector. The module creates a new presenter on each call.
   */
  public static SystemMessagePresenter proxyProvidePresenter(SystemMessageActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
