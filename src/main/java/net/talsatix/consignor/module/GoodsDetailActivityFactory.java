/*
 * Dagger module that keeps the GoodsDetailActivity given to its constructor; each providePresenter
 * call builds a separate GoodsDetailPresenter around that activity and keeps no reference to it
 * afterwards.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.GoodsDetailPresenter;
import net.talsatix.consignor.ui.activity.GoodsDetailActivity;

@Module
public class GoodsDetailActivityFactory {
    GoodsDetailActivity activity;

    public GoodsDetailActivityFactory(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Provides
    public GoodsDetailPresenter providePresenter() {
        return new GoodsDetailPresenter(activity);
    }
}
