/*
 * Wires an AroundShipFragment to its presenter. A caller gets a builder from builder(), hands it
 * the factory module through module(...), then calls build(), which passes the builder to the
 * private constructor; initialize copies the module into the injector. Each inject(fragment) call
 * then goes through injectFragment, which stores the presenter the module provides in the
 * fragment. module(...) must come before build().
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.AroundShipFragmentFactory;
import net.talsatix.consignor.injection.module.AroundShipFragmentModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.fragment.AroundShipFragment;

public final class AroundShipFragmentInjector implements AroundShipFragmentMembersInjector {
    /**
     * Taken from the builder once during construction and read only by injectFragment.
     */
    private AroundShipFragmentFactory module;

    public static AroundShipFragmentInjectorBuilder builder() {
        return new AroundShipFragmentInjectorBuilder();
    }

    private AroundShipFragmentInjector(AroundShipFragmentInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(AroundShipFragmentInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(AroundShipFragment fragment) {
        injectFragment(fragment);
    }

    private AroundShipFragment injectFragment(AroundShipFragment instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        net.talsatix.consignor.ui.fragment.AroundShipFragmentInjector.setPresenter(
            instance, AroundShipFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class AroundShipFragmentInjectorBuilder {
        private AroundShipFragmentFactory module;

        private AroundShipFragmentInjectorBuilder() {}

        public AroundShipFragmentMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(AroundShipFragmentFactory.class.getCanonicalName() + " must be set");
            }
            return new AroundShipFragmentInjector(this);
        }

        public AroundShipFragmentInjectorBuilder module(AroundShipFragmentFactory module) {
            this.module = Preconditions.checkNotNull(module);
            // Returning the builder lets the calls chain, as in builder().module(m).build().
            return this;
        }
    }
}
