/*
 * Builds the bind-phone injector. The builder must receive a module before build: setModule
 * rejects null at once, and build throws IllegalStateException if no module was set.
 * attachActivity then binds a presenter obtained from that module into the activity.
 */
package net.talsatix.consignor.ui.login;

public final class DaggerBindPhoneComponent implements BindPhoneView {
    private BindPhoneModule module;

    private DaggerBindPhoneComponent(BindPhoneBuilder builder) {
        initialize(builder);
    }

    public static BindPhoneBuilder builder() {
        return new BindPhoneBuilder();
    }

    private void initialize(final BindPhoneBuilder builder) {
        this.module = builder.module;
    }

    @Override
    public void attachActivity(BindPhoneActivity activity) {
        injectMembers(activity);
    }

    /**
     * Each call asks the provider again and binds the result, then returns the same activity it
     * was given.
     */
    private BindPhoneActivity injectMembers(BindPhoneActivity instance) {
        BindPhonePresenterInjector.bindPresenter(instance, BindPhonePresenterProvider.providePresenter(module));
        return instance;
    }

    public static final class BindPhoneBuilder {
        private BindPhoneModule module;

        private BindPhoneBuilder() {
        }

        public BindPhoneView build() {
            if (module == null) {
                throw new IllegalStateException(BindPhoneModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerBindPhoneComponent(this);
        }

        public BindPhoneBuilder setModule(BindPhoneModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }
    }
}
