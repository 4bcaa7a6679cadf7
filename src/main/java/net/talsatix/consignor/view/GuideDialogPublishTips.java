/*
 * A full-width dialog pinned to the top of the screen that shows an image. The one-argument
 * constructor sets up the window and shows the dialog. Tapping the image dismisses it and then
 * notifies an OnTipsDismissListener, if one was given.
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

/**
 * 发布货源弹框
 */
public class GuideDialogPublishTips extends Dialog {
    @Bind(R.id.guide_iv_tips)
    ImageView mGuideIvTips;
    OnTipsDismissListener listener;

    public GuideDialogPublishTips(Context context, OnTipsDismissListener listener) {
        // All setup and show happen in the delegated constructor; this one only stores the
        // listener afterward.
        this(context);
        this.listener = listener;
    }

    public GuideDialogPublishTips(Context context) {
        super(context, R.style.DialogStyleFullScreen);
        setContentView(getLayoutId());
        // Binding a Dialog looks views up in its window, so it has to follow setContentView.
        ButterKnife.bind(this);
        Window window = getWindow();
        // The window width is widened to match_parent and pinned to the top, overriding the
        // style's defaults.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        show();
    }

    @OnClick(R.id.guide_iv_tips)
    public void onViewClicked() {
        // The dialog is dismissed before the listener is called, so the callback runs with the
        // dialog already closing.
        dismiss();
        if(listener!=null){
            listener.onTipConfirmed();
        }
    }

    public int getLayoutId() {
        return R.layout.dialog_guide_publish_goods;
    }

    public interface OnTipsDismissListener {
        void onTipConfirmed();
    }
}
