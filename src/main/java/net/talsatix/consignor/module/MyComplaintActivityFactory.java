/*
 * Dagger module that stores the MyComplaintActivity from its constructor; each providePresenter
 * call creates a new ComplaintPresenter2, not ComplaintPresenter, wrapping that activity, with
 * nothing cached.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.ComplaintPresenter2;
import net.talsatix.consignor.ui.activity.MyComplaintActivity;

@Module
public class MyComplaintActivityFactory {
    MyComplaintActivity activity;

    public MyComplaintActivityFactory(MyComplaintActivity activity) {
        this.activity = activity;
    }

    @Provides
    public ComplaintPresenter2 providePresenter() {
        return new ComplaintPresenter2(activity);
    }
}
