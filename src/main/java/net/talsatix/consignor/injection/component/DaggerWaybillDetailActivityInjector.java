/*
 * Builds the WaybillDetailActivityInjector implementation that gives a WaybillDetailActivity its
 * presenter. Callers go through builder(), then waybillDetailActivityFactory(...), then build(),
 * which returns the interface type. Each inject call pulls a presenter from the stored factory via
 * WaybillDetailActivityModule_ProvidePresenterFactory and hands it, with the activity, to
 * WaybillDetailInjector.inject.
 */
package net.talsatix.consignor.injection.component;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.WaybillDetailActivityFactory;
import net.talsatix.consignor.injection.module.WaybillDetailActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.WaybillDetailActivity;
import net.talsatix.consignor.ui.activity.WaybillDetailInjector;

public final class DaggerWaybillDetailActivityInjector implements WaybillDetailActivityInjector {
    /**
     * Set once in initialize and never reassigned, so every inject on this object uses the same
     * factory.
     */
    private WaybillDetailActivityFactory module;

    public static DaggerWaybillDetailActivityInjectorBuilder builder() {
        return new DaggerWaybillDetailActivityInjectorBuilder();
    }

    private DaggerWaybillDetailActivityInjector(DaggerWaybillDetailActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Reads the builder's field here instead of storing the builder, so the injector stops
     * tracking the builder once it is built.
     */
    private void initialize(DaggerWaybillDetailActivityInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(WaybillDetailActivity activity) {
        injectActivity(activity);
    }

    private WaybillDetailActivity injectActivity(WaybillDetailActivity instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        WaybillDetailInjector.inject(
            instance, WaybillDetailActivityModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class DaggerWaybillDetailActivityInjectorBuilder {
        private WaybillDetailActivityFactory module;

        private DaggerWaybillDetailActivityInjectorBuilder() {}

        public WaybillDetailActivityInjector build() {
            // Fails when waybillDetailActivityFactory(...) was never called; a null argument is
            // refused there.
            if (module == null) {
                throw new IllegalStateException(WaybillDetailActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new DaggerWaybillDetailActivityInjector(this);
        }

        /**
         * A repeat call overwrites the earlier factory. A null argument throws before anything is
         * assigned, so the builder keeps its previous value.
         */
        public DaggerWaybillDetailActivityInjectorBuilder waybillDetailActivityFactory(WaybillDetailActivityFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
