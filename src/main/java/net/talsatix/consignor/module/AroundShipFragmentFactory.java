package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.AroundShipPresenter;
import net.talsatix.consignor.ui.fragment.AroundShipFragment;

@Module
public class AroundShipFragmentFactory {
    AroundShipFragment fragment;

    public AroundShipFragmentFactory(AroundShipFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new presenter on every call, tied to the fragment given at construction.
     */
    @Provides
    public AroundShipPresenter providePresenter() {
        return new AroundShipPresenter(fragment);
    }
}
