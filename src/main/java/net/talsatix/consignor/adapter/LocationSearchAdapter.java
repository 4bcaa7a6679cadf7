/*
 * Shows ship location search results followed by one extra end row, and sends taps to the
 * LocationClickListener. setLocations replaces the results and refreshes the list. getCount,
 * getItemViewType and getView all treat the position just past the last result as the end row.
 * Tapping that row calls onEndClick instead of onLocationClick.
 */
package net.talsatix.consignor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.SearchShipLocationBean;

public class LocationSearchAdapter extends BaseAdapter {
    List<SearchShipLocationBean> locations = new ArrayList<>();
    LocationClickListener listener;

    public LocationSearchAdapter(LocationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        int count = locations.size();
        // An empty list shows no rows at all, not even the end row. Otherwise one row is added, so
        // 3 results give a count of 4.
        return count == 0 ? 0 : count + 1;
    }


    public void setLocations(List<SearchShipLocationBean> locations) {
        this.locations.clear();
        this.locations.addAll(locations);
        notifyDataSetChanged();
    }

    public void clearLocations() {
        this.locations.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 results, position 3 is the end row and gets type 1. Positions 0 to 2 fall through
        // to the default type, 0.
        if (position == locations.size()) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getViewTypeCount() {
        // There are two types, normal result and end row, so the list recycles each kind
        // separately, although getView inflates a new view every time anyway.
        return 2;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if (getItemViewType(position) == 0) {
            // 普通项
            view = View.inflate(parent.getContext(), R.layout.item_search_normal, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            final String strSearch = locations.get(position).getStrSearch();
            final String mmsi = locations.get(position).getMmsi();
            tv.setText(strSearch);
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the search text and the MMSI of the tapped result.
                    listener.onLocationClick(strSearch, mmsi);
                }
            });
        } else {
            // 末尾项
            view = View.inflate(parent.getContext(), R.layout.item_search_end, null);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onEndClick();
                }
            });
        }
        return view;
    }

    public interface LocationClickListener {
        void onLocationClick(String area, String code);

        /**
         * 点击选择
         */
        void onEndClick();
    }
}
