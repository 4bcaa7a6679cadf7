package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.fragment.SettingFragment;

/**
 * Implemented by SettingFragmentInjector, whose inject sets the fragment's presenter.
 */
public interface SettingFragmentMembersInjector {
    void inject(SettingFragment fragment);
}
