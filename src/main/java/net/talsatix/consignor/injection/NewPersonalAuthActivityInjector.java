/*
 * Fills a NewPersonalAuthActivity with a value derived from a NewPersonalAuthActivityFactory. A
 * builder from builder() must receive the factory through setComponent before build; otherwise
 * build throws. The resulting injector keeps the factory. On each inject it passes the activity
 * and NewPersonalAuthActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component) to
 * NewPersonalAuthInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.NewPersonalAuthActivityFactory;
import net.talsatix.consignor.injection.module.NewPersonalAuthActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.NewPersonalAuthActivity;
import net.talsatix.consignor.ui.activity.NewPersonalAuthInjector;

public final class NewPersonalAuthActivityInjector implements NewPersonalAuthActivityMembersInjector {
    /**
     * Holds the factory taken from the builder at construction. It is non-null, because build
     * refuses to construct without one.
     */
    private NewPersonalAuthActivityFactory component;

    public static NewPersonalAuthActivityInjectorBuilder builder() {
        return new NewPersonalAuthActivityInjectorBuilder();
    }

    private NewPersonalAuthActivityInjector(NewPersonalAuthActivityInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(NewPersonalAuthActivityInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(NewPersonalAuthActivity activity) {
        injectActivity(activity);
    }

    /**
     * Returns the same instance it received. The public inject discards it, so the return value
     * matters only to callers inside this class.
     */
    private NewPersonalAuthActivity injectActivity(NewPersonalAuthActivity instance) {
        NewPersonalAuthInjector.inject(
            instance, NewPersonalAuthActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class NewPersonalAuthActivityInjectorBuilder {
        private NewPersonalAuthActivityFactory component;

        private NewPersonalAuthActivityInjectorBuilder() {}

        /**
         * Throws IllegalStateException rather than building an injector whose field would be null
         * and fail only later, inside inject.
         */
        public NewPersonalAuthActivityMembersInjector build() {
            if (component == null) {
                throw new IllegalStateException(
                    NewPersonalAuthActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new NewPersonalAuthActivityInjector(this);
        }

        public NewPersonalAuthActivityInjectorBuilder setComponent(NewPersonalAuthActivityFactory component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
