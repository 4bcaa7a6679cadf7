package noship.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" menu of a list row: a dropdown of text items. A tap closes the menu and reports the
 * item's position and text.
 */
public class ListPopupMenu extends PopupWindow implements AdapterView.OnItemClickListener {

    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final OnMenuItemClickListener listener;

    public ListPopupMenu(Context context, OnMenuItemClickListener listener) {
        super(context);
        this.listener = listener;
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        // The menu is as wide as a third of the screen, so it fits beside a row's buttons.
        setWidth(context.getResources().getDisplayMetrics().widthPixels / 3);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (listener != null) {
            listener.onMenuItemClick(position, items.get(position));
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, String text);
    }
}
