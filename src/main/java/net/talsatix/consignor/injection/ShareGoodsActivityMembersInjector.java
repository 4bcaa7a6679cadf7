package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.ShareGoodsActivity;

/**
 * Implemented by ShareGoodsActivityInjector, whose inject sets the activity's presenter.
 */
public interface ShareGoodsActivityMembersInjector {
    void inject(ShareGoodsActivity activity);
}
