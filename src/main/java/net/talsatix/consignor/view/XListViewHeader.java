/*
 * Builds a header in code whose outer container starts at zero height and is stretched by
 * setVisiableHeight as the user pulls, while a fixed 60dp content block sits at its bottom.
 * setState changes the hint text and spinner and skips repeats. The time line keeps no field and
 * is left to be set through its resource id.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.talsatix.consignor.R;

/**
 * Pull-to-refresh header of XListView. Its visible height follows the pull; the content shows a
 * hint for the state (0 pull, 1 release, 2 refreshing) and the last refresh time.
 */
public class XListViewHeader extends LinearLayout {

    /**
     * The part whose height changes; its bottom gravity keeps the content against the bottom edge,
     * so the lower part appears first as the header grows.
     */
    private final LinearLayout container;
    private final TextView hintView;
    private final ProgressBar progressBar;
    /**
     * -1 matches no state, so the constructor's setState(0) is not skipped.
     */
    private int state = -1;

    public XListViewHeader(Context context) {
        super(context);
        int height = dp(60);
        container = new LinearLayout(context);
        container.setGravity(Gravity.BOTTOM);

        RelativeLayout content = new RelativeLayout(context);
        content.setId(R.id.xlistview_header_content);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        // The progress bar's LEFT_OF rule needs this id.
        texts.setId(View.generateViewId());
        hintView = new TextView(context);
        TextView timeView = new TextView(context);
        timeView.setId(R.id.xlistview_header_time);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texts.addView(hintView);
        texts.addView(timeView);
        RelativeLayout.LayoutParams textsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.addView(texts, textsParams);

        progressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(dp(24), dp(24));
        progressParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Places the spinner just left of the centred texts instead of at the left edge.
        progressParams.addRule(RelativeLayout.LEFT_OF, texts.getId());
        progressParams.rightMargin = dp(12);
        content.addView(progressBar, progressParams);

        // The content keeps its full 60dp height; only the container's height follows the pull.
        container.addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Collapsed until pulled.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);
        setState(0);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setState(int state) {
        // A call with the current state does nothing, so the pull handler can call this on every
        // move.
        if (state == this.state) return;
        switch (state) {
            case 1:
                hintView.setText("松开刷新数据");
                // INVISIBLE rather than GONE keeps the spinner's slot in the layout.
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case 2:
                hintView.setText("正在加载...");
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                hintView.setText("下拉刷新");
                progressBar.setVisibility(View.INVISIBLE);
                break;
        }
        this.state = state;
    }

    public void setVisiableHeight(int height) {
        // Negative heights, such as from an overshooting pull, collapse the header instead of
        // being applied.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        // Reads the requested height from the layout params, which can differ from the drawn
        // height until the next layout pass.
        return container.getLayoutParams().height;
    }
}
