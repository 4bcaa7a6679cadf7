/*
 * Builds an object that gives a SystemMessageActivity its presenter. The required order is
 * builder(), then systemMessageActivityFactory(...) with a non-null factory, then build(). Each
 * inject then gets a presenter from that factory through
 * SystemMessageActivityModule_ProvidePresenterFactory and passes it, with the activity, to
 * SystemMessageInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.SystemMessageActivityFactory;
import net.talsatix.consignor.injection.module.SystemMessageActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.SystemMessageActivity;
import net.talsatix.consignor.ui.activity.SystemMessageInjector;

public final class SystemMessageActivityInjector implements SystemMessageActivityMembersInjector {
    private SystemMessageActivityFactory module;

    public static SystemMessageActivityInjectorBuilder builder() {
        return new SystemMessageActivityInjectorBuilder();
    }

    private SystemMessageActivityInjector(SystemMessageActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Only the factory reference is copied and the builder is not kept, so later setter calls on
     * it leave this injector unchanged.
     */
    private void initialize(SystemMessageActivityInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(SystemMessageActivity activity) {
        injectActivity(activity);
    }

    /**
     * The returned instance is the argument itself, and inject discards it.
     */
    private SystemMessageActivity injectActivity(SystemMessageActivity instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        SystemMessageInjector.inject(
            instance, SystemMessageActivityModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class SystemMessageActivityInjectorBuilder {
        private SystemMessageActivityFactory module;

        private SystemMessageActivityInjectorBuilder() {}

        /**
         * Each call makes a separate injector that shares the same factory, so one builder can be
         * built more than once.
         */
        public SystemMessageActivityMembersInjector build() {
            // Fails when systemMessageActivityFactory(...) was never called; a null argument is
            // refused there.
            if (module == null) {
                throw new IllegalStateException(SystemMessageActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new SystemMessageActivityInjector(this);
        }

        public SystemMessageActivityInjectorBuilder systemMessageActivityFactory(SystemMessageActivityFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
