/*
 * Builds a member injector that gives a TodayShipFragment its presenter. A caller gets a builder
 * from builder(), passes a non-null TodayShipFragmentFactory to module(...) and then calls
 * build(). The injector keeps that module, and on each inject the static provider factory asks it
 * for a presenter, which the fragment-side TodayShipFragmentInjector.setPresenter helper receives.
 */
package net.talsatix.consignor.injection.component;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.TodayShipFragmentFactory;
import net.talsatix.consignor.injection.module.TodayShipFragmentModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.fragment.TodayShipFragment;

public final class TodayShipFragmentInjector implements TodayShipFragmentMembersInjector {
    /**
     * Copied from the builder once, during construction, and never reassigned, so every inject on
     * one injector draws from the same module.
     */
    private TodayShipFragmentFactory module;

    public static TodayShipFragmentInjectorBuilder builder() {
        return new TodayShipFragmentInjectorBuilder();
    }

    private TodayShipFragmentInjector(TodayShipFragmentInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(TodayShipFragmentInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(TodayShipFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Returns the instance it was given, but inject discards that value.
     */
    private TodayShipFragment injectFragment(TodayShipFragment instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        net.talsatix.consignor.ui.fragment.TodayShipFragmentInjector.setPresenter(
            instance, TodayShipFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class TodayShipFragmentInjectorBuilder {
        private TodayShipFragmentFactory module;

        private TodayShipFragmentInjectorBuilder() {}

        public TodayShipFragmentMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(TodayShipFragmentFactory.class.getCanonicalName() + " must be set");
            }
            return new TodayShipFragmentInjector(this);
        }

        public TodayShipFragmentInjectorBuilder module(TodayShipFragmentFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
