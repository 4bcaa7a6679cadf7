/*
 * Builds a footer row in code from a progress bar and a hint text inside an inner layout. The list
 * drives it: setBottomMargin grows the inner layout's bottom margin with the pull-up, setState
 * switches the hint and spinner, and hide and show collapse or restore the row's height.
 * showNoMore and setText replace the state text with a fixed message.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Load-more footer of XListView. Its bottom margin follows the pull-up; the hint shows the state
 * (0 normal, 1 release, 2 loading) or that there is no more to load.
 */
public class XListViewFooter extends LinearLayout {

    /**
     * Holds the spinner and hint; its layout params, not the footer's own, carry the margin and
     * height.
     */
    private final LinearLayout content;
    private final TextView hintView;
    private final ProgressBar progressBar;

    public XListViewFooter(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        int padding = dp(12);
        content.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        LayoutParams progressParams = new LayoutParams(dp(20), dp(20));
        progressParams.rightMargin = dp(8);
        content.addView(progressBar, progressParams);
        hintView = new TextView(context);
        content.addView(hintView);
        // These are LinearLayout.LayoutParams, which every cast below depends on.
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(0);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Any state other than 1 or 2 falls to the normal hint; the spinner shows only while loading.
     */
    public void setState(int state) {
        switch (state) {
            case 1:
                hintView.setText("松开载入更多");
                progressBar.setVisibility(View.GONE);
                break;
            case 2:
                hintView.setText("正在加载...");
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                hintView.setText("查看更多");
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    public void setText(String text) {
        // Hides the spinner so that a plain message never looks like loading.
        progressBar.setVisibility(View.GONE);
        hintView.setText(text);
    }

    public void showNoMore() {
        // Restores the height first, so a hidden footer becomes visible with the message.
        show();
        setText("没有更多了");
    }

    public void setBottomMargin(int height) {
        // Negative heights are ignored, leaving the previous margin in place.
        if (height < 0) return;
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.bottomMargin = height;
        content.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        return ((LayoutParams) content.getLayoutParams()).bottomMargin;
    }

    /**
     * Collapses the footer so a short list shows no footer row.
     */
    public void hide() {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        // Only the inner layout's height is zeroed; the margin set by setBottomMargin is kept.
        lp.height = 0;
        content.setLayoutParams(lp);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        content.setLayoutParams(lp);
    }
}
