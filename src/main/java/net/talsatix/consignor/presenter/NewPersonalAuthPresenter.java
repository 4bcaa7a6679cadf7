/*
 * Forwards BaseController's shipper-info events to the personal authentication screen: loaded info
 * triggers onSelectionChanged, and a user-info error shows the network error view without using
 * the code.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.ui.activity.NewPersonalAuthActivity;

public class NewPersonalAuthPresenter extends BaseController {

    NewPersonalAuthActivity activity;

    public NewPersonalAuthPresenter(NewPersonalAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShipperInfoLoaded() {
        activity.onSelectionChanged();
    }

    @Override
    public void onUserInfoError(int code) {
        activity.showNetworkError();
    }
}
