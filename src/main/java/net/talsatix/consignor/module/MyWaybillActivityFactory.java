/*
 * Dagger module that holds the MyWaybillActivity passed at construction; each providePresenter
 * call makes a new WaybillPresenter for that activity, and no instance is kept between calls.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.WaybillPresenter;
import net.talsatix.consignor.ui.activity.MyWaybillActivity;

@Module
public class MyWaybillActivityFactory {
    MyWaybillActivity activity;

    public MyWaybillActivityFactory(MyWaybillActivity activity) {
        this.activity = activity;
    }

    @Provides
    public WaybillPresenter providePresenter() {
        return new WaybillPresenter(activity);
    }
}
