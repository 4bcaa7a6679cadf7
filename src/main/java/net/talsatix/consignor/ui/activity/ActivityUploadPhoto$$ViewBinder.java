/*
 * Wires the upload-photo screen's views. It finds the photo image and the submit button in the
 * source and stores them in the target's fields. Clicks on both go to the target's single onClick,
 * which switches on the view id. unbind clears the two fields so the screen no longer holds the
 * views.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ActivityUploadPhoto$$ViewBinder<T extends ActivityUploadPhoto> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.ivPhoto, "field 'mivPhoto' and method 'onClick'");
		target.mivPhoto = finder.castView(view, R.id.ivPhoto, "field 'mivPhoto'");
		// DebouncingOnClickListener filters out rapid repeat taps before they reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mbtnSubmit' and method 'onClick'");
		target.mbtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mbtnSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		target.mivPhoto = null;
		target.mbtnSubmit = null;
	}
}
