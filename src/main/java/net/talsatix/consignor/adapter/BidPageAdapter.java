/*
 * Hands a caller-owned list of fragments to a pager by index; a null list yields zero pages and a
 * null item.
 */
package net.talsatix.consignor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BidPageAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public BidPageAdapter(FragmentManager fm, List<Fragment> fragments) {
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
