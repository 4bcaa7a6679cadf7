package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.ReserveViewerActivity;

/**
 * Implemented by ReserveViewerActivityInjector, whose inject sets the activity's presenter.
 */
public interface ReserveViewerActivityMembersInjector {
    void inject(ReserveViewerActivity activity);
}
