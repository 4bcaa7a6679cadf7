/*
 * Dagger module that stores the NewPersonalAuthActivity from its constructor; each
 * providePresenter call creates a fresh NewPersonalAuthPresenter around that same activity, and
 * the module keeps no presenter, so every call returns a distinct instance.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.NewPersonalAuthPresenter;
import net.talsatix.consignor.ui.activity.NewPersonalAuthActivity;

@Module
public class NewPersonalAuthActivityFactory {
    NewPersonalAuthActivity activity;

    public NewPersonalAuthActivityFactory(NewPersonalAuthActivity activity) {
        this.activity = activity;
    }

    @Provides
    public NewPersonalAuthPresenter providePresenter() {
        return new NewPersonalAuthPresenter(activity);
    }
}
