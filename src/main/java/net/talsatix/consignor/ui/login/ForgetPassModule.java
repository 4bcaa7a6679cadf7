/*
 * Holds one activity and builds a new ForgetPassPresenter for it on each providePresenter call.
 */
package net.talsatix.consignor.ui.login;

public class ForgetPassModule {
    ForgetPassActivity activity;

    public ForgetPassModule(ForgetPassActivity activity) {
        this.activity = activity;
    }

    public ForgetPassPresenter providePresenter() {
        return new ForgetPassPresenter(activity);
    }
}
