/*
 * Shows a list of areas to pick one from, and highlights the row whose name equals the stored
 * selected name. The constructor loads the indicator drawable and builds one shared click
 * listener. getView binds each row, stores the row's position as its tag and attaches that
 * listener. A click reads the tag back and records the new selection through setSelectedPosition,
 * which refreshes every row. It then reports the position to the ItemSelectListener. The style
 * passed in chooses between an indicator mark, a plain highlight and a gray highlight.
 */
package net.talsatix.consignor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.Area;

/**
 * 地区显示 适配器
 */
public class AreaChooseAdapter extends BaseAdapter {
    private Context context;
    private List<Area> areas;
    /**
     * Kept alongside selectedName, but getView decides highlighting only by comparing names, so
     * two areas with the same name are both highlighted.
     */
    private int selectedPosition = -1;// 选中的位置
    private String selectedName = "";// 选中的地区

    private ItemSelectListener selectionListener;
    private Drawable indicatorDrawable;
    private int extraRes;
    /**
     * Compared with the three style constants below. 1 shows the left indicator on the selected
     * row. 3 keeps its background white and its text gray. Any other value, such as 2, gives the
     * light blue background and primary text color without an indicator.
     */
    private int displayStyle = -1;
    private int indicatorStyle = 1; // 左边是否显示指示标签
    private int plainStyle = 2;
    private int grayStyle = 3; // 颜色变灰
    /**
     * Stays 0 until setTextSize is called; getView applies it in sp on every bind.
     */
    private float textSize;

    public AreaChooseAdapter(Context context, List<Area> areas, int indicatorRes, int extraRes, int style) {
        this.context = context;
        this.areas = areas;
        this.indicatorDrawable = this.context.getResources().getDrawable(indicatorRes);
        this.extraRes = extraRes;
        this.displayStyle = style;
        initClickListener();
    }

    // 初始化点击事件
    private void initClickListener() {
        itemClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The tag is the position written in getView. The text color set next is replaced
                // once notifyDataSetChanged, called from setSelectedPosition, rebinds the row.
                selectedPosition = (Integer) view.getTag();
                TextView tv = (TextView) view.findViewById(R.id.tvSelect);
                tv.setTextColor(Color.parseColor("#3DA4E4"));
                setSelectedPosition(selectedPosition);

                if (selectionListener != null) {
                    selectionListener.onItemSelected(view, selectedPosition);
                }
            }
        };
    }

    /**
     * 设置选择的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // A null list or a position past the end is ignored, and the previous selection is kept.
        if (areas == null || selectedPosition >= areas.size()) {
            return;
        }
        this.selectedPosition = selectedPosition;
        this.selectedName = areas.get(selectedPosition).getName();
        notifyDataSetChanged();
    }

    /**
     * 设置显示的地区，以及默认选择的地区
     */
    public void setAreasAndSelect(int selectedPosition, ArrayList<Area> areas) {
        // notifyDataSetChanged is not called here, so rows show the new list and selection only
        // after the next refresh. If the position is out of range, the old selectedName is kept.
        this.selectedPosition = selectedPosition;
        this.areas = areas;
        if (areas != null && selectedPosition < areas.size()) {
            this.selectedName = areas.get(selectedPosition).getName();
        }
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.choose_item, parent, false);
        }

        convertView.setTag(position);// 保存位置信息

        TextView tv = (TextView) convertView.findViewById(R.id.tvSelect);
        View indicator = convertView.findViewById(R.id.ivIndicator);

        String areaName = "";
        if (areas != null && position < areas.size()) {
            areaName = areas.get(position).getName();
        }
        // Any name containing 不限 is shown as just 不限, while the highlight test below still
        // compares the full name.
        if (areaName.contains("不限"))
            tv.setText("不限");
        else
            tv.setText(areaName);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // 设置选中的item的样式
        if (selectedName != null && selectedName.equals(areaName)) {
            // 设置背景颜色
            if (displayStyle != grayStyle)
                convertView.setBackgroundColor(Color.parseColor("#F2F9FF"));
            else
                convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            // 左边有指示标签
            if (displayStyle == indicatorStyle)
                indicator.setVisibility(View.VISIBLE);
            // 设置字体颜色
            if (displayStyle == grayStyle)
                tv.setTextColor(Color.parseColor("#999999"));
            else
                tv.setTextColor(tv.getResources().getColor(R.color.colorPrimary));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            tv.setTextColor(Color.parseColor("#999999"));
            indicator.setVisibility(View.GONE);
        }

        tv.setPadding(0, 0, 0, 0);

        convertView.setOnClickListener(itemClickListener);
        return convertView;
    }

    private View.OnClickListener itemClickListener;

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public interface ItemSelectListener {
        void onItemSelected(View view, int position);
    }
}
