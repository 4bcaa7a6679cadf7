/*
 * Dagger module that stores the EvaluateActivity from its constructor; each providePresenter call
 * creates a fresh EvaluatePresenter wrapping that activity, so callers never share a presenter.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.EvaluatePresenter;
import net.talsatix.consignor.ui.activity.EvaluateActivity;

@Module
public class EvaluateActivityFactory {
    EvaluateActivity activity;

    public EvaluateActivityFactory(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Provides
    public EvaluatePresenter providePresenter() {
        return new EvaluatePresenter(activity);
    }
}
