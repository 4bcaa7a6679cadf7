/*
 * Shows a prompt offering to publish goods, to verify identity, or both, and shows itself from the
 * constructor. The type argument picks which sections appear. Each action button logs an analytics
 * event code, opens its activity and dismisses the dialog, while the "next time" text only
 * dismisses.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tracking.analytics.AnalyticsAgent;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;
import net.talsatix.consignor.ui.activity.IdVerifyActivity;
import net.talsatix.consignor.ui.activity.PublishGoodsActivity;

public class WarningDialog extends BaseDialog {


    @Bind(R.id.btn_publish_goods)
    Button mBtnPublishGoods;
    @Bind(R.id.ll_publish_goods)
    LinearLayout mLlPublishGoods;
    @Bind(R.id.btn_vertify)
    Button mBtnVertify;
    @Bind(R.id.ll_vertify)
    LinearLayout mLlVertify;
    @Bind(R.id.tv_btn_nexttime)
    TextView mTvBtnNexttime;
    @Bind(R.id.line)
    View mLine;

    /**
     * Type 1 shows only the publish section, 2 only the verify section, and 3 both with the
     * divider between them. Any other value leaves the visibilities as the layout defines them.
     * The fields are used right after super(context), so they must already be bound by then.
     */
    public WarningDialog(Context context, int type) {
        super(context);

        switch (type) {
            case 1:
                mLlPublishGoods.setVisibility(View.VISIBLE);
                mLlVertify.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                break;

            case 2:
                mLlPublishGoods.setVisibility(View.GONE);
                mLlVertify.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.GONE);
                break;

            case 3:
                mLlPublishGoods.setVisibility(View.VISIBLE);
                mLlVertify.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
                break;
        }
        show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_warning;
    }


    @OnClick({R.id.btn_publish_goods, R.id.btn_vertify, R.id.tv_btn_nexttime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_publish_goods:
                // The event code string is passed to the analytics agent unchanged before the
                // activity starts.
                AnalyticsAgent.trackEvent(getContext(), "18100");
                getContext().startActivity(new Intent(getContext(), PublishGoodsActivity.class));
                WarningDialog.this.dismiss();
                break;
            case R.id.btn_vertify:
                AnalyticsAgent.trackEvent(getContext(), "18200");
                getContext().startActivity(new Intent(getContext(), IdVerifyActivity.class));
                WarningDialog.this.dismiss();
                break;
            case R.id.tv_btn_nexttime:
                dismiss();
                break;
        }
    }
}
