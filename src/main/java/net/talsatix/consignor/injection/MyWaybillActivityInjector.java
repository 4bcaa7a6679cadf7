/*
 * Fills a MyWaybillActivity with a value derived from a MyWaybillActivityFactory. The builder
 * collects the factory, and build copies it into a new injector. Each inject call passes the
 * activity, together with the result of
 * MyWaybillActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component), to
 * MyWaybillInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.MyWaybillActivityFactory;
import net.talsatix.consignor.injection.module.MyWaybillActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.MyWaybillActivity;
import net.talsatix.consignor.ui.activity.MyWaybillInjector;

public final class MyWaybillActivityInjector implements MyWaybillActivityMembersInjector {
    /**
     * Copied from the builder once in initialize, so a later setComponent on that builder leaves
     * an injector that was already built unchanged.
     */
    private MyWaybillActivityFactory component;

    public static MyWaybillActivityInjectorBuilder builder() {
        return new MyWaybillActivityInjectorBuilder();
    }

    private MyWaybillActivityInjector(MyWaybillActivityInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(MyWaybillActivityInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(MyWaybillActivity activity) {
        injectActivity(activity);
    }

    /**
     * The provider is called again on every inject, so injecting two activities makes two calls.
     * The instance returned here is ignored by inject.
     */
    private MyWaybillActivity injectActivity(MyWaybillActivity instance) {
        MyWaybillInjector.inject(
            instance, MyWaybillActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class MyWaybillActivityInjectorBuilder {
        private MyWaybillActivityFactory component;

        private MyWaybillActivityInjectorBuilder() {}

        public MyWaybillActivityMembersInjector build() {
            if (component == null) {
                throw new IllegalStateException(MyWaybillActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new MyWaybillActivityInjector(this);
        }

        public MyWaybillActivityInjectorBuilder setComponent(MyWaybillActivityFactory component) {
            // A null factory is rejected here, so build sees null only when setComponent was never
            // called.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
