/*
 * Dagger module that holds the MainActivity passed at construction; each providePresenter call
 * creates a new MainPresenter for that activity and caches nothing between calls.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.MainPresenter;
import net.talsatix.consignor.ui.activity.MainActivity;

@Module
public class MainActivityFactory {
    MainActivity activity;

    public MainActivityFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Provides
    public MainPresenter providePresenter() {
        return new MainPresenter(activity);
    }
}
