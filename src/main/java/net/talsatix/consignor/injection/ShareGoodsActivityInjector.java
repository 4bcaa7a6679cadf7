/*
 * Fills a ShareGoodsActivity with a value derived from a ShareGoodsActivityFactory. The builder
 * must receive the factory before build will return an injector. Each inject then passes the
 * activity and ShareGoodsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component)
 * to ShareGoodsInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ShareGoodsActivityFactory;
import net.talsatix.consignor.injection.module.ShareGoodsActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.ShareGoodsActivity;
import net.talsatix.consignor.ui.activity.ShareGoodsInjector;

public final class ShareGoodsActivityInjector implements ShareGoodsActivityMembersInjector {
    /**
     * Taken from the builder at construction, and non-null because build checks it first.
     */
    private ShareGoodsActivityFactory component;

    public static ShareGoodsActivityInjectorBuilder builder() {
        return new ShareGoodsActivityInjectorBuilder();
    }

    /**
     * Private, so an injector cannot be created except through builder().build().
     */
    private ShareGoodsActivityInjector(ShareGoodsActivityInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(ShareGoodsActivityInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(ShareGoodsActivity activity) {
        injectActivity(activity);
    }

    /**
     * Consults the factory on each call, so two activities mean two provider calls. The returned
     * instance is unused by inject.
     */
    private ShareGoodsActivity injectActivity(ShareGoodsActivity instance) {
        ShareGoodsInjector.inject(
            instance, ShareGoodsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class ShareGoodsActivityInjectorBuilder {
        private ShareGoodsActivityFactory component;

        private ShareGoodsActivityInjectorBuilder() {}

        public ShareGoodsActivityMembersInjector build() {
            if (component == null) {
                throw new IllegalStateException(ShareGoodsActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new ShareGoodsActivityInjector(this);
        }

        public ShareGoodsActivityInjectorBuilder setComponent(ShareGoodsActivityFactory component) {
            // A null argument is rejected here, leaving the field either unset or holding a valid
            // factory.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
