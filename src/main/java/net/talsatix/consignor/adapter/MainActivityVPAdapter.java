/*
 * Drives a five-page main pager whose fragments come from PageFragmentFactory by position 0 to 4;
 * the protected constructor limits creation to same-package or subclass code.
 */
package net.talsatix.consignor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import net.talsatix.consignor.factory.PageFragmentFactory;

public class MainActivityVPAdapter extends FragmentPagerAdapter {

	@Override
	public Fragment getItem(int position) {
		return PageFragmentFactory.getFragment(position);
	}

	@Override
	public int getCount() {
		return 5;
	}

	protected MainActivityVPAdapter(FragmentManager fm) {
		super(fm);
	}
}
