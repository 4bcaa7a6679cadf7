/*
 * Builds a WayBillCompleteFragmentMembersInjector that sets up the presenter of a
 * WayBillCompleteFragment. Callers go through builder(), then module(...) with a non-null
 * WayBillCompleteFragmentFactory, then build(). Each later inject takes a presenter from that
 * factory via WayBillCompleteFragmentModule_ProvidePresenterFactory and gives it, with the
 * fragment, to WayBillCompleteFragmentInjector.setPresenter.
 */
package net.talsatix.consignor.injection.component;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.WayBillCompleteFragmentFactory;
import net.talsatix.consignor.injection.module.WayBillCompleteFragmentModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.fragment.WayBillCompleteFragment;
import net.talsatix.consignor.ui.fragment.WayBillCompleteFragmentInjector;

public final class WayBillCompleteFragmentComponent implements WayBillCompleteFragmentMembersInjector {
    /**
     * Fixed when the component is built, so the same factory serves every inject call on this
     * object.
     */
    private WayBillCompleteFragmentFactory module;

    public static WayBillCompleteFragmentComponentBuilder builder() {
        return new WayBillCompleteFragmentComponentBuilder();
    }

    private WayBillCompleteFragmentComponent(WayBillCompleteFragmentComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Reads the builder's field once, so module(...) calls made after build() do not reach this
     * component.
     */
    private void initialize(WayBillCompleteFragmentComponentBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(WayBillCompleteFragment fragment) {
        // Needs no further setup, because build() already refused to run without a factory.
        injectFragment(fragment);
    }

    private WayBillCompleteFragment injectFragment(WayBillCompleteFragment instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        WayBillCompleteFragmentInjector.setPresenter(
            instance, WayBillCompleteFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class WayBillCompleteFragmentComponentBuilder {
        private WayBillCompleteFragmentFactory module;

        private WayBillCompleteFragmentComponentBuilder() {}

        public WayBillCompleteFragmentMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(WayBillCompleteFragmentFactory.class.getCanonicalName() + " must be set");
            }
            return new WayBillCompleteFragmentComponent(this);
        }

        /**
         * Calling this twice keeps only the second factory. A null argument throws before anything
         * is stored.
         */
        public WayBillCompleteFragmentComponentBuilder module(WayBillCompleteFragmentFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
