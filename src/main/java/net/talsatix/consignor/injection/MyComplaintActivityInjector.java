/*
 * Builds an object that gives a MyComplaintActivity its presenter. Callers go through builder(),
 * then module(...) with a non-null MyComplaintActivityFactory, then build(). Each inject call on
 * the built injector gets a ComplaintPresenter2 from that factory through the module's static
 * proxy, then passes the activity and the presenter to MyComplaintInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.MyComplaintActivityFactory;
import net.talsatix.consignor.injection.module.MyComplaintActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.MyComplaintActivity;
import net.talsatix.consignor.ui.activity.MyComplaintInjector;

public final class MyComplaintActivityInjector implements MyComplaintActivityMembersInjector {
    private MyComplaintActivityFactory module;

    public static MyComplaintActivityInjectorBuilder builder() {
        return new MyComplaintActivityInjectorBuilder();
    }

    private MyComplaintActivityInjector(MyComplaintActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Copies only the factory reference, so calling module(...) on the same builder after build()
     * does not change this injector.
     */
    private void initialize(MyComplaintActivityInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(MyComplaintActivity activity) {
        injectActivity(activity);
    }

    /**
     * Returns the same instance it was given, and inject ignores that value. The proxy throws
     * NullPointerException if providePresenter returns null.
     */
    private MyComplaintActivity injectActivity(MyComplaintActivity instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        MyComplaintInjector.inject(
            instance, MyComplaintActivityModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class MyComplaintActivityInjectorBuilder {
        private MyComplaintActivityFactory module;

        private MyComplaintActivityInjectorBuilder() {}

        public MyComplaintActivityMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(MyComplaintActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new MyComplaintActivityInjector(this);
        }

        /**
         * A second call replaces the earlier factory, and build() uses whichever factory was set
         * last.
         */
        public MyComplaintActivityInjectorBuilder module(MyComplaintActivityFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
