/*
 * Shows a fixed list of views as pager pages, adding the view at a position to the container when
 * the page is created and removing it when the page is destroyed.
 */
package net.talsatix.consignor.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

	private ArrayList<? extends View> views;

	public ViewPagerAdapter(ArrayList<? extends View> views) {
		this.views = views;
	}


	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return views.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}


	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View imageView = views.get(position);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
