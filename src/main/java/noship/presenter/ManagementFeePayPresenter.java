/*
 * Stores a ManagementFeePayActivity reference on a BaseController subclass and defines no
 * requests.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;

import noship.activity.ManagementFeePayActivity;

public class ManagementFeePayPresenter extends BaseController {
    private ManagementFeePayActivity activity;

    public ManagementFeePayPresenter(ManagementFeePayActivity activity) {
        this.activity = activity;
    }
}
