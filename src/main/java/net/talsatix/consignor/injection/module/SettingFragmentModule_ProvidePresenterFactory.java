package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.SettingFragmentFactory;
import net.talsatix.consignor.presenter.SettingPresenter;

public final class SettingFragmentModule_ProvidePresenterFactory {
  /**
   * Static entry used by the SettingFragment injector. The module creates a new presenter on each call.
   */
  public static SettingPresenter proxyProvidePresenter(SettingFragmentFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
