/*
 * Fills a ShipRecommendFragment with a value derived from a ShipRecommendFragmentFactory. Callers
 * build the injector through builder(), setComponent and build, then call inject for each
 * fragment. Inject passes the fragment and
 * ShipRecommendFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(component) to
 * setPresenter in the ui.fragment package.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ShipRecommendFragmentFactory;
import net.talsatix.consignor.injection.module.ShipRecommendFragmentModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.fragment.ShipRecommendFragment;

public final class ShipRecommendFragmentInjector implements ShipRecommendFragmentMembersInjector {
    /**
     * Copied from the builder once, so later changes to that builder do not reach this injector.
     */
    private ShipRecommendFragmentFactory component;

    public static ShipRecommendFragmentInjectorBuilder builder() {
        return new ShipRecommendFragmentInjectorBuilder();
    }

    private ShipRecommendFragmentInjector(ShipRecommendFragmentInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(ShipRecommendFragmentInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(ShipRecommendFragment fragment) {
        injectFragment(fragment);
    }

    private ShipRecommendFragment injectFragment(ShipRecommendFragment instance) {
        // Named in full because the ui.fragment class shares this class's simple name and would
        // otherwise be shadowed by it.
        net.talsatix.consignor.ui.fragment.ShipRecommendFragmentInjector.setPresenter(
            instance, ShipRecommendFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class ShipRecommendFragmentInjectorBuilder {
        private ShipRecommendFragmentFactory component;

        private ShipRecommendFragmentInjectorBuilder() {}

        public ShipRecommendFragmentMembersInjector build() {
            // Reached only when setComponent was never called, since setComponent itself rejects
            // null.
            if (component == null) {
                throw new IllegalStateException(
                    ShipRecommendFragmentFactory.class.getCanonicalName() + " must be set");
            }
            return new ShipRecommendFragmentInjector(this);
        }

        public ShipRecommendFragmentInjectorBuilder setComponent(ShipRecommendFragmentFactory component) {
            // The last factory set before build is the one the injector keeps.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
