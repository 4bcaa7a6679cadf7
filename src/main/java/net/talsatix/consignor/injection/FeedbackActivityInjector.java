/*
 * Hands FeedbackActivity its presenter through an injector built from a FeedbackActivityFactory
 * module. A caller takes builder(), supplies the module through module(...), and calls build()
 * before any inject. Each inject has FeedbackActivityModule_ProvidePresenterFactory produce a
 * presenter from that module and gives it, with the activity, to FeedbackInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.FeedbackActivityFactory;
import net.talsatix.consignor.injection.module.FeedbackActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.FeedbackActivity;
import net.talsatix.consignor.ui.activity.FeedbackInjector;

public final class FeedbackActivityInjector implements FeedbackActivityMembersInjector {
    private FeedbackActivityFactory module;

    /**
     * Returns a new builder; nothing is shared between builders.
     */
    public static FeedbackActivityInjectorBuilder builder() {
        return new FeedbackActivityInjectorBuilder();
    }

    private FeedbackActivityInjector(FeedbackActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Copies the module once at construction, so the injector keeps that module even if the
     * builder is given another one later.
     */
    private void initialize(FeedbackActivityInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(FeedbackActivity activity) {
        injectActivity(activity);
    }

    private FeedbackActivity injectActivity(FeedbackActivity instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        FeedbackInjector.inject(
            instance, FeedbackActivityModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class FeedbackActivityInjectorBuilder {
        private FeedbackActivityFactory module;

        private FeedbackActivityInjectorBuilder() {}

        public FeedbackActivityMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(FeedbackActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new FeedbackActivityInjector(this);
        }

        /**
         * Replaces any module set earlier and returns the same builder, e.g.
         * builder().module(m).build().
         */
        public FeedbackActivityInjectorBuilder module(FeedbackActivityFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
