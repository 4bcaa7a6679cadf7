/*
 * Dagger module that keeps the MessageActivity given to its constructor; every providePresenter
 * call builds a fresh MessagePresenter around that activity, so repeated calls yield distinct
 * presenters.
 */
package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.MessagePresenter;
import net.talsatix.consignor.ui.activity.MessageActivity;

@Module
public class MessageActivityFactory {
    MessageActivity activity;

    public MessageActivityFactory(MessageActivity activity) {
        this.activity = activity;
    }

    @Provides
    public MessagePresenter providePresenter() {
        return new MessagePresenter(activity);
    }
}
