/*
 * Dagger module that holds the ChooseGoodsActivity passed at construction; each providePresenter
 * call builds a new ChooseGoodsPresenter around that same activity and caches nothing.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.ChooseGoodsPresenter;
import net.talsatix.consignor.ui.activity.ChooseGoodsActivity;

@Module
public class ChooseGoodsActivityFactory {
    ChooseGoodsActivity activity;

    public ChooseGoodsActivityFactory(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Provides
    public ChooseGoodsPresenter providePresenter() {
        return new ChooseGoodsPresenter(activity);
    }
}
