/*
 * Dagger module that keeps one activity and builds a ShipDetailPresenter around it when the graph
 * asks.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.ShipDetailPresenter;
import net.talsatix.consignor.ui.activity.ShipDetailActivity;

@Module
public class ShipDetailActivityFactory {
    ShipDetailActivity activity;

    public ShipDetailActivityFactory(ShipDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call constructs a fresh presenter bound to the same stored activity.
     */
    @Provides
    public ShipDetailPresenter providePresenter() {
        return new ShipDetailPresenter(activity);
    }
}
