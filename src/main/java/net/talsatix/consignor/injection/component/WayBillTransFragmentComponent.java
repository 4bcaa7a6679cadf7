/*
 * Builds a WayBillTransFragmentMembersInjector that gives a WayBillTransFragment its presenter.
 * Callers go through builder(), then module(...) with a non-null WayBillTransFragmentFactory, then
 * build(). Every inject then asks that factory for a presenter via
 * WayBillTransFragmentModule_ProvidePresenterFactory and hands it, with the fragment, to
 * WayBillTransFragmentInjector.setPresenter.
 */
package net.talsatix.consignor.injection.component;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.WayBillTransFragmentFactory;
import net.talsatix.consignor.injection.module.WayBillTransFragmentModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.fragment.WayBillTransFragment;
import net.talsatix.consignor.ui.fragment.WayBillTransFragmentInjector;

public final class WayBillTransFragmentComponent implements WayBillTransFragmentMembersInjector {
    private WayBillTransFragmentFactory module;

    public static WayBillTransFragmentComponentBuilder builder() {
        return new WayBillTransFragmentComponentBuilder();
    }

    private WayBillTransFragmentComponent(WayBillTransFragmentComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Keeps only the factory reference and not the builder, so later changes to the builder do not
     * alter this component.
     */
    private void initialize(WayBillTransFragmentComponentBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(WayBillTransFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Gives back the fragment it received, and inject drops that value.
     */
    private WayBillTransFragment injectFragment(WayBillTransFragment instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        WayBillTransFragmentInjector.setPresenter(
            instance, WayBillTransFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class WayBillTransFragmentComponentBuilder {
        private WayBillTransFragmentFactory module;

        private WayBillTransFragmentComponentBuilder() {}

        /**
         * Returns the interface type, so callers see only inject.
         */
        public WayBillTransFragmentMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(WayBillTransFragmentFactory.class.getCanonicalName() + " must be set");
            }
            return new WayBillTransFragmentComponent(this);
        }

        /**
         * Returns the builder itself so calls can be chained. A second call replaces the first
         * factory.
         */
        public WayBillTransFragmentComponentBuilder module(WayBillTransFragmentFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
