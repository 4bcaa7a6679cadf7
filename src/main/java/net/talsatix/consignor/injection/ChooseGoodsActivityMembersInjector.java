package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.ChooseGoodsActivity;

/**
 * Implemented by ChooseGoodsActivityInjector, whose inject sets the activity's presenter.
 */
public interface ChooseGoodsActivityMembersInjector {
    void inject(ChooseGoodsActivity activity);
}
