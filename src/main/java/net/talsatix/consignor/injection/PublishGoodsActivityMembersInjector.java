package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.PublishGoodsActivity;

/**
 * Implemented by PublishGoodsActivityInjector, whose inject sets the activity's presenter.
 */
public interface PublishGoodsActivityMembersInjector {
    void inject(PublishGoodsActivity activity);
}
