/*
 * Fills a ShipRecommendActivity with a value derived from a ShipRecommendActivityFactory. The
 * builder validates and holds the factory, and build hands it to a new injector. Each inject
 * passes the activity and
 * ShipRecommendActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component) to
 * ShipRecommendInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ShipRecommendActivityFactory;
import net.talsatix.consignor.injection.module.ShipRecommendActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.ShipRecommendActivity;
import net.talsatix.consignor.ui.activity.ShipRecommendInjector;

public final class ShipRecommendActivityInjector implements ShipRecommendActivityMembersInjector {
    /**
     * Non-null after construction, since build refuses to proceed while the builder's field is
     * null.
     */
    private ShipRecommendActivityFactory component;

    public static ShipRecommendActivityInjectorBuilder builder() {
        return new ShipRecommendActivityInjectorBuilder();
    }

    /**
     * Private, so build, after its check, is the only caller.
     */
    private ShipRecommendActivityInjector(ShipRecommendActivityInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(ShipRecommendActivityInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(ShipRecommendActivity activity) {
        injectActivity(activity);
    }

    /**
     * The factory is asked again for each activity, and the instance passed in is returned
     * unchanged.
     */
    private ShipRecommendActivity injectActivity(ShipRecommendActivity instance) {
        ShipRecommendInjector.inject(
            instance, ShipRecommendActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class ShipRecommendActivityInjectorBuilder {
        private ShipRecommendActivityFactory component;

        private ShipRecommendActivityInjectorBuilder() {}

        /**
         * Each call builds a fresh injector, and injectors built from the same builder share one
         * factory.
         */
        public ShipRecommendActivityMembersInjector build() {
            if (component == null) {
                throw new IllegalStateException(
                    ShipRecommendActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new ShipRecommendActivityInjector(this);
        }

        public ShipRecommendActivityInjectorBuilder setComponent(ShipRecommendActivityFactory component) {
            // Rejects null at once and returns the builder, so the calls can be chained.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
