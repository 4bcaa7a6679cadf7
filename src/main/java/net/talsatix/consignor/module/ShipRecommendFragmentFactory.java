package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.ShipRecommendFragmentPresenter;
import net.talsatix.consignor.ui.fragment.ShipRecommendFragment;

@Module
public class ShipRecommendFragmentFactory {
    ShipRecommendFragment fragment;

    public ShipRecommendFragmentFactory(ShipRecommendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new presenter on every call, tied to the fragment given at construction.
     */
    @Provides
    public ShipRecommendFragmentPresenter providePresenter() {
        return new ShipRecommendFragmentPresenter(fragment);
    }
}
