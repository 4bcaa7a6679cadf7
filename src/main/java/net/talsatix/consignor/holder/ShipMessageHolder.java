/*
 * Renders one ship notice row from a ShipDataBean. createItemView inflates the row layout, and the
 * @Bind fields must be attached to that layout before bindData runs. bindData then fills the time,
 * date, title and content. The title is picked from the bean's numeric type, and a tap on the
 * detail area hands the bean's MMSI to the listener given at construction.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.ShipDataBean;
import net.talsatix.consignor.utils.FormatUtils;

public class ShipMessageHolder extends ViewHolder<ShipDataBean> {
    @Bind(R.id.tvTime)
    TextView mTvTime;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvDate)
    TextView mTvDate;
    @Bind(R.id.tvContent)
    TextView mTvContent;
    @Bind(R.id.lldetail)
    LinearLayout mLldetail;
    /**
     * Receives the MMSI of whichever row is tapped. It must be non-null by the time any row's
     * detail area is clicked.
     */
    OnMmsiClickListener listener;
    public ShipMessageHolder(OnMmsiClickListener listener){
        this.listener=listener;
    }
    @Override
    protected View createItemView(Context context) {
        return View.inflate(context, R.layout.item_ship_message, null);
    }

    @Override
    public void bindData(final ShipDataBean bean) {
        bean.toString();
        mTvTime.setText(FormatUtils.formatMinuteTime(bean.getAdd_time()));
        mTvDate.setText(FormatUtils.formatDay(bean.getAdd_time()));
        // The type must be a decimal integer string, or parseInt throws NumberFormatException.
        // Values outside 1 to 5 match no case and leave the title empty, e.g. type "6" shows a
        // blank title.
        int x=Integer.parseInt(bean.getType());
        String title="";
       switch (x){
           case 1:
               title="关键节点通知";break;
           case 2:title="到港通知";break;
           case 3:title="自定义区域通知";break;
           case 4:title="过闸计划通知";break;
           case 5:title="天气情况通知";break;
       }
        mTvTitle.setText(title);
    mTvContent.setText(FormatUtils.buildNoticeText(bean));
        mLldetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The final bean is captured by the listener, so each row reports its own MMSI
               // rather than the last bound one.
               listener.onMmsiClick(bean.getMmsi());
            }
        });
    }
    public interface OnMmsiClickListener{
        void onMmsiClick(String mmsi);
    }
}
