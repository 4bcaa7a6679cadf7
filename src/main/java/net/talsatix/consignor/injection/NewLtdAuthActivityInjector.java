/*
 * Fills a NewLtdAuthActivity with a value derived from a NewLtdAuthActivityFactory. The order of
 * calls is builder(), then setComponent, then build, then inject for each activity. Each inject
 * call hands the activity and the result of
 * NewLtdAuthActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component) to
 * NewLtdAuthInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.NewLtdAuthActivityFactory;
import net.talsatix.consignor.injection.module.NewLtdAuthActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.NewLtdAuthActivity;
import net.talsatix.consignor.ui.activity.NewLtdAuthInjector;

public final class NewLtdAuthActivityInjector implements NewLtdAuthActivityMembersInjector {
    private NewLtdAuthActivityFactory component;

    public static NewLtdAuthActivityInjectorBuilder builder() {
        return new NewLtdAuthActivityInjectorBuilder();
    }

    /**
     * Private, so instances come only from the builder's build, after its null check has passed.
     */
    private NewLtdAuthActivityInjector(NewLtdAuthActivityInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(NewLtdAuthActivityInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(NewLtdAuthActivity activity) {
        injectActivity(activity);
    }

    private NewLtdAuthActivity injectActivity(NewLtdAuthActivity instance) {
        NewLtdAuthInjector.inject(
            instance, NewLtdAuthActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class NewLtdAuthActivityInjectorBuilder {
        private NewLtdAuthActivityFactory component;

        private NewLtdAuthActivityInjectorBuilder() {}

        /**
         * Each call makes a new injector, so several injectors built from one builder share the
         * same factory reference.
         */
        public NewLtdAuthActivityMembersInjector build() {
            if (component == null) {
                throw new IllegalStateException(NewLtdAuthActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new NewLtdAuthActivityInjector(this);
        }

        /**
         * Returns the builder itself so that setComponent and build can be chained. Calling it
         * twice keeps the last factory given.
         */
        public NewLtdAuthActivityInjectorBuilder setComponent(NewLtdAuthActivityFactory component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
