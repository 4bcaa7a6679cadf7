package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.MainActivity;

/**
 * Implemented by MainActivityInjector, whose inject sets the activity's presenter.
 */
public interface MainActivityMembersInjector {
    void inject(MainActivity activity);
}
