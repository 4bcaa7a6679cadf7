/*
 * Shows a prompt that sends the user to an identity screen chosen from their stored verification
 * flags. The constructor fills in the optional message, makes the cancel icon dismiss the dialog,
 * and shows the dialog at once. The verify button's onClick reads the current user info, picks one
 * of three activities to start, and then dismisses.
 */
package net.talsatix.consignor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseDialog;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.ui.activity.IdVerifyActivity;
import net.talsatix.consignor.ui.activity.ShowLtdAuthInfo;
import net.talsatix.consignor.ui.activity.ShowPersonAuthInfo;

public class VerifyIdentityDialog extends BaseDialog {


    @Bind(R.id.btn_verify)
    Button mBtnVerify;
    @Bind(R.id.ivCancel)
    ImageView mIvCancel;
    @Bind(R.id.dialog_verify_tv_content)
    TextView mDialogVerifyTvContent;
    /**
     * Kept for onClick, which casts it to Activity, so the dialog must be built with an Activity
     * context or the cast throws ClassCastException.
     */
    Context context;

    public VerifyIdentityDialog(Context context) {
        this(context, null);
    }

    /**
     * Relies on the bound view fields already being set when super(context) returns; a null msg
     * keeps the layout's own text.
     */
    public VerifyIdentityDialog(Context context, String msg) {
        super(context);
        this.context = context;
        if (msg != null) {
            mDialogVerifyTvContent.setText(msg);
        }
        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_verify_identity;
    }

    @OnClick(R.id.btn_verify)
    public void onClick() {
        UserInfoBean.DataBean userInfo = AppContext.getInstance().getUserInfo().getData();
        // The cast runs before the null check, so a non-Activity context fails even when there is
        // no user data.
        Activity activity = (Activity) context;
        // Without user data nothing is started and the dialog stays open.
        if (userInfo == null) {
            return;
        }
        Intent intent;
        Intent perIntent = new Intent(activity, ShowPersonAuthInfo.class);
        Intent pubIntent = new Intent(activity, ShowLtdAuthInfo.class);
        Intent verIntent = new Intent(activity, IdVerifyActivity.class);

        // Both flags at 0 send the user to the verification screen.
        if (userInfo.getReal_name_flag() == 0 && userInfo.getCompany_flag() == 0) {
            intent = new Intent(activity, IdVerifyActivity.class);
        } else if (userInfo.getReal_name_flag() == userInfo.getCompany_flag()) {//1:个人,2:有限公司
            // Equal non-zero flags let identification_type decide, and any type other than 1 or 2
            // falls back to the verification screen.
            switch (userInfo.getIdentification_type()) {
                case 1:
                    intent = perIntent;
                    break;
                case 2:
                    intent = pubIntent;
                    break;
                default:
                    intent = verIntent;
                    break;
            }
        } else if (userInfo.getCompany_flag() == 2) {
            intent = pubIntent;
        } else if (userInfo.getReal_name_flag() == 2) {
            intent = perIntent;
        } else {
            // 按状态顺序比较，先命中有限公司状态则展示有限公司信息，先命中个人状态则展示个人信息
            intent = verIntent;
            // Mixed flags, neither of them 2: the values 1, 3 and 0 are tried in that order,
            // checking the company flag before the personal one at each value. For example,
            // company 3 with personal 1 matches personal at value 1, and company 3 with personal 0
            // matches company at value 3. Pairs that match none, such as 4 and 5, keep the
            // verification screen.
            int[] fails = new int[]{1, 3, 0};
            for (int fail : fails) {
                if (userInfo.getCompany_flag() == fail) {
                    intent = pubIntent;
                    break;
                } else if (userInfo.getReal_name_flag() == fail) {
                    intent = perIntent;
                    break;
                }
            }
        }

        activity.startActivity(intent);
        dismiss();
    }
}
