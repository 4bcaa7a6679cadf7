/*
 * Dagger module that keeps one activity and builds a ShipMessagePresenter around it when the graph
 * asks.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.ShipMessagePresenter;
import net.talsatix.consignor.ui.activity.ShipMessageActivity;

@Module
public class ShipMessageActivityFactory {
    ShipMessageActivity activity;

    public ShipMessageActivityFactory(ShipMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call constructs a fresh presenter bound to the same stored activity.
     */
    @Provides
    public ShipMessagePresenter providePresenter() {
        return new ShipMessagePresenter(activity);
    }
}
