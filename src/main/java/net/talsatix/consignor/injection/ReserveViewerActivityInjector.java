/*
 * Fills a ReserveViewerActivity with a value derived from a ReserveViewerActivityFactory. A
 * builder collects the factory, and build checks that it is present and copies it into the
 * injector. Each inject then passes the activity and
 * ReserveViewerActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component) to
 * ReserveViewerInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ReserveViewerActivityFactory;
import net.talsatix.consignor.injection.module.ReserveViewerActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.ReserveViewerActivity;
import net.talsatix.consignor.ui.activity.ReserveViewerInjector;

public final class ReserveViewerActivityInjector implements ReserveViewerActivityMembersInjector {
    /**
     * Shared by every inject call on this injector. Each of those calls hands the same factory to
     * the provider.
     */
    private ReserveViewerActivityFactory component;

    public static ReserveViewerActivityInjectorBuilder builder() {
        return new ReserveViewerActivityInjectorBuilder();
    }

    private ReserveViewerActivityInjector(ReserveViewerActivityInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(ReserveViewerActivityInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(ReserveViewerActivity activity) {
        injectActivity(activity);
    }

    /**
     * The return value lets callers chain on the instance, but inject ignores it.
     */
    private ReserveViewerActivity injectActivity(ReserveViewerActivity instance) {
        ReserveViewerInjector.inject(
            instance, ReserveViewerActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class ReserveViewerActivityInjectorBuilder {
        private ReserveViewerActivityFactory component;

        private ReserveViewerActivityInjectorBuilder() {}

        /**
         * Can be called more than once. Each call returns a separate injector holding the same
         * factory.
         */
        public ReserveViewerActivityMembersInjector build() {
            if (component == null) {
                throw new IllegalStateException(ReserveViewerActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new ReserveViewerActivityInjector(this);
        }

        public ReserveViewerActivityInjectorBuilder setComponent(ReserveViewerActivityFactory component) {
            // Rejects null immediately, so the error points at the caller that passed it rather
            // than at a later inject.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
