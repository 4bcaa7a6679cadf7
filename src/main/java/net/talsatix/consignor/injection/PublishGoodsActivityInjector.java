/*
 * Fills a PublishGoodsActivity with a value derived from a PublishGoodsActivityFactory. Callers
 * chain builder(), setComponent and build to get the injector, and then call inject. Inject routes
 * the activity and
 * PublishGoodsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component) to
 * PublishGoodsInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.PublishGoodsActivityFactory;
import net.talsatix.consignor.injection.module.PublishGoodsActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.PublishGoodsActivity;
import net.talsatix.consignor.ui.activity.PublishGoodsInjector;

public final class PublishGoodsActivityInjector implements PublishGoodsActivityMembersInjector {
    /**
     * Assigned only in initialize from the validated builder field, and never reassigned
     * afterwards.
     */
    private PublishGoodsActivityFactory component;

    public static PublishGoodsActivityInjectorBuilder builder() {
        return new PublishGoodsActivityInjectorBuilder();
    }

    /**
     * Private, with initialize as its only step, so the builder's build is the one way to obtain
     * an injector.
     */
    private PublishGoodsActivityInjector(PublishGoodsActivityInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(PublishGoodsActivityInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(PublishGoodsActivity activity) {
        injectActivity(activity);
    }

    /**
     * The factory is consulted on every call rather than once at construction, so each activity
     * gets its own call to the provider.
     */
    private PublishGoodsActivity injectActivity(PublishGoodsActivity instance) {
        PublishGoodsInjector.inject(
            instance, PublishGoodsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class PublishGoodsActivityInjectorBuilder {
        private PublishGoodsActivityFactory component;

        private PublishGoodsActivityInjectorBuilder() {}

        public PublishGoodsActivityMembersInjector build() {
            if (component == null) {
                // For example, builder().build() with no setComponent reaches this throw, and the
                // message names PublishGoodsActivityFactory.
                throw new IllegalStateException(PublishGoodsActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new PublishGoodsActivityInjector(this);
        }

        public PublishGoodsActivityInjectorBuilder setComponent(PublishGoodsActivityFactory component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
