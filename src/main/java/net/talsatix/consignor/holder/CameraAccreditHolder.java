/*
 * Displays one camera-viewing authorization row and lets the user cancel or re-grant it, depending
 * on the mode fixed at construction. bindData shows the mobile, the period, the update time and a
 * status icon, and keeps the row's camera id, authorization id and mobile for later clicks. A
 * button click either confirms and deletes through the presenter, or opens
 * CameraAccreditAddDialog. That dialog reports back through onAccredit, which sends a new
 * authorization to the presenter.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.CameraAccreditListBean;
import net.talsatix.consignor.presenter.CameraAccreditPresenter;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.CameraAccreditAddDialog;
import net.talsatix.consignor.view.SelectDialog;

public class CameraAccreditHolder extends ViewHolder<CameraAccreditListBean.DataBean>
        implements CameraAccreditAddDialog.AccreditListener{

    @Bind(R.id.tv_phoneNum)
    TextView mTvPhoneNum;
    @Bind(R.id.iv_icon_tips)
    ImageView mIvIconTips;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.btn_accredit)
    Button mBtnAccredit;

    private final int accreditType;//0 重新授权，1 取消授权
    /**
     * cameraId, accreditId and mobile hold the values from the most recent bindData call; a click
     * before the first bind sees 0 and null.
     */
    private int cameraId;
    private String accreditId;
    private String mobile;
    private final CameraAccreditPresenter accreditController;

    public CameraAccreditHolder(int accreditType,CameraAccreditPresenter mController){
        this.accreditType = accreditType;
        accreditController = mController;
    }

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_camera_accredit, null);
    }

    @Override
    public void bindData(CameraAccreditListBean.DataBean data) {
        cameraId = data.camera_id;
        accreditId = data.accredit_id;
        mobile = data.mobile;
        mTvPhoneNum.setText(mobile);

		// accredit_days 0 means no limit and exactly 30 reads as one month. Any other count is
		// shown as a number of days, e.g. 7 gives 授权7天查看.
		String period;
		if(data.accredit_days == 0) {
			period = "授权永久查看";
		} else if(data.accredit_days == 30) {
            period = "授权一个月查看";
		} else {
			period = "授权" + data.accredit_days + "天查看";
		}

		mTvType.setText(period);
        mTvTime.setText(FormatUtils.formatSecondTime(data.update_time));
        String btnText = accreditType == 0 ? "重新授权" : "取消授权";
        mBtnAccredit.setText(btnText);

        // isvalid is checked first, so a row with isvalid 1 shows the valid icon even when
        // cancel_flag is also 1. A row that is neither valid nor cancelled gets the overtime icon.
        if(data.isvalid == 1){
            mIvIconTips.setImageResource(R.drawable.icon_tips_valid);
        } else if(data.cancel_flag == 1){
            mIvIconTips.setImageResource(R.drawable.icon_tips_cancelled);
        } else {
            mIvIconTips.setImageResource(R.drawable.icon_tips_overtime);
        }
    }

    @OnClick(R.id.btn_accredit)
    public void onViewClicked() {
        // In cancel mode the confirm callback deletes by the accreditId stored at bind time.
        // Otherwise the add dialog is given the stored mobile and this holder as its listener.
        if(accreditType == 1){
            new SelectDialog(context, "提示", "取消授权后，" + mobile +"手机用户将无法继续查看本监控视频", "取消", "确定", new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    accreditController.deleteAccredit(accreditId);
                }
            });
        } else {
            new CameraAccreditAddDialog(context,mobile,this);
        }
    }

    @Override
    public void onAccredit(String mobile, int month) {
        accreditController.addAccredit(month,cameraId,mobile);
    }
}
