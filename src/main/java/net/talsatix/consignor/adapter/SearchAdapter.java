/*
 * Shows search-history keywords as a list followed by one clear-history footer row, with no footer
 * at all when the history is empty. History lives in searchHistory and changes only through
 * addHistory and clearHistory, and both notify the list. Taps on a keyword or on the footer go to
 * the SearchListener given at construction.
 */
package net.talsatix.consignor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.SearchBean;

/**
 * 历史记录适配器
 */

public class SearchAdapter extends BaseAdapter {

    SearchListener listener;

    List<SearchBean> searchHistory = new ArrayList<>();

    public SearchAdapter(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // There are two row types: 0 for a keyword row and 1 for the clear footer.
        return 2;
    }

    @Override
    public int getCount() {
        // One extra slot is added for the footer. For 3 entries this returns 4: positions 0 to 2
        // are keywords and position 3 is the footer.
        if (searchHistory.size() != 0) {
            return searchHistory.size() + 1;
        }
        return 0;
    }

    public void addHistory(List<SearchBean> history) {
        searchHistory.addAll(history);
        notifyDataSetChanged();
    }

    public void clearHistory() {
        searchHistory.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size, one past the last entry. Every other position falls back
        // to BaseAdapter's default type 0.
        if (position == searchHistory.size()) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are inflated only when no convertView is given. History rows are bound to their
        // current entry on every call, including recycled ones.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case 0:
                    convertView = View.inflate(parent.getContext(), R.layout.item_search_normal, null);
                    break;
                case 1:
                    convertView = View.inflate(parent.getContext(), R.layout.item_search_end, null);
                    // This listener is set once, at inflation. ListView recycles views per view
                    // type, so a footer view is only ever reused as a footer and the listener
                    // stays valid.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onClearHistory();
                        }
                    });
                    break;
            }
        }
        if (getItemViewType(position) == 0) {
            final TextView tv = ((TextView) convertView.findViewById(R.id.tv));
            final String keyword = searchHistory.get(position).getStrSearch();
            tv.setText(keyword);
            // The listener is replaced on every bind so that a recycled row reports its new
            // keyword, not the one it showed first.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHistoryClick(keyword);
                }
            });
        }
        return convertView;
    }

    public interface SearchListener {

        //清空监听
        void onClearHistory();

        //历史记录点击事件
        void onHistoryClick(String keyword);
    }
}
