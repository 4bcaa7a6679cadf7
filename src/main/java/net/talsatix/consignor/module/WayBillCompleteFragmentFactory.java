package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.WayBillCompletePresenter;
import net.talsatix.consignor.ui.fragment.WayBillCompleteFragment;

@Module
public class WayBillCompleteFragmentFactory {
    WayBillCompleteFragment fragment;

    public WayBillCompleteFragmentFactory(WayBillCompleteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new presenter on every call, tied to the fragment given at construction.
     */
    @Provides
    public WayBillCompletePresenter providePresenter() {
        return new WayBillCompletePresenter(fragment);
    }
}
