/*
 * Renders one reservation made by a ship against the user's goods, with actions to call the ship
 * and to accept or refuse. bindData reads the waybill, its ship and the update and no-load times,
 * and fills the ship name, the carry date range, the place, the navigating zone, the identity
 * badge and the tonnage. It then wires the click listeners and chooses between the options row and
 * the result mark from readOnly and the status. Listeners are rebuilt on every bind, so each one
 * reports the row's current waybill id.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.ReserveAdapter;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.ReserveListBean;
import net.talsatix.consignor.utils.FormatUtils;

public class ReserveListHolder extends ViewHolder<ReserveListBean.DataBean> {

    @Bind(R.id.iv_reserved)
    ImageView mIvReserved;
    @Bind(R.id.tvShipName)
    TextView mTvShipName;
    @Bind(R.id.ivCallPhone)
    ImageView mIvCallPhone;
    @Bind(R.id.tvAccept)
    TextView mTvAccept;
    @Bind(R.id.tvRefuse)
    TextView mTvRefuse;
    @Bind(R.id.ll_options)
    LinearLayout mLlOptions;
    @Bind(R.id.ivIdentity)
    ImageView mIvIdentity;
    @Bind(R.id.tvCarryTime)
    TextView mTvCarryTime;
    @Bind(R.id.tvCarryDate)
    TextView mTvCarryDate;
    @Bind(R.id.tvCarryPlace)
    TextView mTvCarryPlace;
    @Bind(R.id.tvCarry)
    TextView mTvCarry;
    @Bind(R.id.tvNavigatingZone)
    TextView mTvNavigatingZone;

    /**
     * Can be null. The accept and refuse listeners are only attached when it is set.
     */
    ReserveAdapter.ReserveActionListener listener;
    /**
     * Fixed at construction; when true, bindData never shows the options row.
     */
    boolean readOnly;
    String[] shelfTypes = new String[]{"自动棚架", "手动棚架", "雨布"};
    String[] ownerNames = new String[]{"武钢", "重钢", "船检所"};

    public ReserveListHolder(ReserveAdapter.ReserveActionListener cap, boolean readOnly) {
        super();
        listener = cap;
        this.readOnly = readOnly;
    }

    @Override
    protected View createItemView(Context context) {
        return View.inflate(context, R.layout.item_reserveviewer2, null);
    }

    @Override
    public void bindData(ReserveListBean.DataBean reserve) {
        // Declared final so the accept and refuse listeners can capture this row's waybill id.
        final String id = reserve.getWaybill_id();
        ReserveListBean.DataBean.ShipBean ship = reserve.getShip();
        reserve.getGoods();
        String shipName = ship.getShip_name();
        mTvShipName.setText(shipName);
        mTvShipName.invalidate();
        mTvShipName.requestLayout();
        String reserveDateString = reserve.getUpdate_time();
        mTvCarryTime.setText(FormatUtils.relativeTimeAgo(reserveDateString));
        String carryRelativeTime = reserve.getNoload_time();
        String carryPeriod = ship.getNoload_period();
        // A "0" period adds no suffix; "5" gives the formatted day followed by "+5天".
        carryPeriod = carryPeriod.equals("0") ? "" : "+" + carryPeriod + "天";
        mTvCarryDate.setText(FormatUtils.formatDay(carryRelativeTime) + carryPeriod);
        ship.getNoload_addr();
        String carryPlace = reserve.getNoload_area_name();
        mTvCarryPlace.setText(carryPlace);
        // Final so the call-icon listener can capture it. A blank number installs no listener, so
        // a reused row does not dial the previous ship.
        final String linkTel = ship.getLink_tel();
        // A blank number clears the call icon's listener.
        if (!FormatUtils.isBlank(linkTel)) {
            mIvCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onReserveCancel(linkTel);
                }
            });
        } else {
            mIvCallPhone.setOnClickListener(null);
        }
        String navigatingZone = ship.getdst_rangename_list();
        // A blank zone list is shown as 不限.
        navigatingZone = FormatUtils.isBlank(navigatingZone) ? "不限" : navigatingZone;
        mTvNavigatingZone.setText(navigatingZone);
        // The identity badge is visible only when link_real equals 1.
        if (ship.getLink_real() != 1) {
            mIvIdentity.setVisibility(View.GONE);
        } else {
            mIvIdentity.setVisibility(View.VISIBLE);
        }
        String carryString = ship.getTotal_ton();
        // A tonnage of "0" hides the label with INVISIBLE, which keeps its space in the layout;
        // "500" shows "500吨".
        if (!carryString.equals("0")) {
            mTvCarry.setVisibility(View.VISIBLE);
            mTvCarry.setText(ship.getTotal_ton() + "吨");
        } else {
            mTvCarry.setVisibility(View.INVISIBLE);
        }
        if (listener != null) {
            // The listener reads position when clicked, not when bound, and sends the id captured
            // in this bind.
            mTvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onReserveClick(position, id);
                }
            });
            mTvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onReserveAction(position, id);
                }
            });
        }
        // readOnly hides the options and the mark and shows the carry time. Otherwise status 0
        // hides the mark and shows the options, statuses 1 and 2 show the mark and hide the options, and any other
        // status changes neither view.
        if (readOnly) {
            mLlOptions.setVisibility(View.GONE);
            mIvReserved.setVisibility(View.GONE);
            mTvCarryTime.setVisibility(View.VISIBLE);
        } else {
            int status = reserve.getStatus();
            if (status == 0) {
                mIvReserved.setVisibility(View.GONE);
                mLlOptions.setVisibility(View.VISIBLE);
            } else if (status == 1 || status == 2) {
                mIvReserved.setVisibility(View.VISIBLE);
                mLlOptions.setVisibility(View.GONE);
                // Status 1 shows the ivaccept drawable and status 2 shows ivrefuse. The drawable
                // is set on every bind, so a reused row shows the right mark.
                if (status == 1)
                    mIvReserved.setImageDrawable(context.getResources().getDrawable(R.drawable.ivaccept));
                else
                    mIvReserved.setImageDrawable(context.getResources().getDrawable(R.drawable.ivrefuse));
            }
        }
    }
}
