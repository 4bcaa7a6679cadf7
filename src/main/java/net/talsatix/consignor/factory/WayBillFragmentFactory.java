/*
 * Creates the three waybill fragments by position and caches each in a static map, returning the
 * cached instance on later calls until clearCache is called. Unlike PageFragmentFactory, it has no
 * way to remove a single entry.
 */
package net.talsatix.consignor.factory;

import android.support.v4.app.Fragment;

import java.util.HashMap;

import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.ui.fragment.WayBillCancelFragment;
import net.talsatix.consignor.ui.fragment.WayBillCompleteFragment;
import net.talsatix.consignor.ui.fragment.WayBillTransFragment;

public class WayBillFragmentFactory {

    static HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    public static Fragment getFragment(int position) {
        if (fragmentCache.containsKey(position)) {
            return fragmentCache.get(position);
        }

        LoadFragment fragment = null;
        switch (position) {
            case 0:
                // 待完成运单
                fragment = new WayBillTransFragment();
                break;
            case 1:
                // 已完成运单
                fragment = new WayBillCompleteFragment();
                break;
            case 2:
                //已作废运单
                fragment = new WayBillCancelFragment();
                break;
        }

        // Stores even a null result, so for a position outside 0-2 containsKey is true afterwards.
        // Every later call for that position then returns null without re-running the switch.
        fragmentCache.put(position, fragment);
        return fragment;
    }

    public static void clearCache() {
        fragmentCache.clear();
    }
}
