/*
 * Builds a WayBillCancelFragmentMembersInjector that gives a WayBillCancelFragment its presenter.
 * Callers go through builder(), then module(...) with a non-null WayBillCancelFragmentFactory,
 * then build(). Each inject then gets a presenter from that factory through
 * WayBillCancelFragmentModule_ProvidePresenterFactory and passes the fragment and the presenter to
 * WayBillCancelFragmentInjector.setPresenter.
 */
package net.talsatix.consignor.injection.component;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.WayBillCancelFragmentFactory;
import net.talsatix.consignor.injection.module.WayBillCancelFragmentModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.fragment.WayBillCancelFragment;
import net.talsatix.consignor.ui.fragment.WayBillCancelFragmentInjector;

public final class WayBillCancelFragmentComponent implements WayBillCancelFragmentMembersInjector {
    private WayBillCancelFragmentFactory module;

    public static WayBillCancelFragmentComponentBuilder builder() {
        return new WayBillCancelFragmentComponentBuilder();
    }

    private WayBillCancelFragmentComponent(WayBillCancelFragmentComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Copies only the factory reference, so the builder can be reused or changed without affecting
     * this component.
     */
    private void initialize(WayBillCancelFragmentComponentBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(WayBillCancelFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Returns its argument and inject ignores the result, so the fragment receives the presenter
     * only through setPresenter.
     */
    private WayBillCancelFragment injectFragment(WayBillCancelFragment instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        WayBillCancelFragmentInjector.setPresenter(
            instance, WayBillCancelFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class WayBillCancelFragmentComponentBuilder {
        private WayBillCancelFragmentFactory module;

        private WayBillCancelFragmentComponentBuilder() {}

        public WayBillCancelFragmentMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(WayBillCancelFragmentFactory.class.getCanonicalName() + " must be set");
            }
            // Every build call makes a new component that holds the factory set at that moment.
            return new WayBillCancelFragmentComponent(this);
        }

        public WayBillCancelFragmentComponentBuilder module(WayBillCancelFragmentFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
