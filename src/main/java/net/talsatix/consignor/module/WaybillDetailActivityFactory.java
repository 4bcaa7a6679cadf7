/*
 * Dagger module that keeps one activity and builds a WaybillDetailPresenter around it when the
 * graph asks.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.WaybillDetailPresenter;
import net.talsatix.consignor.ui.activity.WaybillDetailActivity;

@Module
public class WaybillDetailActivityFactory {
    WaybillDetailActivity activity;

    public WaybillDetailActivityFactory(WaybillDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call constructs a fresh presenter bound to the same stored activity.
     */
    @Provides
    public WaybillDetailPresenter providePresenter() {
        return new WaybillDetailPresenter(activity);
    }
}
