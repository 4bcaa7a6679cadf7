package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.TodayShipPresenter;
import net.talsatix.consignor.ui.fragment.TodayShipFragment;

@Module
public class TodayShipFragmentFactory {
    TodayShipFragment fragment;

    public TodayShipFragmentFactory(TodayShipFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new presenter on every call, tied to the fragment given at construction.
     */
    @Provides
    public TodayShipPresenter providePresenter() {
        return new TodayShipPresenter(fragment);
    }
}
