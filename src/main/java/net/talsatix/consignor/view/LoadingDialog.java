package net.talsatix.consignor.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Prompt to refresh all of the shipper's goods at once. The button hands the refresh to the
 * listener and waits; the caller dismisses the dialog when the refresh is done.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialogListener listener;

    public LoadingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView messageView = new TextView(activity);
        messageView.setText("是否一键刷新全部货源？");
        messageView.setTextColor(Color.BLACK);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);

        final TextView refreshView = new TextView(activity);
        refreshView.setText("一键刷新");
        refreshView.setTextColor(0xFF057DFF);
        refreshView.setGravity(Gravity.CENTER);
        refreshView.setPadding(0, padding, 0, 0);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView.setEnabled(false);
                refreshView.setText("正在刷新...");
                if (listener != null) {
                    listener.onLoadingCancel();
                }
            }
        });
        root.addView(refreshView);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setListener(LoadingDialogListener listener) {
        this.listener = listener;
    }

    public interface LoadingDialogListener {
        /**
         * The user asked for the refresh.
         */
        void onLoadingCancel();
    }
}
