/*
 * Shows one recommended ship entry in a list row and lets the user act on its contact number.
 * createItemView inflates the row layout, and AroundShipRecommendHolder$$ViewBinder fills the view
 * fields from it. bindData then copies the bean's values into those views, turning code numbers
 * into labels and bit sets into visible tags through showOptionLabels. A click on the phone icon
 * is passed to the ValueListener given at construction, but only when the bean's number passes the
 * format check.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.watcher.ValueListener;

public class AroundShipRecommendHolder extends ViewHolder<ShipRecommendBean.DataBean> {

    /**
     * May be null. It is read when the icon is clicked, not when bindData runs, so the click
     * handler checks it at that point.
     */
    ValueListener callListener;

    public AroundShipRecommendHolder(ValueListener callListener) {
        this.callListener = callListener;

    }

    @Bind(R.id.tvShipName)
    TextView mTvShipName;
    @Bind(R.id.tvCarry)
    TextView mTvCarry;
    @Bind(R.id.tvPlaceName)
    TextView mTvPlaceName;
    @Bind(R.id.tvCarryTime)
    TextView mTvCarryTime;
    @Bind(R.id.tvCarryDate)
    TextView mTvCarryDate;
    @Bind(R.id.tvCarryPlace)
    TextView mTvCarryPlace;
    @Bind(R.id.tvDepth)
    TextView mTvDepth;
    @Bind(R.id.tvHatchSize)
    TextView mTvHatchSize;
    @Bind(R.id.iv_callphone)
    ImageView mIvCallphone;
    @Bind(R.id.tvDevice1)
    TextView mTvDevice1;
    @Bind(R.id.tvDevice2)
    TextView mTvDevice2;
    @Bind(R.id.tvDevice3)
    TextView mTvDevice3;
    @Bind(R.id.tvRule1)
    TextView mTvRule1;
    @Bind(R.id.tvRule2)
    TextView mTvRule2;
    @Bind(R.id.tvRule3)
    TextView mTvRule3;
    @Bind(R.id.ivIdentity)
    TextView mTvIdentity;
    @Bind(R.id.textView3)
    TextView mTextView3;
    @Bind(R.id.tvDevice0)
    TextView mTvDevice0;
    @Bind(R.id.tvRule0)
    TextView mTvRule0;

    @Override
    protected View createItemView(Context context) {
        View inflate = View.inflate(context, R.layout.item_shiprecommend, null);

        return inflate;
    }

    @Override
    public void bindData(ShipRecommendBean.DataBean item) {

        String ship_name = item.getShip_name();
        String type;
        // owner_type must be a decimal integer string, or parseInt throws NumberFormatException.
        // Codes 1 and 2 share one label, and any code outside 1 to 4 gives an empty label.
        switch (Integer.parseInt(item.getOwner_type())) {
            case 1:
            case 2:
                type = "船东";
                break;
            case 3:
                type = "船代";
                break;
            case 4:
                type = "经营";
                break;
            default:
                type = "";
                break;
        }
        mTvIdentity.setText(type);//船东，船代，经营
        mTvShipName.setText(ship_name);

        String total_ton = item.getTotal_ton();
        // The check compares text, so only exactly "0" is skipped: "0" leaves mTvCarry as it was,
        // while "0.0" would be shown. A null tonnage throws here.
        if (!total_ton.equals("0")) {
            mTvCarry.setText(total_ton);
        }

        final String owner_port = item.getOwner_port();
        mTvPlaceName.setText(owner_port);

        String canvassion_time = item.getCanvassion_time();
        mTvCarryTime.setText(FormatUtils.formatMonthDayTime(canvassion_time));

        String noload_time = item.getNoload_time();
        String loadTimeInterval = item.getNoload_period();
        // Example: a period of "3" gives "+3天" after the formatted day, and an empty period adds
        // nothing.
        String intervalFormat = loadTimeInterval.isEmpty() ? "" : "+" + loadTimeInterval + "天";
        String loadTimeFormat = FormatUtils.formatDay(noload_time);
        mTvCarryDate.setText(loadTimeFormat + intervalFormat);

        String noload_addr = item.getNoload_addr();
        String noload_area_name = item.getNoload_area_name();
        // The dash is used only when both parts are present: "A" and "B" give "A-B", while "A" and
        // "" give "A" with no trailing dash.
        String ioadArea = noload_addr.isEmpty() || noload_area_name.isEmpty()
                ? noload_addr + noload_area_name : noload_addr + "-" + noload_area_name;
        mTvCarryPlace.setText(ioadArea);

        String model_depth = item.getModel_depth();
        if (!model_depth.equals("0")) {
            mTvDepth.setText(model_depth + "米");
        }

        String hatch_size = item.getHatch_size();
        if (!hatch_size.equals("0")) {
            mTvHatchSize.setText(hatch_size + "米");
        }

        // seal_dev is a bit set over the three labels below, with bit 0 for the first. Zero means
        // no option is chosen, so the first view shows the unset text instead.
        int seal_dev = Integer.parseInt(item.getSeal_dev());
        if (seal_dev != 0) {
            // Example: 5 is binary 101, so the first and third device labels show and the second
            // is hidden. A value such as 8 has none of the three low bits set, so all three are
            // hidden.
            showOptionLabels(seal_dev, new String[]{"手动棚架", "自动棚架", "雨布"},
                    new TextView[]{mTvDevice1, mTvDevice2, mTvDevice3});
        } else {
            mTvDevice1.setText("未设置");
            mTvDevice1.setVisibility(View.VISIBLE);
        }

        int measure_type = Integer.parseInt(item.getMeasure_type());
        if (measure_type != 0) {
            showOptionLabels(measure_type, new String[]{"武钢", "重钢", "船检所"},
                    new TextView[]{mTvRule1, mTvRule2, mTvRule3});
        } else {
            mTvRule1.setText("未设置");
            mTvRule1.setVisibility(View.VISIBLE);
        }
        //设置拨打电话
        final String linkTel = item.getLink_tel();
        // The icon gets a handler only for a number that FormatUtils.isPhoneNumber accepts.
        // linkTel is final so the anonymous listener can read it at click time.
        boolean phoneNumberValid = linkTel != null;
        phoneNumberValid &= FormatUtils.isPhoneNumber(linkTel);
        if (phoneNumberValid) {
            mIvCallphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callListener != null) {
                        callListener.onValueChanged(linkTel, 1);
                    }
                }
            });
        } else {
            // Clearing matters when this holder is bound again, because a listener set by an
            // earlier bindData call would otherwise still pass that earlier number to
            // callListener.
            mIvCallphone.setOnClickListener(null);
        }
    }

    /**
     * 显示选中的选项标签
     *
     * @param options 选中的选项位集合
     * @param lables  所有选项标签
     * @param labs    与所有选项标签对应的显示标签的 控件
     */
    private void showOptionLabels(int options, String[] lables, TextView[] labs) {

        // Label i pairs with view i, so labs must be at least as long as lables. Example: options
        // 4 gives bits 0, 0, 1 for i = 0, 1, 2, so only the third label shows.
        for (int i = 0; i < lables.length; i++) {
            TextView opLabel = labs[i];
            int value = (options >> i) & 1;
            if (value == 1) {
                opLabel.setText(lables[i]);
                opLabel.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the view from layout, so options that are not set leave no gap
                // between the labels that are shown.
                opLabel.setVisibility(View.GONE);
            }
        }
    }
}
