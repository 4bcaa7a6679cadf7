/*
 * Pages a view pager over the fragment list given at construction, so page n shows
 * fragments.get(n). As a FragmentStatePagerAdapter, it lets the FragmentManager save and drop the
 * state of pages out of view.
 */
package noship.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class VPFragmentAdapter extends FragmentStatePagerAdapter {
    List<? extends Fragment> fragments;

    public VPFragmentAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return fragments != null ? fragments.size() : 0;
    }



}
