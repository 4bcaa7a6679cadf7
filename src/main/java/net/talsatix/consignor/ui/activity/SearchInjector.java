/*
 * Stores the given presenter in the activity's searchPresenter field, with no null check on either
 * argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.SearchPresenter;

public final class SearchInjector {
    public static void inject(SearchActivity activity, SearchPresenter searchPresenter) {
        activity.searchPresenter = searchPresenter;
    }
}
