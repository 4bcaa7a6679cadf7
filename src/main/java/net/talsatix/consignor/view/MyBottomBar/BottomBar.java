package net.talsatix.consignor.view.MyBottomBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. A tap on a tab selects it and tells the listener the tab and its title.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelected(BottomTab tab, String content);
    }

    private final List<BottomTab> tabs = new ArrayList<>();
    private OnTabSelectListener listener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void addTab(final BottomTab tab) {
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        tabs.clear();
    }

    /**
     * Selects the tab at index and tells the listener, as a tap does.
     */
    public void selectTab(int index) {
        if (index >= 0 && index < tabs.size()) {
            selectTab(tabs.get(index));
        }
    }

    public void selectTab(BottomTab tab) {
        highlight(tab);
        if (listener != null) {
            listener.onTabSelected(tab, tab.getTitle());
        }
    }

    /**
     * Only highlights the tab at index; the listener is not told.
     */
    public void setSelectedTab(int index) {
        if (index >= 0 && index < tabs.size()) {
            highlight(tabs.get(index));
        }
    }

    private void highlight(BottomTab selected) {
        for (BottomTab tab : tabs) {
            tab.setSelected(tab == selected);
        }
    }
}
