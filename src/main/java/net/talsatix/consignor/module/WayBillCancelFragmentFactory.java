package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.WayBillCancelPresenter;
import net.talsatix.consignor.ui.fragment.WayBillCancelFragment;

@Module
public class WayBillCancelFragmentFactory {
    WayBillCancelFragment fragment;

    public WayBillCancelFragmentFactory(WayBillCancelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new presenter on every call, tied to the fragment given at construction.
     */
    @Provides
    public WayBillCancelPresenter providePresenter() {
        return new WayBillCancelPresenter(fragment);
    }
}
