/*
 * Creates the two ship-list fragments by position and caches each in a static map, so later calls
 * return the same instance until clearCache empties it.
 */
package net.talsatix.consignor.factory;

import android.support.v4.app.Fragment;

import java.util.HashMap;

import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.ui.fragment.AroundShipFragment;
import net.talsatix.consignor.ui.fragment.ShipRecommendFragment;

public class ShipFragmentFactory {

    static HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    public static Fragment getFragment(int position) {
        if (fragmentCache.containsKey(position)) {
            return fragmentCache.get(position);
        }

        // Typed as LoadFragment, so each created fragment must be a LoadFragment subtype. A
        // position other than 0 or 1 leaves it null, and that null is cached.
        LoadFragment fragment = null;
        switch (position) {
            case 0:
                // 船源推荐
                fragment = new ShipRecommendFragment();
                break;
            case 1:
                // 附近的船源
                fragment = new AroundShipFragment();
                break;
        }

        fragmentCache.put(position, fragment);
        return fragment;
    }

    public static void clearCache() {
        fragmentCache.clear();
    }
}
