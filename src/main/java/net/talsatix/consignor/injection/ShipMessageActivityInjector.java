/*
 * Fills a ShipMessageActivity with a value derived from a ShipMessageActivityFactory. Callers use
 * builder(), setComponent, build and then inject, in that order. Each inject hands the activity
 * and ShipMessageActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component) to
 * ShipMessageInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ShipMessageActivityFactory;
import net.talsatix.consignor.injection.module.ShipMessageActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.ShipMessageActivity;
import net.talsatix.consignor.ui.activity.ShipMessageInjector;

public final class ShipMessageActivityInjector implements ShipMessageActivityMembersInjector {
    /**
     * Assigned once in initialize, and shared by all later inject calls on this injector.
     */
    private ShipMessageActivityFactory component;

    public static ShipMessageActivityInjectorBuilder builder() {
        return new ShipMessageActivityInjectorBuilder();
    }

    private ShipMessageActivityInjector(ShipMessageActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Copies the reference, so the injector no longer depends on the builder once construction has
     * finished.
     */
    private void initialize(ShipMessageActivityInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(ShipMessageActivity activity) {
        injectActivity(activity);
    }

    /**
     * A new provider call is made for every activity passed to inject.
     */
    private ShipMessageActivity injectActivity(ShipMessageActivity instance) {
        ShipMessageInjector.inject(
            instance, ShipMessageActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class ShipMessageActivityInjectorBuilder {
        private ShipMessageActivityFactory component;

        private ShipMessageActivityInjectorBuilder() {}

        public ShipMessageActivityMembersInjector build() {
            // For example, builder().build() without setComponent reaches this line and throws
            // IllegalStateException naming ShipMessageActivityFactory.
            if (component == null) {
                throw new IllegalStateException(ShipMessageActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new ShipMessageActivityInjector(this);
        }

        public ShipMessageActivityInjectorBuilder setComponent(ShipMessageActivityFactory component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
