package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.ComplaintActivity;

/**
 * Implemented by ComplaintActivityInjector, whose inject sets the activity's presenter.
 */
public interface ComplaintActivityMembersInjector {
    void inject(ComplaintActivity activity);
}
