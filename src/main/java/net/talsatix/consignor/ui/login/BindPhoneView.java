/*
 * View contract for the bind-phone screen; its one method hands it the activity.
 */
package net.talsatix.consignor.ui.login;

public interface BindPhoneView {
    void attachActivity(BindPhoneActivity activity);
}
