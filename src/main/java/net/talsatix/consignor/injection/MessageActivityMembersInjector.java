package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.MessageActivity;

/**
 * Implemented by MessageActivityInjector, whose inject sets the activity's presenter.
 */
public interface MessageActivityMembersInjector {
    void inject(MessageActivity activity);
}
