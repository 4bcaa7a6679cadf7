/*
 * Hands ComplaintActivity its presenter through an injector built from a ComplaintActivityFactory
 * module. The caller gets a builder from builder(), sets the module with module(...) and calls
 * build(); only then can inject run. Every inject call has
 * ComplaintActivityModule_ProvidePresenterFactory build a presenter from the stored module and
 * passes it, with the activity, to ComplaintInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ComplaintActivityFactory;
import net.talsatix.consignor.injection.module.ComplaintActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.ComplaintActivity;
import net.talsatix.consignor.ui.activity.ComplaintInjector;

public final class ComplaintActivityInjector implements ComplaintActivityMembersInjector {
    private ComplaintActivityFactory module;

    /**
     * Returns a fresh builder whose module is still unset.
     */
    public static ComplaintActivityInjectorBuilder builder() {
        return new ComplaintActivityInjectorBuilder();
    }

    private ComplaintActivityInjector(ComplaintActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Takes the module reference from the builder once; later changes to that builder do not reach
     * this injector.
     */
    private void initialize(ComplaintActivityInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(ComplaintActivity activity) {
        injectActivity(activity);
    }

    private ComplaintActivity injectActivity(ComplaintActivity instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        ComplaintInjector.inject(
            instance, ComplaintActivityModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class ComplaintActivityInjectorBuilder {
        private ComplaintActivityFactory module;

        private ComplaintActivityInjectorBuilder() {}

        public ComplaintActivityMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(ComplaintActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new ComplaintActivityInjector(this);
        }

        /**
         * Overwrites any earlier module and returns the builder itself, so the calls chain as
         * builder().module(m).build().
         */
        public ComplaintActivityInjectorBuilder module(ComplaintActivityFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
