/*
 * Hands MainActivity its presenter through an injector built from a MainActivityFactory module.
 * The order is builder(), module(...), build(), then inject as often as needed. Each inject has
 * MainActivityModule_ProvidePresenterFactory build a presenter from the stored module and passes
 * it, with the activity, to MainInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.MainActivityFactory;
import net.talsatix.consignor.injection.module.MainActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.MainInjector;

public final class MainActivityInjector implements MainActivityMembersInjector {
    private MainActivityFactory module;

    /**
     * Returns a fresh builder whose module is still unset.
     */
    public static MainActivityInjectorBuilder builder() {
        return new MainActivityInjectorBuilder();
    }

    private MainActivityInjector(MainActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Takes the module reference from the builder once; later changes to that builder do not reach
     * this injector.
     */
    private void initialize(MainActivityInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(MainActivity activity) {
        injectActivity(activity);
    }

    private MainActivity injectActivity(MainActivity instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        MainInjector.inject(
            instance, MainActivityModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class MainActivityInjectorBuilder {
        private MainActivityFactory module;

        private MainActivityInjectorBuilder() {}

        public MainActivityMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(MainActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new MainActivityInjector(this);
        }

        /**
         * Overwrites any earlier module and returns the builder itself, so the calls chain as
         * builder().module(m).build().
         */
        public MainActivityInjectorBuilder module(MainActivityFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
