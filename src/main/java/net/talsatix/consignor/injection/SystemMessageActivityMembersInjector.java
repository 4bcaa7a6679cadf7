package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.SystemMessageActivity;

/**
 * Implemented by SystemMessageActivityInjector, whose inject sets the activity's presenter.
 */
public interface SystemMessageActivityMembersInjector {
    void inject(SystemMessageActivity activity);
}
