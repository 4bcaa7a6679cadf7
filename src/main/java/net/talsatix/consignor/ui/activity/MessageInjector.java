/*
 * Stores the given presenter in the activity's presenter field, with no null check on either
 * argument.
 */
package net.talsatix.consignor.ui.activity;

import net.talsatix.consignor.presenter.MessagePresenter;

public final class MessageInjector {
    public static void inject(MessageActivity activity, MessagePresenter messageLoader) {
        activity.presenter = messageLoader;
    }
}
