/*
 * Hands EvaluateActivity its presenter through an injector built from an EvaluateActivityFactory
 * module. Use runs builder(), then module(...), then build(), and the result's inject can then be
 * called any number of times. Each call has EvaluateActivityModule_ProvidePresenterFactory make a
 * presenter from the stored module and passes it, with the activity, to EvaluateInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.EvaluateActivityFactory;
import net.talsatix.consignor.injection.module.EvaluateActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.EvaluateActivity;
import net.talsatix.consignor.ui.activity.EvaluateInjector;

public final class EvaluateActivityInjector implements EvaluateActivityMembersInjector {
    private EvaluateActivityFactory module;

    /**
     * Every call starts a new builder with no module.
     */
    public static EvaluateActivityInjectorBuilder builder() {
        return new EvaluateActivityInjectorBuilder();
    }

    private EvaluateActivityInjector(EvaluateActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Only the module reference is copied, so one builder can yield several injectors, each bound
     * to the module set at its build call.
     */
    private void initialize(EvaluateActivityInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(EvaluateActivity activity) {
        injectActivity(activity);
    }

    private EvaluateActivity injectActivity(EvaluateActivity instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        EvaluateInjector.inject(
            instance, EvaluateActivityModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class EvaluateActivityInjectorBuilder {
        private EvaluateActivityFactory module;

        private EvaluateActivityInjectorBuilder() {}

        public EvaluateActivityMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(EvaluateActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new EvaluateActivityInjector(this);
        }

        /**
         * A second call replaces the first module; the builder is returned for chaining.
         */
        public EvaluateActivityInjectorBuilder module(EvaluateActivityFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
