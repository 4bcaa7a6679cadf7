/*
 * Dagger module that holds the FeedbackActivity passed at construction; each providePresenter call
 * makes a new FeedbackPresenter for that activity, with no instance kept between calls.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.FeedbackPresenter;
import net.talsatix.consignor.ui.activity.FeedbackActivity;

@Module
public class FeedbackActivityFactory {
    FeedbackActivity activity;

    public FeedbackActivityFactory(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Provides
    public FeedbackPresenter providePresenter() {
        return new FeedbackPresenter(activity);
    }
}
