/*
 * Dagger module that keeps one activity and builds a PublishGoodsPresenter2 around it when the
 * graph asks.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.PublishGoodsPresenter2;
import net.talsatix.consignor.ui.activity.PublishGoodsActivity;

@Module
public class PublishGoodsActivityFactory {
    PublishGoodsActivity activity;

    public PublishGoodsActivityFactory(PublishGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call constructs a fresh presenter bound to the same stored activity.
     */
    @Provides
    public PublishGoodsPresenter2 providePresenter() {
        return new PublishGoodsPresenter2(activity);
    }
}
