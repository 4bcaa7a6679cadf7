/*
 * Fills a SettingFragment with a value derived from a SettingFragmentFactory. Callers obtain the
 * injector through builder(), setComponent and build, then call inject for each fragment. Inject
 * hands the fragment and
 * SettingFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(component) to setPresenter
 * in the ui.fragment package.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.SettingFragmentFactory;
import net.talsatix.consignor.injection.module.SettingFragmentModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.fragment.SettingFragment;

public final class SettingFragmentInjector implements SettingFragmentMembersInjector {
    /**
     * Copied from the builder once, so setComponent calls made after build have no effect on this
     * injector.
     */
    private SettingFragmentFactory component;

    public static SettingFragmentInjectorBuilder builder() {
        return new SettingFragmentInjectorBuilder();
    }

    private SettingFragmentInjector(SettingFragmentInjectorBuilder builder) {
        initialize(builder);
    }

    private void initialize(SettingFragmentInjectorBuilder builder) {
        component = builder.component;
    }

    @Override
    public void inject(SettingFragment fragment) {
        injectFragment(fragment);
    }

    private SettingFragment injectFragment(SettingFragment instance) {
        // Named in full because the ui.fragment class has the same simple name as this class,
        // which would otherwise shadow it.
        net.talsatix.consignor.ui.fragment.SettingFragmentInjector.setPresenter(
            instance, SettingFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(component));
        return instance;
    }

    public static final class SettingFragmentInjectorBuilder {
        private SettingFragmentFactory component;

        private SettingFragmentInjectorBuilder() {}

        public SettingFragmentMembersInjector build() {
            // Calling build without first calling setComponent ends here, with the
            // SettingFragmentFactory name in the message.
            if (component == null) {
                throw new IllegalStateException(SettingFragmentFactory.class.getCanonicalName() + " must be set");
            }
            return new SettingFragmentInjector(this);
        }

        public SettingFragmentInjectorBuilder setComponent(SettingFragmentFactory component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
