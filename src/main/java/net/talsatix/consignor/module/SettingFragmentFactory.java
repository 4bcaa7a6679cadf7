package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.SettingPresenter;
import net.talsatix.consignor.ui.fragment.SettingFragment;

@Module
public class SettingFragmentFactory {
    SettingFragment fragment;

    public SettingFragmentFactory(SettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new presenter on every call, tied to the fragment given at construction.
     */
    @Provides
    public SettingPresenter providePresenter() {
        return new SettingPresenter(fragment);
    }
}
