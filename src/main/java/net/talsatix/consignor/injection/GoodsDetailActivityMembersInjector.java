package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.GoodsDetailActivity;

/**
 * Implemented by GoodsDetailActivityInjector, whose inject sets the activity's presenter.
 */
public interface GoodsDetailActivityMembersInjector {
    void inject(GoodsDetailActivity activity);
}
