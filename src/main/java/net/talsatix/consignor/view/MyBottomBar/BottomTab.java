package net.talsatix.consignor.view.MyBottomBar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One cell of the bottom bar: an icon of iconSize dp over its title. The selected cell shows the
 * selected icon and a highlighted title.
 */
public class BottomTab extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF057DFF;
    private static final int COLOR_NORMAL = 0xFF999999;

    private final String title;
    private final int selectedIcon;
    private final int normalIcon;
    private final ImageView iconView;
    private final TextView titleView;

    public BottomTab(Context context, String title, int selectedIcon, int normalIcon, int iconSize) {
        super(context);
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.normalIcon = normalIcon;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        int size = dp(iconSize / 2f);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(iconView, new LayoutParams(size, size));

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        setSelected(false);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // setSelected also runs from View's constructor, before the children exist.
        if (iconView == null) return;
        iconView.setImageResource(selected ? selectedIcon : normalIcon);
        titleView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    /**
     * Lifts the tab above the bar, for the bar's bigger middle tab.
     */
    public void setRaised() {
        setClipChildren(false);
        setTranslationY(-dp(12));
    }
}
