/*
 * Dagger module that keeps one activity and builds a ReserveViewerPresenter around it when the
 * graph asks.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.ReserveViewerPresenter;
import net.talsatix.consignor.ui.activity.ReserveViewerActivity;

@Module
public class ReserveViewerActivityFactory {
    ReserveViewerActivity activity;

    public ReserveViewerActivityFactory(ReserveViewerActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call constructs a fresh presenter bound to the same stored activity.
     */
    @Provides
    public ReserveViewerPresenter providePresenter() {
        return new ReserveViewerPresenter(activity);
    }
}
