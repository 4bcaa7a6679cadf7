/*
 * Shows one waybill that is waiting for an invoice as a selectable row and keeps its checkbox in
 * step with the adapter's checked state, keyed by waybill number. A tap anywhere on the row clicks
 * the checkbox, and each check change adds or removes the current waybillNo through the adapter.
 */
package invoice.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;

import invoice.adapter.WaitInvoiceRVAdapter;
import invoice.bean.WaitInvoiceWaybillBean;

import java.math.BigDecimal;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;

import noship.base.CommRVHolder;

public class WaitInvoiceHolder extends CommRVHolder<WaitInvoiceWaybillBean.DataBean> {

    @Bind(R.id.tv_start_port)
    TextView mTvStartPort;

    @Bind(R.id.tv_end_port)
    TextView mTvEndPort;

    @Bind(R.id.tv_status)
    TextView mTvStatus;

    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;

    @Bind(R.id.tv_load_date)
    TextView mTvLoadDate;

    @Bind(R.id.tv_load_info)
    TextView mTvLoadInfo;

    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;

    @Bind(R.id.tv_money)
    TextView mTvMoney;

    @Bind(R.id.cb_check)
    CheckBox mCbCheck;

    /**
     * Set on each bind and read when the listener fires, so the listener acts on the record shown
     * at that moment.
     */
    private String waybillNo;
    private final WaitInvoiceRVAdapter adapter;

    public WaitInvoiceHolder(View itemView, WaitInvoiceRVAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // User taps, row taps and the setChecked call in bindData all come through this
                // listener.
                if (isChecked) {
                    WaitInvoiceHolder.this.adapter.addChecked(waybillNo);
                } else {
                    WaitInvoiceHolder.this.adapter.removeChecked(waybillNo);
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the checkbox and fires the listener above, so row taps and
                // checkbox taps take the same path.
                mCbCheck.performClick();
            }
        });
    }

    @Override
    public void bindData(WaitInvoiceWaybillBean.DataBean bean, int position) {
        // waybillNo is updated before setChecked below because setChecked fires the listener when
        // the state changes, and that listener uses waybillNo.
        waybillNo = bean.waybill_no;

        mTvStartPort.setText(bean.load_place_id_desc);
        mTvEndPort.setText(bean.unload_place_id_desc);
        mTvWaybillNum.setText(waybillNo);
        mTvLoadDate.setText(FormatUtils.formatDay(bean.load_time));
        //吨,保留三位小数
        BigDecimal bigDecimal = BigDecimal.valueOf(bean.goods_num).divide(BigDecimal.valueOf(1000), 3, 4);
        // Same conversion as the other holder: goods_num divided by 1000 to three places, rounding
        // half up, so 2500 shows as 2.5.
        mTvLoadInfo.setText(bigDecimal.doubleValue() + bean.goods_unit_desc + "/" + bean.goods_name);
        mTvCarrier.setText(bean.carrier_name + "/" + bean.trans_vehicle_name);
        mTvMoney.setText("¥" + FormatUtils.fenToYuan(bean.labour_amount));

        // The status text is the same fixed label for every row and is not taken from the record.
        mTvStatus.setText("待开票");

        // Restores the check state from the adapter. If it differs from the checkbox's current
        // state, the listener writes the adapter's own value back for this waybillNo.
        mCbCheck.setChecked(adapter.isChecked(waybillNo));
    }
}
