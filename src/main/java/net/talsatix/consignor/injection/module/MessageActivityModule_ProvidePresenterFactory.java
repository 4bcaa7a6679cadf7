package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.MessageActivityFactory;
import net.talsatix.consignor.presenter.MessagePresenter;

public final class MessageActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the MessageActivity injector. The module creates a new presenter on each call.
   */
  public static MessagePresenter proxyProvidePresenter(MessageActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
