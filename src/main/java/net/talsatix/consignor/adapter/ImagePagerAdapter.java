/*
 * Shows a list of image addresses as swipeable, zoomable pages. Each page inflates its own layout
 * and starts loading its image through ImageLoader, then switches between the progress, image and
 * retry views as the load listener reports start, success or failure. The container must be an
 * ImageShowViewPager, because setPrimaryItem writes the current page's TouchImageView into that
 * pager's field and the add and remove calls cast it to ViewPager.
 */
package net.talsatix.consignor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.view.ImageShowViewPager;
import net.talsatix.consignor.view.TouchImageView;

/**
 * ImagePager的适配器
 */
public class ImagePagerAdapter extends PagerAdapter {

	Context context;
	LayoutInflater inflater = null;
	ArrayList<String> list;

	public ImagePagerAdapter(Context context, ArrayList<String> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		((ImageShowViewPager) container).touchImageView = (TouchImageView) ((View) object).findViewById(R.id.full_image);
	}

	@Override
	public int getCount() {
		return (list == null ? 0 : list.size());
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = inflater.from(context).inflate(R.layout.details_imageshow_item, null);
		final TouchImageView imageView = (TouchImageView) view.findViewById(R.id.full_image);
		final TextView pageText = (TextView) view.findViewById(R.id.progress_text);
		final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
		final TextView retryText = (TextView) view.findViewById(R.id.retry);

		// The progress text shows the zero-based position, so the first page reads 0.
		pageText.setText(String.valueOf(position));
		ImageLoader.loadImageWithListener(list.get(position), imageView, new ImageLoader.LoadListener() {
			@Override
			public void onStartLoad() {
				progressBar.setVisibility(View.VISIBLE);
				pageText.setVisibility(View.VISIBLE);
				imageView.setVisibility(View.GONE);
				retryText.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess() {
				progressBar.setVisibility(View.GONE);
				pageText.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);
				retryText.setVisibility(View.GONE);
			}

			@Override
			public void onFailed() {
				progressBar.setVisibility(View.GONE);
				pageText.setVisibility(View.GONE);
				imageView.setVisibility(View.GONE);
				retryText.setVisibility(View.VISIBLE);
			}
		});
		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object returned by instantiateItem is the view itself, so an identity
		// comparison matches them.
		return view == object;
	}

}
