package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.MyWaybillActivity;

/**
 * Implemented by MyWaybillActivityInjector, whose inject sets the activity's presenter.
 */
public interface MyWaybillActivityMembersInjector {
    void inject(MyWaybillActivity activity);
}
