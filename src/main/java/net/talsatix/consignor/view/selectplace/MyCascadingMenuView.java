/*
 * Lets the user pick a province, a city and a district from three linked lists built from
 * locationData. Choosing a province rebuilds the city list and fills the district list from that
 * province's first city. Choosing a city rebuilds only the district list, and choosing a district
 * sends that area to selectListener. provinceIndex is state shared between the province handler
 * and getDistrictAreas, so it must be updated before any district lookup. loadHistory fills a
 * second area with up to four recent picks, which also go to selectListener when tapped.
 */
package net.talsatix.consignor.view.selectplace;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.AreaChooseAdapter;
import net.talsatix.consignor.bean.Area;
import net.talsatix.consignor.bean.Update_location_result.Data;
import net.talsatix.consignor.bean.Update_location_result.Sub_areas;
import net.talsatix.consignor.bean.Update_location_result.Sub_areas_2;
import net.talsatix.consignor.database.AreaQuery;
import net.talsatix.consignor.utils.DisplayUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.FlowLayout;
import net.talsatix.consignor.watcher.AreaListener;
import com.b.a.b_2;

/**
 * 类描述：自定义选择地区View
 */
public class MyCascadingMenuView  extends LinearLayout {

    private static final String TAG=MyCascadingMenuView.class.getSimpleName();
    // 省级地区
    private ArrayList<Area> provinces;
    private AreaChooseAdapter provinceAdapter;// 为listview提供数据的适配器

    /**
     * The click handlers replace these references with new lists and then hand the new list to the
     * adapter through setAreasAndSelect.
     */
    private ArrayList<Area> cityAreas= new ArrayList<Area>();
    private AreaChooseAdapter cityAdapter;

    private ArrayList<Area> districtAreas = new ArrayList<Area>();
    private AreaChooseAdapter districtAdapter;
    private AreaQuery dataHelper;

    /**
     * Only provinceIndex changes after setup; cityIndex and districtIndex stay 0 and only pick the
     * first lists and the first scroll positions.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;

    private Context context;
    private ListView provinceList;
    private ListView cityList;
    private ListView districtList;
    private LinearLayout historyLayout;
    private FlowLayout historyLayout2;
    private AreaListener selectListener;
    private List<Data> locationData;


    /**
     * This constructor creates the AreaQuery helper but gets no provinces or locationData; the
     * other constructor does the reverse.
     */
    public MyCascadingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        dataHelper = new AreaQuery(context);
        initViews(context);
    }

    public MyCascadingMenuView(Context context, ArrayList<Area> provinces, List<Data> locationData, OnClickListener onClickListener) {
        super(context);
        this.provinces = provinces;
        this.locationData=locationData;
        this.context = context;

        // The listener passed in, such as the popup, gets clicks on the whole view.
        setOnClickListener(onClickListener);

        initViews(context);
    }

    @SuppressWarnings("deprecation")
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.view_region, this, true);

        //历史地区的布局
        historyLayout= (LinearLayout) findViewById(R.id.ll_history_container);
        historyLayout2= (FlowLayout) findViewById(R.id.fl_history);
        // loadHistory also shows at most four entries.
        historyLayout2.setNum(4);

        //省级布局
        provinceList=(ListView)findViewById(R.id.listView);
        //市级布局
        cityList=(ListView)findViewById(R.id.listView2);
        //县级布局
        districtList=(ListView)findViewById(R.id.listView3);

        //省级适配器
        provinceAdapter = new AreaChooseAdapter(context, provinces, R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector, 1);
        provinceAdapter.setTextSize(15);
        provinceAdapter.setAreasAndSelect(provinceIndex,provinces);
        provinceList.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new AreaChooseAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(View view, int pos) {
                // This must come before getDistrictAreas, which looks up the province through this
                // field and not through a parameter.
                provinceIndex = pos;
                cityAreas.clear();
                cityAreas=getCityAreas(pos);
                if (cityAreas!=null){
                    Log.i("wer",cityAreas.size()+"");
                }
                cityAdapter.notifyDataSetChanged();
                // Selecting city 0 matches the districts loaded below with getDistrictAreas(0).
                cityAdapter.setAreasAndSelect(0, cityAreas);


                districtAreas.clear();
                // getDistrictAreas reads sub-area 0 of the province, so it runs only when the
                // province has at least one city.
                if (cityAreas.size() > 0) {
                    districtAreas=getDistrictAreas(0);
                }


                // With no cities, both lower lists are emptied and redrawn; otherwise the first
                // city's districts are shown, with the first entry selected.
                if (cityAreas.size() == 0) {
                    cityAreas.clear();
                    districtAreas.clear();
                    districtAdapter.notifyDataSetChanged();
                    cityAdapter.notifyDataSetChanged();
                } else {
                    districtAdapter.notifyDataSetChanged();
                    districtAdapter.setAreasAndSelect(0, districtAreas);
                }
            }
        });

        //市级适配器
        cityAreas=getCityAreas(provinceIndex);
        // Assumes the first province has at least one city.
        Log.i("wer",cityAreas.get(cityIndex).toString());
        districtAreas=getDistrictAreas(cityIndex);

        cityAdapter = new AreaChooseAdapter(context, cityAreas, R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector, 2);
        cityAdapter.setTextSize(15);
        cityAdapter.setAreasAndSelect(cityIndex,cityAreas);
        cityList.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new AreaChooseAdapter.ItemSelectListener() {

            @Override
            public void onItemSelected(View view, int pos) {

                // Districts are looked up under the province stored in provinceIndex and at the
                // clicked city's position.
                districtAreas.clear();
                districtAreas=getDistrictAreas(pos);

                districtAdapter.notifyDataSetChanged();
                districtAdapter.setAreasAndSelect(0, districtAreas);

            }
        });

        //县级适配器
        districtAreas=getDistrictAreas(cityIndex);
        districtAdapter = new AreaChooseAdapter(context, districtAreas, R.drawable.choose_item_right, R.drawable.choose_plate_item_selector, 3);
        districtAdapter.setTextSize(15);
        districtAdapter.setAreasAndSelect(districtIndex,districtAreas);
        districtList.setAdapter(districtAdapter);
        districtAdapter.setOnItemClickListener(new AreaChooseAdapter.ItemSelectListener() {

            @Override
            public void onItemSelected(View view, int pos) {
                // Only this level reports out; the item may be the "不限" entry that
                // getDistrictAreas puts first for the whole city.
                Area item = districtAreas.get(pos);
                if (null != selectListener) {
                    selectListener.onAreaSelected(item);
                }
                Log.e(TAG, item.toString());
            }
        });

        refreshSelection();
    }

    /**
     * 根据省级选择位置获取市级的地点
     * */
    public ArrayList<Area> getCityAreas(int pos){
        // Each city of province pos becomes an Area with its id as a string code and its name; the
        // city's own sub-areas are not copied.
        ArrayList<Area> areas=new ArrayList<>();
        Data data=this.locationData.get(pos);
        for (int i = 0; i <data.getSub_area().size(); i++) {
            Sub_areas sub_areas2=data.getSub_area().get(i);
            Area area=new Area();
            area.setCode(sub_areas2.getArea_id()+"");
            area.setName(sub_areas2.getArea_name());
            areas.add(area);
        }

        // An empty result also empties the current city and district lists and redraws both
        // adapters.
        if (areas.size() == 0) {
            cityAreas.clear();
            districtAreas.clear();
            districtAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
        }
        return areas;
    }

    /**
     * 根据市级选择位置获取县级的地点
     * */
    public ArrayList<Area> getDistrictAreas(int pos){

        ArrayList<Area> areas=new ArrayList<>();
        // The province comes from provinceIndex, so pos indexes the cities of the province picked
        // last.
        Sub_areas sub_areas2=locationData.get(provinceIndex).getSub_area().get(pos);
        List<Sub_areas_2> sub_areas_2=sub_areas2.getSub_area();

        // A city with no sub-area list gives a single "不限" entry with code "0" and pcode "全国".
        if (sub_areas_2==null){
           Area area1 = new Area();
           area1.setCode(0 + "");
            area1.setName("不限");
            area1.setPcode("全国");
            areas.add(area1);
            return areas;
        }
        // Starting at -1 puts one "不限" entry first for the whole city, followed by one entry per
        // district.
        for (int i = -1; i <sub_areas_2.size(); i++) {
            Area area=new Area();
            if (i == -1) {
                // For an integer id such as 110105, dividing by 100 and multiplying back drops the
                // last two digits, giving code "110100".
                area.setCode(sub_areas2.getArea_id() / 100 * 100 +"");
                area.setName("不限");
                area.setPcode(sub_areas2.getArea_name());
                areas.add(area);
            }else{
            Sub_areas_2 sub_areas_23=sub_areas_2.get(i);
                area.setCode(sub_areas_23.getArea_id()+"");
                area.setName(sub_areas_23.getArea_name());
                // District entries use their own name as pcode, while the "不限" entry uses the city
                // name.
                area.setPcode(sub_areas_23.getArea_name());
                areas.add(area);
            }
        }

        return areas;
    }
    /**
     * Called at the end of initViews.
     */
    public void refreshSelection() {
        provinceList.setSelection(provinceIndex);// 将指定位置的项放置在列表顶部
        cityList.setSelection(cityIndex);
        districtList.setSelection(districtIndex);
    }

    public void setCascadingMenuViewOnSelectListener(AreaListener l) {
        this.selectListener= l;
    }

    /**
     * 加载历史地区的操作
     * */
    public void loadHistory(){
         /*历史地区的显示*/
        historyLayout2.removeAllViews();
        // Old items are removed first so repeated calls don't stack up; the block is shown here
        // and hidden again below if an entry has no name.
        historyLayout.setVisibility(VISIBLE);
        String array[] = FormatUtils.getSearchHistory();
        int padding = DisplayUtils.dpToPx(getContext(), 5);
        // Takes at most the first four entries that FormatUtils.getSearchHistory() returns.
        for(int i = 0 ,length = array.length > 4 ? 4 : array
                .length; i < length; i++) {
            String history = array[i];
            // An entry is read as "code>name>pcode"; with fewer than three parts the Area gets no
            // name.
            String item[] = history.split(">");
            int size = item.length;
            final Area area = new Area();
            if(size >= 3) {
                area.setCode(item[0]);
                area.setName(item[1]);
                area.setPcode(item[2]);
            }
            // The first entry with no name hides the whole history block and ends the loop, and
            // items added before it stay inside the hidden layout.
            if(TextUtils.isEmpty(area.getName())) {
                historyLayout.setVisibility(GONE);
                return;
            }
            TextView historyItem = new TextView(getContext());
            historyItem.setText(area.getName());
            historyItem.setPadding(padding, padding, padding, padding);
            @SuppressWarnings("deprecation")
            ColorStateList textColor = getResources().getColorStateList(
                    R.color.history_text_selector);
            historyItem.setTextColor(textColor);
            historyItem.setGravity(Gravity.CENTER);
            historyItem.setSelected(false);
            historyItem.setBackgroundColor(getResources().getColor(R.color.colorBackGround));
            historyLayout2.addView(historyItem);

            // A tap reports this stored area along the same listener path as a district pick, so
            // the popup's forwarder also closes the popup.
            historyItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if(selectListener != null) {
                        selectListener.onAreaSelected(area);
                        b_2.a(getContext(), "22600");
                    }
                }
            });
        }
    }

}
