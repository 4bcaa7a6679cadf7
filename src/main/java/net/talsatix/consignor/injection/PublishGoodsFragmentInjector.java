/*
 * Fills a PublishGoodsFragment with a value derived from a PublishGoodsFragmentFactory. Callers
 * build the injector through builder(), setComponent and build, then call inject for each
 * fragment. Inject passes the fragment and
 * PublishGoodsFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(component) to
 * setPresenter in the ui.fragment package.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.PublishGoodsFragmentFactory;
import net.talsatix.consignor.injection.module.PublishGoodsFragmentModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.fragment.PublishGoodsFragment;

public final class PublishGoodsFragmentInjector implements PublishGoodsFragmentMembersInjector {
    /**
     * Copied from the builder at construction, so changes to that builder afterwards do not reach
     * this injector.
     */
    private PublishGoodsFragmentFactory component;

    public static PublishGoodsFragmentInjectorBuilder builder() {
        return new PublishGoodsFragmentInjectorBuilder();
    }

    private PublishGoodsFragmentInjector(PublishGoodsFragmentInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(PublishGoodsFragmentInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(PublishGoodsFragment fragment) {
        injectFragment(fragment);
    }

    private PublishGoodsFragment injectFragment(PublishGoodsFragment instance) {
        // Written with its full package because the ui.fragment class has the same simple name as
        // this class and would otherwise be shadowed by it.
        net.talsatix.consignor.ui.fragment.PublishGoodsFragmentInjector.setPresenter(
            instance, PublishGoodsFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class PublishGoodsFragmentInjectorBuilder {
        private PublishGoodsFragmentFactory component;

        private PublishGoodsFragmentInjectorBuilder() {}

        public PublishGoodsFragmentMembersInjector build() {
            // Guards against build being called before setComponent, since setComponent itself
            // rejects null.
            if (component == null) {
                throw new IllegalStateException(PublishGoodsFragmentFactory.class.getCanonicalName() + " must be set");
            }
            return new PublishGoodsFragmentInjector(this);
        }

        public PublishGoodsFragmentInjectorBuilder setComponent(PublishGoodsFragmentFactory component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
