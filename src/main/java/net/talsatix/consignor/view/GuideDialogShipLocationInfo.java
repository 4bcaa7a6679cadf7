/*
 * Shows a full-width guide image pinned to the top of the screen as soon as it is constructed, and
 * closes when the image is tapped.
 */
package net.talsatix.consignor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.talsatix.consignor.R;

public class GuideDialogShipLocationInfo extends Dialog {

    @Bind(R.id.guide_iv_tips)
    ImageView mGuideIvTips;


    public GuideDialogShipLocationInfo(Context context) {
        super(context,R.style.DialogStyleFullScreen);
        // getLayoutId is called from the constructor, so an override runs before any subclass
        // fields are set.
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置Dialog从窗体顶部弹出
        lp.gravity = Gravity.TOP;
        dialogWindow.setAttributes(lp);
        // Outside taps are ignored, but the back key can still cancel because setCancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
        show();
    }

    public int getLayoutId() {
        return R.layout.dialog_guide_ship_location_info;
    }

    @OnClick(R.id.guide_iv_tips)
    public void onViewClicked() {
        dismiss();
    }

}
