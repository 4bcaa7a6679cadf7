/*
 * Dagger module that keeps the NewLtdAuthActivity given to its constructor; every providePresenter
 * call returns a separate NewLtdAuthPresenter built on that activity, so repeated calls never
 * share one.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.NewLtdAuthPresenter;
import net.talsatix.consignor.ui.activity.NewLtdAuthActivity;

@Module
public class NewLtdAuthActivityFactory {
    NewLtdAuthActivity activity;

    public NewLtdAuthActivityFactory(NewLtdAuthActivity activity) {
        this.activity = activity;
    }

    @Provides
    public NewLtdAuthPresenter providePresenter() {
        return new NewLtdAuthPresenter(activity);
    }
}
