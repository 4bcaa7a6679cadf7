/*
 * RecyclerView holder for a management fee row: it declares the nine text views that the generated
 * binder fills by id, and hands the already inflated item view to CommRVHolder. bindData receives
 * a ManagementFeeBean.DataBean and its list position for each row.
 */
package noship.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;

import noship.base.CommRVHolder;
import noship.bean.ManagementFeeBean;

public class ManagementFeePayHolder extends CommRVHolder<ManagementFeeBean.DataBean> {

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
    TextView mCbCheck;



    /**
     * The item view is created by the caller; this class does not inflate any layout itself.
     */
    public ManagementFeePayHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(ManagementFeeBean.DataBean data, int position) {

    }
}
