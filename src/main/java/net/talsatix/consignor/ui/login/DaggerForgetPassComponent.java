/*
 * Builds the forgot-password injector. build needs a module set first, and inject assigns the
 * activity's presenter from ForgetPassModule.providePresenter, which makes a new presenter each
 * time.
 */
package net.talsatix.consignor.ui.login;

public final class DaggerForgetPassComponent implements ForgetPassInjector {
  private ForgetPassModule module;

  private DaggerForgetPassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
  }

  @Override
  public void inject(ForgetPassActivity activity) {
    injectMembers(activity);
  }

  /**
   * The presenter receives the activity stored in the module, not necessarily the instance
   * injected here.
   */
  private ForgetPassActivity injectMembers(ForgetPassActivity instance) {
    ForgetPassActivityInjector.injectPresenter(instance,
        ForgetPassModule_ProvidePresenterFactory.providePresenter(module));
    return instance;
  }

  public static final class Builder {
    private ForgetPassModule module;

    private Builder() {}

    public ForgetPassInjector build() {
      if (module == null) {
        throw new IllegalStateException(ForgetPassModule.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerForgetPassComponent(this);
    }

    public Builder setModule(ForgetPassModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }
  }
}
