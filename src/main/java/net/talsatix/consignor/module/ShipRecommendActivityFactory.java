/*
 * Dagger module that keeps one activity and builds a ShipRecommendActivityPresenter around it when
 * the graph asks.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.ShipRecommendActivityPresenter;
import net.talsatix.consignor.ui.activity.ShipRecommendActivity;

@Module
public class ShipRecommendActivityFactory {
    ShipRecommendActivity activity;

    public ShipRecommendActivityFactory(ShipRecommendActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call constructs a fresh presenter bound to the same stored activity, with no caching.
     */
    @Provides
    public ShipRecommendActivityPresenter providePresenter() {
        return new ShipRecommendActivityPresenter(activity);
    }
}
