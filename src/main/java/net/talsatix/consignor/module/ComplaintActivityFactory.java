/*
 * Dagger module that keeps the ComplaintActivity given to its constructor; every providePresenter
 * call returns a new ComplaintPresenter built with that activity, and nothing is cached.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.ComplaintPresenter;
import net.talsatix.consignor.ui.activity.ComplaintActivity;

@Module
public class ComplaintActivityFactory {
    ComplaintActivity activity;

    public ComplaintActivityFactory(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Provides
    public ComplaintPresenter providePresenter() {
        return new ComplaintPresenter(activity);
    }
}
