/*
 * Forwards BaseController's shipper-info events to the company authentication screen: loaded info
 * makes the activity refresh its info, and a user-info error shows its error view without using
 * the code.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.ui.activity.NewLtdAuthActivity;

public class NewLtdAuthPresenter extends BaseController {
    NewLtdAuthActivity activity;

    public NewLtdAuthPresenter(NewLtdAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShipperInfoLoaded() {
        activity.notifyInfoChanged();
    }

    @Override
    public void onUserInfoError(int code) {
        activity.showUserInfoError();
    }
}
