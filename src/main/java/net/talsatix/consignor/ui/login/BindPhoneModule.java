/*
 * Dagger module that keeps the BindPhoneActivity passed to its constructor and builds a new
 * BindPhonePresenter for that activity on each call.
 */
package net.talsatix.consignor.ui.login;

import dagger.Module;
import dagger.Provides;

@Module
public class BindPhoneModule {
    BindPhoneActivity activity;

    public BindPhoneModule(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Provides
    public BindPhonePresenter providePresenter() {
        return new BindPhonePresenter(activity);
    }
}
