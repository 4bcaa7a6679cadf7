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
 * Search-suggestion dropdown shown under a search box. The caller supplies the rows, including
 * its own "无匹配结果" placeholder; a tap reports the row and closes the dropdown.
 */
public class HistoryPopupMenu extends PopupWindow implements AdapterView.OnItemClickListener {

    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final OnMenuClickListener listener;

    public HistoryPopupMenu(Context context, OnMenuClickListener listener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        // Not focusable, so the search box keeps the keyboard while suggestions are shown.
        setFocusable(false);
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
            listener.onListMenuClick(position, items.get(position));
        }
    }

    public interface OnMenuClickListener {
        void onListMenuClick(int position, String text);
    }
}
