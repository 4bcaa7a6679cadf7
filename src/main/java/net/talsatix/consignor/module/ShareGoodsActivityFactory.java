/*
 * Dagger module that keeps one activity and builds a ShareGoodsPresenter around it when the graph
 * asks.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.ShareGoodsPresenter;
import net.talsatix.consignor.ui.activity.ShareGoodsActivity;

@Module
public class ShareGoodsActivityFactory {
    ShareGoodsActivity activity;

    public ShareGoodsActivityFactory(ShareGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call constructs a fresh presenter bound to the same stored activity.
     */
    @Provides
    public ShareGoodsPresenter providePresenter() {
        return new ShareGoodsPresenter(activity);
    }
}
