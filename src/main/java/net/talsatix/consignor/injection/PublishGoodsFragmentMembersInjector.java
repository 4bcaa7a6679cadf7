package net.talsatix.consignor.injection;

import net.talsatix.consignor.ui.fragment.PublishGoodsFragment;

/**
 * Implemented by PublishGoodsFragmentInjector, whose inject sets the fragment's presenter.
 */
public interface PublishGoodsFragmentMembersInjector {
    void inject(PublishGoodsFragment fragment);
}
