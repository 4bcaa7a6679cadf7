/*
 * Looks up each of the six views the activity binds, stores it in the matching field and sends its
 * clicks to the activity's single onClick, which dispatches on the view id. bind needs the layout
 * already set, because findRequiredView searches the inflated hierarchy; unbind clears the same
 * six fields.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class PhotoSelectActivity$$ViewBinder<T extends net
	.talsatix.consignor.ui.activity.PhotoSelectActivity>
	implements ButterKnife.ViewBinder<T>

{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source
	)
	{
		// One local is reused for every lookup: each block finds the view, casts it into its
		// field, then attaches the listener to that same view.
		View view;
		// The text names the field and method only for the error raised when the id is absent from
		// the layout.
		view = finder.findRequiredView(source, R.id.btnTakePhoto, "field 'mBtnTakePhoto' " +
			"and " +
			"method 'onClick'");
		target.mBtnTakePhoto = finder.castView(view, R.id.btnTakePhoto, "field " +
			"'mBtnTakePhoto'");
		// The debouncing listener ignores repeat clicks posted in the same frame, so a fast double
		// tap reaches onClick once.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()

		{
			@Override
			public void doClick(View view
			)

			{
				target.onClick(view);
			}
		});

		view = finder.findRequiredView(source, R.id.btnPickPhoto, "field 'mBtnPickPhoto' " +
			"and " +
			"method 'onClick'");
		target.mBtnPickPhoto = finder.castView(view, R.id.btnPickPhoto, "field " +
			"'mBtnPickPhoto'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()

		{
			@Override
			public void doClick(View view
			)

			{
				target.onClick(view);
			}
		});

		view = finder.findRequiredView(source, R.id.btnReUpload, "field 'mBtnReUpload' and " +
			"method 'onClick'");
		target.mBtnReUpload = finder.castView(view, R.id.btnReUpload, "field " +
			"'mBtnReUpload'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()

		{
			@Override
			public void doClick(View view
			)

			{
				target.onClick(view);
			}
		});

		view = finder.findRequiredView(source, R.id.btnDelPhoto, "field 'mBtnDelPhoto' and " +
			"method 'onClick'");
		target.mBtnDelPhoto = finder.castView(view, R.id.btnDelPhoto, "field " +
			"'mBtnDelPhoto'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()

		{
			@Override
			public void doClick(View view
			)

			{
				target.onClick(view);
			}
		});

		view = finder.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and " +
			"method 'onClick'");
		target.mBtnCancel = finder.castView(view, R.id.btnCancel, "field 'mBtnCancel'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()

		{
			@Override
			public void doClick(View view
			)

			{
				target.onClick(view);
			}
		});

		// The root layout is bound too, so a tap on the panel itself is consumed and shows the
		// hint instead of reaching the activity's onTouchEvent, which closes the screen.
		view = finder.findRequiredView(source, R.id.llPopLayout, "field 'mLlPopLayout' and " +
			"method 'onClick'");
		target.mLlPopLayout = finder.castView(view, R.id.llPopLayout, "field " +
			"'mLlPopLayout'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()

		{
			@Override
			public void doClick(View view
			)

			{
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind(T target
	)

	{
		// Only the fields are cleared; the click listeners stay on the views and still reference
		// target.
		target.mBtnTakePhoto = null;
		target.mBtnPickPhoto = null;
		target.mBtnReUpload = null;
		target.mBtnDelPhoto = null;
		target.mBtnCancel = null;
		target.mLlPopLayout = null;
	}
}
