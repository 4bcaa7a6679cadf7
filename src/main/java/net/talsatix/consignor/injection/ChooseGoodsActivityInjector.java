/*
 * Hands ChooseGoodsActivity its presenter through an injector built from a
 * ChooseGoodsActivityFactory module. A caller takes a builder from builder(), passes the module to
 * module(...), then calls build(). Each later inject call has
 * ChooseGoodsActivityModule_ProvidePresenterFactory make a presenter from that module and gives
 * it, with the activity, to ChooseGoodsInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.ChooseGoodsActivityFactory;
import net.talsatix.consignor.injection.module.ChooseGoodsActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.ChooseGoodsActivity;
import net.talsatix.consignor.ui.activity.ChooseGoodsInjector;

public final class ChooseGoodsActivityInjector implements ChooseGoodsActivityMembersInjector {
    private ChooseGoodsActivityFactory module;

    /**
     * Each call gives a new builder with no module set yet.
     */
    public static ChooseGoodsActivityInjectorBuilder builder() {
        return new ChooseGoodsActivityInjectorBuilder();
    }

    private ChooseGoodsActivityInjector(ChooseGoodsActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Copies the module reference once, so setting another module on the same builder afterwards
     * does not change an injector already built.
     */
    private void initialize(ChooseGoodsActivityInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(ChooseGoodsActivity activity) {
        injectActivity(activity);
    }

    private ChooseGoodsActivity injectActivity(ChooseGoodsActivity instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        ChooseGoodsInjector.inject(
            instance, ChooseGoodsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class ChooseGoodsActivityInjectorBuilder {
        private ChooseGoodsActivityFactory module;

        private ChooseGoodsActivityInjectorBuilder() {}

        public ChooseGoodsActivityMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(ChooseGoodsActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new ChooseGoodsActivityInjector(this);
        }

        /**
         * Replaces any module set before and returns the same builder, so calls chain as
         * builder().module(m).build().
         */
        public ChooseGoodsActivityInjectorBuilder module(ChooseGoodsActivityFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
