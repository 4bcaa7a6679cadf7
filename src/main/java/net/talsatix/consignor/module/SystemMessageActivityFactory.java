/*
 * Dagger module that keeps one activity and builds a SystemMessagePresenter around it when the
 * graph asks.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.SystemMessagePresenter;
import net.talsatix.consignor.ui.activity.SystemMessageActivity;

@Module
public class SystemMessageActivityFactory {
    SystemMessageActivity activity;

    public SystemMessageActivityFactory(SystemMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call constructs a fresh presenter bound to the same stored activity.
     */
    @Provides
    public SystemMessagePresenter providePresenter() {
        return new SystemMessagePresenter(activity);
    }
}
