/*
 * Lists area search results as tappable rows and reports the tapped area's code and pcode to the
 * AreaClickListener given at construction.
 */
package net.talsatix.consignor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.Area;

// 支持搜地区的下拉框 的适配器
public class AreaSearchAdapter extends BaseAdapter {

    List<Area> areas = new ArrayList<>();
    AreaClickListener listener;


    /**
     * Appends to the current results without clearing them or removing duplicates; call clearAreas
     * first to replace them.
     */
    public void addAreas(List<Area> areas) {
        this.areas.addAll(areas);
        notifyDataSetChanged();
    }

    public void clearAreas() {
        this.areas.clear();
        notifyDataSetChanged();
    }

    public AreaSearchAdapter(AreaClickListener listener) {
        this.listener = listener;

    }

    @Override
    public int getCount() {
        return areas.size();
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
        // A fresh row is inflated on every call, so convertView is never reused.
        View view = View.inflate(parent.getContext(), R.layout.item_search_normal, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);

        final Area area = areas.get(position);
        final String areaName = area.getName();
        final String areaCode = area.getPcode();
        tv.setText(areaName);
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first argument is the area's code and the second its pcode, though the
                // interface names them area and code.
                listener.onAreaClick(area.getCode(), areaCode);
            }
        });
        return view;
    }

    public interface AreaClickListener {
        void onAreaClick(String area, String code);
    }
}
