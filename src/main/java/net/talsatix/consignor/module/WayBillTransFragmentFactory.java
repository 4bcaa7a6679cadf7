package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.WayBillTransPresenter;
import net.talsatix.consignor.ui.fragment.WayBillTransFragment;

@Module
public class WayBillTransFragmentFactory {
    WayBillTransFragment fragment;

    public WayBillTransFragmentFactory(WayBillTransFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new presenter on every call, tied to the fragment given at construction.
     */
    @Provides
    public WayBillTransPresenter providePresenter() {
        return new WayBillTransPresenter(fragment);
    }
}
