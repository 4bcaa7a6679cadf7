package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.MyComplaintActivity;

/**
 * Implemented by MyComplaintActivityInjector, whose inject sets the activity's presenter.
 */
public interface MyComplaintActivityMembersInjector {
    void inject(MyComplaintActivity activity);
}
