/*
 * Renders one step of an invoice record's progress: the step text, plus an icon and a text colour
 * chosen from the step's state.
 */
package ixvedor.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;

import ixvedor.bean.ThrInvoiceRecordDetailProgressBean;

public class ThrInvoiceRecordDetailProgressHolder extends ViewHolder<ThrInvoiceRecordDetailProgressBean> {

    @Bind(R.id.iv_status)
    ImageView mIvStatus;
    @Bind(R.id.tv_status)
    TextView mTvStatus;

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_thr_invoice_record_detail_progress_state, null);
    }

    @Override
    public void bindData(ThrInvoiceRecordDetailProgressBean bean) {
        // The text is set before the switch, so every state gets it, unknown states included.
        mTvStatus.setText(bean.text);

        // States 0, 1 and 2 map to the empty, pass and fail icons, with light-dark, primary and
        // red text. Any other state leaves the icon and colour as the last bind set them.
        switch (bean.state) {
            // 默认状态
            case 0:
                mIvStatus.setImageResource(R.drawable.icon_thr_invoice_record_detail_null);
                mTvStatus.setTextColor(context.getResources().getColor(net.talsatix.service.R.color.text_light_dark));
                break;
            // 完成状态
            case 1:
                mIvStatus.setImageResource(R.drawable.icon_thr_invoice_record_detail_pass);
                // The primary colour is looked up through the photopicker library's R class, so it
                // follows whatever colorPrimary that class points to.
                mTvStatus.setTextColor(context.getResources().getColor(cn.leo.photopicker.R.color.colorPrimary));
                break;
            // 失败状态
            case 2:
                mIvStatus.setImageResource(R.drawable.icon_thr_invoice_record_detail_fail);
                mTvStatus.setTextColor(context.getResources().getColor(R.color.red));
                break;
            default:
                break;
        }

    }
}
