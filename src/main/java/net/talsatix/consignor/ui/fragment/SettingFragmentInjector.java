/*
 * Hands a given SettingPresenter to a SettingFragment by writing its package-visible presenter
 * field.
 */
package net.talsatix.consignor.ui.fragment;

import net.talsatix.consignor.presenter.SettingPresenter;

public final class SettingFragmentInjector {
   public static void setPresenter(SettingFragment instance, SettingPresenter presenter) {
      instance.presenter = presenter;
   }
}
