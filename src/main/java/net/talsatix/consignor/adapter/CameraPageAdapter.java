/*
 * Hands a caller-supplied list of fragments to a pager by index; with a null list it reports zero
 * pages and returns null for any item.
 */
package net.talsatix.consignor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CameraPageAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public CameraPageAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}


	@Override
	public Fragment getItem(int position) {
		if (fragments != null) {
			// Position must be within the list, or List.get throws.
			return fragments.get(position);
		} else {
			return null;
		}
	}

	@Override
	public int getCount() {
		if (fragments != null) {
			return fragments.size();
		}
		return 0;
	}

}
