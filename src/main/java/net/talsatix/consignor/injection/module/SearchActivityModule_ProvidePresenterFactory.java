package net.talsatix.consignor.injection.module;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.SearchActivityFactory;
import net.talsatix.consignor.presenter.SearchPresenter;

public final class SearchActivityModule_ProvidePresenterFactory {
  /**
   * Static entry used by the SearchActivity injector. The module creates a new presenter on each call.
   */
  public static SearchPresenter proxyProvidePresenter(SearchActivityFactory module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
