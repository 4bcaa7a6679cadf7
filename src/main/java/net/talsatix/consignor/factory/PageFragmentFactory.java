/*
 * Builds the fragment for each main tab position and keeps it in a static map, so repeated calls
 * for a position return the same instance until that entry is removed or the map is cleared.
 * getFragment creates a fragment on a miss, and clearCache, removeFragment and cacheSize all act
 * on that same shared map.
 */
package net.talsatix.consignor.factory;

import android.support.v4.app.Fragment;

import invoice.fragment.WantInvoiceFragment;
import invoice.fragment.WaybillContainerFragment;

import java.util.HashMap;

import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.presenter.ServiceFragmentPresenterImpl;
import net.talsatix.consignor.ui.fragment.NewSettingFragment;
import net.talsatix.consignor.ui.fragment.PublishGoodsFragment;
import net.talsatix.consignor.ui.fragment.TodayShipFragment;
import net.talsatix.service.fragment.ServiceFragment;

public class PageFragmentFactory {

    static HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    public static Fragment getFragment(int position) {
        // Read on every call but used only on a miss at position 2. Once that fragment is cached,
        // a later change in this value has no effect until removeFragment(2) or clearCache is
        // called.
        boolean hasProportion = AppContext.getInstance().hasProportion();
        if (fragmentCache.containsKey(position)) {
            return fragmentCache.get(position);
        }
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new PublishGoodsFragment();//发布货源
                break;
            case 1:
                fragment = new TodayShipFragment();//今日车源
                break;
            case 2:
                if (hasProportion) {
                    fragment = new WaybillContainerFragment();
                } else {
                    fragment = new WantInvoiceFragment();
                }
                break;
            case 3:
                final ServiceFragment serviceFragment = new ServiceFragment();
                serviceFragment.setPresenter(new ServiceFragmentPresenterImpl(serviceFragment, 2));
                fragment = serviceFragment;//服务
                break;
            case 4:
                fragment = new NewSettingFragment();//设置
                break;
        }
        // Runs for any position, so a position outside 0-4 stores null. containsKey then makes
        // later calls for that position return the cached null.
        fragmentCache.put(position, fragment);
        return fragment;
    }

    public static void clearCache() {
        fragmentCache.clear();
    }

    public static int cacheSize() {
        return fragmentCache.size();
    }

    public static void removeFragment(int position) {
        // position is autoboxed, so remove(Object) drops the entry keyed by that Integer.
        fragmentCache.remove(position);
    }
}
