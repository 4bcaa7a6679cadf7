/*
 * Fills a LoginActivity with a value derived from a LoginActivityFactory. Callers take a builder
 * from builder(), give it the factory through setComponent, call build, and then call inject for
 * each activity. Each inject call asks LoginActivityModule_ProvidePresenterFactory for a value
 * built from the stored factory and passes it to injectSettings.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.LoginActivityFactory;
import net.talsatix.consignor.injection.module.LoginActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.login.LoginActivity;

public final class LoginActivityInjector implements LoginActivityMembersInjector {
    private LoginActivityFactory component;

    public static LoginActivityInjectorBuilder builder() {
        return new LoginActivityInjectorBuilder();
    }

    private LoginActivityInjector(LoginActivityInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(LoginActivityInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(LoginActivity activity) {
        injectActivity(activity);
    }

    private LoginActivity injectActivity(LoginActivity instance) {
        // The target class is named in full because it shares the simple name
        // LoginActivityInjector with this class, which would otherwise shadow it.
        net.talsatix.consignor.ui.login.LoginActivityInjector.injectSettings(
            instance, LoginActivityModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class LoginActivityInjectorBuilder {
        private LoginActivityFactory component;

        private LoginActivityInjectorBuilder() {}

        public LoginActivityMembersInjector build() {
            // Calling build before setComponent fails here, and the message names the factory
            // type.
            if (component == null) {
                throw new IllegalStateException(LoginActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new LoginActivityInjector(this);
        }

        public LoginActivityInjectorBuilder setComponent(LoginActivityFactory component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
