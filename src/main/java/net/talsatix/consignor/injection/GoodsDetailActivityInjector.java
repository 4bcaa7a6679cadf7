/*
 * Hands GoodsDetailActivity its presenter through an injector built from a
 * GoodsDetailActivityFactory module. A caller gets a builder from builder(), passes the module to
 * module(...), then calls build(). Each later inject call has
 * GoodsDetailActivityModule_ProvidePresenterFactory make a presenter from that module and gives
 * it, with the activity, to GoodsDetailInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.GoodsDetailActivityFactory;
import net.talsatix.consignor.injection.module.GoodsDetailActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.GoodsDetailActivity;
import net.talsatix.consignor.ui.activity.GoodsDetailInjector;

public final class GoodsDetailActivityInjector implements GoodsDetailActivityMembersInjector {
    private GoodsDetailActivityFactory module;

    /**
     * Each call gives a new builder with no module set yet.
     */
    public static GoodsDetailActivityInjectorBuilder builder() {
        return new GoodsDetailActivityInjectorBuilder();
    }

    private GoodsDetailActivityInjector(GoodsDetailActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Copies the module reference once, so setting another module on the same builder afterwards
     * does not change an injector already built.
     */
    private void initialize(GoodsDetailActivityInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(GoodsDetailActivity activity) {
        injectActivity(activity);
    }

    private GoodsDetailActivity injectActivity(GoodsDetailActivity instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        GoodsDetailInjector.inject(
            instance, GoodsDetailActivityModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class GoodsDetailActivityInjectorBuilder {
        private GoodsDetailActivityFactory module;

        private GoodsDetailActivityInjectorBuilder() {}

        public GoodsDetailActivityMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(GoodsDetailActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new GoodsDetailActivityInjector(this);
        }

        /**
         * Replaces any module set before and returns the same builder, so calls chain as
         * builder().module(m).build().
         */
        public GoodsDetailActivityInjectorBuilder module(GoodsDetailActivityFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
