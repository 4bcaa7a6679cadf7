package net.talsatix.consignor.module;

import dagger.Module;
import dagger.Provides;
import net.talsatix.consignor.presenter.PublishGoodsPresenter;
import net.talsatix.consignor.ui.fragment.PublishGoodsFragment;

@Module
public class PublishGoodsFragmentFactory {
    PublishGoodsFragment fragment;

    public PublishGoodsFragmentFactory(PublishGoodsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new presenter on every call, tied to the fragment given at construction.
     */
    @Provides
    public PublishGoodsPresenter providePresenter() {
        return new PublishGoodsPresenter(fragment);
    }
}
