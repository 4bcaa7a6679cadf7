package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.activity.SearchActivity;

/**
 * Implemented by SearchActivityInjector, whose inject sets the activity's presenter.
 */
public interface SearchActivityMembersInjector {
    void inject(SearchActivity activity);
}
