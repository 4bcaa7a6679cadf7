/*
 * Shows a fixed about page inflated from a layout, with a back control, and makes paired b_2 calls
 * keyed 47300 each time the screen resumes and pauses.
 */
package net.talsatix.consignor.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.b.a.b_2;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;

/**
 * 关于我们
 *
 */

public class AboutUsActivity extends BaseActivity
{

	@Override
	protected View createContentView()
	{
		return LayoutInflater.from(this).inflate(R.layout.activity_about_us, null);
	}

	@Override
	protected void initViews()
	{

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The same key 47300 is passed again in onPause, so the resume and pause calls stay
		// matched.
		b_2.a("47300");
		b_2.b(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		b_2.b("47300");
		b_2.a(this);
	}

	@Override
	protected String onClearHistory() {
		return "关于我们";
	}
	@Override
	public boolean isShowBack() {
		return true;
	}
}
