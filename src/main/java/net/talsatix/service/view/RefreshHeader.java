/*
 * Supplies the LRecyclerView lists with a fixed header: a small indeterminate spinner followed by
 * a text, centred with vertical padding. It has no pull or state handling of its own;
 * getHeaderView returns the layout itself.
 */
package net.talsatix.service.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

/**
 * The pull-to-refresh header of the LRecyclerView lists: a small spinner and "正在刷新...".
 */
public class RefreshHeader extends LinearLayout implements IRefreshHeader {

    public RefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp in pixels, e.g. 24 px at density 2; it is used for the vertical padding and the
        // gap after the spinner.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        TextView textView = new TextView(context);
        textView.setText("正在刷新...");
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
    }

    @Override
    public View getHeaderView() {
        // The layout itself is the header view the list shows.
        return this;
    }
}
