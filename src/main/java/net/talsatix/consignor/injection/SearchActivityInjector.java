/*
 * Fills a SearchActivity with a value derived from a SearchActivityFactory. The required order is
 * builder(), setComponent, build, and then inject. Each inject passes the activity and
 * SearchActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component) to
 * SearchInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.SearchActivityFactory;
import net.talsatix.consignor.injection.module.SearchActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.SearchActivity;
import net.talsatix.consignor.ui.activity.SearchInjector;

public final class SearchActivityInjector implements SearchActivityMembersInjector {
    /**
     * Set once from the builder in initialize. It stays non-null for the life of the injector.
     */
    private SearchActivityFactory component;

    public static SearchActivityInjectorBuilder builder() {
        return new SearchActivityInjectorBuilder();
    }

    private SearchActivityInjector(SearchActivityInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(SearchActivityInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(SearchActivity activity) {
        injectActivity(activity);
    }

    /**
     * Calls the provider afresh for every activity and returns the same instance it was given.
     */
    private SearchActivity injectActivity(SearchActivity instance) {
        SearchInjector.inject(
            instance, SearchActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class SearchActivityInjectorBuilder {
        private SearchActivityFactory component;

        private SearchActivityInjectorBuilder() {}

        public SearchActivityMembersInjector build() {
            // Without this check, an injector with a null factory would be built and would fail
            // only inside a later inject.
            if (component == null) {
                throw new IllegalStateException(SearchActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new SearchActivityInjector(this);
        }

        public SearchActivityInjectorBuilder setComponent(SearchActivityFactory component) {
            // Returns this, so setComponent and build can be chained. The last factory set before
            // build wins.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
