/*
 * Shows ship search results as rows of name, MMSI and IMO, filling blank values with "-". Tapping
 * a row reports its shown MMSI and name to the ShipClickListener. setShips replaces the results
 * and clearShips empties them, and each refreshes the list.
 */
package net.talsatix.consignor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.SearchShipBean;

public class ShipSearchAdapter extends BaseAdapter {
    List<SearchShipBean.DataBean> ships = new ArrayList<>();
    ShipClickListener listener;

    public ShipSearchAdapter(ShipClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return ships.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    public void setShips(List<SearchShipBean.DataBean> ships) {
        this.ships.clear();
        this.ships.addAll(ships);
        notifyDataSetChanged();
    }

    public void clearShips() {
        this.ships.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_ship, parent, false);
        TextView tvShipName = (TextView) view.findViewById(R.id.tv_shipname);
        TextView tvMmsi = (TextView) view.findViewById(R.id.tv_mmsi);
        TextView tvImo = (TextView) view.findViewById(R.id.tv_imo);

        //显示第position个item内容
        SearchShipBean.DataBean item = ships.get(position);
        String shipName = item.cn_ship_name;

        // The name falls back from cn_ship_name to ship_name to "-". For example, an empty
        // cn_ship_name with ship_name ABC shows ABC, and if both are empty the row shows "-".
        if (TextUtils.isEmpty(shipName)) {
            shipName = item.ship_name;
        }
        if (TextUtils.isEmpty(shipName)) {
            shipName = "-";
        }

        tvShipName.setText(shipName);
        String mmsi = item.mmsi;

        // An empty or "0" MMSI or IMO is shown as "-", so an MMSI of "0" reads MMSI:-.
        if (TextUtils.isEmpty(mmsi) || "0".equals(mmsi)) {
            mmsi = "-";
        }

        tvMmsi.setText("MMSI:" + mmsi);

        String no = item.imo_no;

        if (TextUtils.isEmpty(no) || "0".equals(no)) {
            no = "-";
        }

        tvImo.setText("IMO:" + no);
        // The listener gets the displayed values. A ship without an MMSI is therefore reported
        // with "-" rather than an empty string or "0", and its name may be "-" as well.
        final String clickMmsi = mmsi;
        final String clickName = shipName;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShipClick(clickMmsi, clickName);
            }
        });
        return view;
    }


    public interface ShipClickListener {
        /**
         * @param mmsi     该选中船只的mmsi
         * @param shipName 船名
         */
        void onShipClick(String mmsi, String shipName);
    }
}
