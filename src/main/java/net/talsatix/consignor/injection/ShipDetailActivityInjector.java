/*
 * Fills a ShipDetailActivity with a value derived from a ShipDetailActivityFactory. A builder from
 * builder() takes the factory through setComponent, and build copies it into a new injector. Each
 * inject passes the activity and
 * ShipDetailActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component) to
 * ShipDetailInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ShipDetailActivityFactory;
import net.talsatix.consignor.injection.module.ShipDetailActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.ShipDetailActivity;
import net.talsatix.consignor.ui.activity.ShipDetailInjector;

public final class ShipDetailActivityInjector implements ShipDetailActivityMembersInjector {
    /**
     * Holds the builder's factory as it was at construction. Later setComponent calls on that
     * builder do not change it.
     */
    private ShipDetailActivityFactory component;

    public static ShipDetailActivityInjectorBuilder builder() {
        return new ShipDetailActivityInjectorBuilder();
    }

    private ShipDetailActivityInjector(ShipDetailActivityInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(ShipDetailActivityInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(ShipDetailActivity activity) {
        injectActivity(activity);
    }

    /**
     * Runs the provider once per inject and returns the instance passed in, which inject discards.
     */
    private ShipDetailActivity injectActivity(ShipDetailActivity instance) {
        ShipDetailInjector.inject(
            instance, ShipDetailActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class ShipDetailActivityInjectorBuilder {
        private ShipDetailActivityFactory component;

        private ShipDetailActivityInjectorBuilder() {}

        public ShipDetailActivityMembersInjector build() {
            // This is the only point where a missing factory is detected, because setComponent
            // never stores null.
            if (component == null) {
                throw new IllegalStateException(ShipDetailActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new ShipDetailActivityInjector(this);
        }

        public ShipDetailActivityInjectorBuilder setComponent(ShipDetailActivityFactory component) {
            // If setComponent is called twice before build, the second factory replaces the first.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
