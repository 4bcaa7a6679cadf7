/*
 * Hands out one fragment per tab position. Each fragment is created on first request, and the
 * cached instance is returned after that. Position 2 also gets its presenter attached before it is
 * cached. clearCache drops every instance, so the next calls build new ones.
 */
package nocar.factory;

import android.support.v4.app.Fragment;

import java.util.HashMap;

import net.talsatix.consignor.presenter.ServiceFragmentPresenterImpl;
import net.talsatix.consignor.ui.fragment.NewSettingFragment;
import net.talsatix.service.fragment.ServiceFragment;

import nocar.fragment.NoCarMyWaybillFragment;
import nocar.fragment.WebFragment;

public class FragmentFactory {
    // Fragments are created once per position and then reused
    static HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    public static Fragment getFragment(int position) {

        if (fragmentCache.containsKey(position)) {
            return fragmentCache.get(position);
        } else {
            Fragment fragment = null;
            // A position outside 0 to 3 leaves fragment null. That null is cached too, so later
            // calls for the same position return null straight from the map.
            switch (position) {
                case 0:
                    fragment = new NoCarMyWaybillFragment();
                    break;
                case 1:
                    fragment = new WebFragment();
                    break;
                case 2:
                    // 服务
                    ServiceFragment serviceFragment = new ServiceFragment();
                    fragment = serviceFragment;
                    serviceFragment.setPresenter(new ServiceFragmentPresenterImpl(serviceFragment, 4));
                    break;
                case 3:
                    // 设置
                    fragment = new NewSettingFragment();
                    break;
            }
            fragmentCache.put(position, fragment);
            return fragment;
        }
    }


    public static void clearCache() {
        fragmentCache.clear();
    }
}
