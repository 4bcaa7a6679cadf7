/*
 * Fills one row of a recommended-ship list from a ShipRecommendBean.DataBean: ship name, load
 * capacity, relative update time, idle date with its period, area name, navigating range and an
 * identity badge. The phone icon gets a click listener only when the bean has a phone number. A
 * tap is routed to the activity passed to the constructor, and it does something only if that
 * activity is a ShipRecommendActivity or a MainActivity.
 */
package net.talsatix.consignor.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.ShipRecommendActivity;
import net.talsatix.consignor.utils.FormatUtils;

public class ShipRecommendHolder extends ViewHolder<ShipRecommendBean.DataBean> {
    @Bind(R.id.tvShipName)
    TextView     mTvShipName;
    @Bind(R.id.ivIdentity)
    ImageView    mIvIdentity;
    @Bind(R.id.tvCarry)
    TextView     mTvCarry;

    @Bind(R.id.tvCarryTime)
    TextView     mTvCarryTime;
    @Bind(R.id.tvCarryDate)
    TextView     mTvCarryDate;
    @Bind(R.id.tvCarryPlace)
    TextView     mTvCarryPlace;
    @Bind(R.id.tvNavigatingZone)
    TextView     mTvNavigatingZone;
    @Bind(R.id.iv_callphone)
    ImageView    mIvCallphone;

    /**
     * Host screen used for call handling. Other Activity types are accepted, but then the phone
     * tap does nothing.
     */
    Activity activity;
    public ShipRecommendHolder(Activity activity){
        this.activity=activity;
    }
    @Override
    protected View createItemView(Context context) {
        return View.inflate(context, R.layout.item_shiprecommend,null);
    }

    @Override
    public void bindData(final ShipRecommendBean.DataBean bean) {

        String dst_rangename_list = bean.getdst_rangename_list();
        // A blank range list shows a fixed placeholder text instead of an empty label.
        mTvNavigatingZone.setText(FormatUtils.isBlank(dst_rangename_list)? "不限":dst_rangename_list);
        // Both branches set visibility so that, if this holder is bound again, a badge hidden for
        // one bean does not stay hidden for the next.
        if (bean.getLink_real()!=1)mIvIdentity.setVisibility(View.GONE);
        else    mIvIdentity.setVisibility(View.VISIBLE);

        //船名
        String shipName = bean.getShip_name();
        mTvShipName.setText(shipName);
        mTvShipName.invalidate();
        mTvShipName.requestLayout();

        //载重量
        String carryNumber = bean.getTotal_ton();
        // total_ton must be non-null here. The string "0" clears the label, and any other value
        // gets the ton unit appended, e.g. "500" shows 500 followed by the unit.
        if (!(carryNumber.equals("0")))
            mTvCarry.setText(carryNumber+"吨");
        else
            mTvCarry.setText("");

        //更新时间
        String updateTime = bean.getUpdate_time();
        String carryTime = FormatUtils.relativeTimeAgo(updateTime);
        mTvCarryTime.setText(carryTime);


        //揽货时间
        String carryDate = bean.getNoload_time();
        // With noload_period 3 this gives the formatted day followed by "+3" and the day unit.
        // Unlike the waybill row, the period is appended even when it is 0.
        String carryPeroid="+"+bean.getNoload_period()+"天";
        String carryDateText= FormatUtils.formatDay(carryDate)+carryPeroid;
        mTvCarryDate.setText(carryDateText);

        //揽货地点
        bean.getNoload_addr();
         String no_load_area_name=bean.getNoload_area_name();
         mTvCarryPlace.setText(no_load_area_name);


        final  String linkTel = bean.getLink_tel();
        // linkTel and bean are final so the click listener captures this row's own number and
        // bean.
        if (!FormatUtils.isBlank(linkTel)){
            mIvCallphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The two instanceof checks are independent. Whichever host matches receives
                    // the number, 0 and the bean.
                    if (activity!=null){
                        if (activity instanceof ShipRecommendActivity){
                            ((ShipRecommendActivity) activity).checkAndCall(linkTel,0,bean);
                        }
                        if (activity instanceof MainActivity){
                            ((MainActivity) activity).callPhoneWithBean(linkTel, 0, bean);
                        }
                    }
                }
            });
        } else {
            // Clearing the listener keeps a row with no number from dialing the number of a bean
            // bound earlier to the same holder.
            mIvCallphone.setOnClickListener(null);
        }
    }
}
