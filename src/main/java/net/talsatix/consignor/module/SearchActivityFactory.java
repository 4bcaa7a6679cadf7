/*
 * Dagger module that keeps one activity and builds a SearchPresenter around it on request.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.SearchPresenter;
import net.talsatix.consignor.ui.activity.SearchActivity;

@Module
public class SearchActivityFactory {
    SearchActivity activity;

    public SearchActivityFactory(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call constructs a fresh presenter bound to the same stored activity.
     */
    @Provides
    public SearchPresenter providePresenter() {
        return new SearchPresenter(activity);
    }
}
