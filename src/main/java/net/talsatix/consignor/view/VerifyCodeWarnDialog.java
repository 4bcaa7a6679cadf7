/*
 * Builds and immediately shows a titleless dialog made in code: a centred warning line, an
 * optional detail line, and a tappable text that dismisses it. setOnDismissListener adapts a
 * no-argument callback to Dialog's own dismiss listener.
 */
package net.talsatix.consignor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Warning that verification codes were asked for too often: the warning, the server's detail and
 * an OK button. It shows as soon as it is built.
 */
public class VerifyCodeWarnDialog extends Dialog {

    public VerifyCodeWarnDialog(Context context, String warning, String detail) {
        super(context);
        // Window features must be requested before setContentView, so this comes before the
        // content is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels for the current density; used whole around the root and above
        // the button, halved above the detail.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView warningView = new TextView(context);
        warningView.setText(warning);
        warningView.setTextColor(Color.BLACK);
        warningView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        warningView.setGravity(Gravity.CENTER);
        root.addView(warningView);

        // A null or empty detail adds no view, so the warning is followed directly by the button.
        if (detail != null && detail.length() > 0) {
            TextView detailView = new TextView(context);
            detailView.setText(detail);
            detailView.setGravity(Gravity.CENTER);
            detailView.setPadding(0, padding / 2, 0, 0);
            root.addView(detailView);
        }

        TextView okView = new TextView(context);
        okView.setText("知道了");
        okView.setTextColor(0xFF057DFF);
        okView.setGravity(Gravity.CENTER);
        okView.setPadding(0, padding, 0, 0);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(okView);

        setContentView(root);
        // A transparent window background leaves only the white root visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Callers receive a dialog that is already on screen; a dismiss listener set afterwards
        // still applies, since dismissal happens later.
        show();
    }

    public void setOnDismissListener(final DismissListener listener) {
        // Dialog keeps a single dismiss listener, so each call replaces any earlier one.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A null listener is accepted and makes dismissal silent.
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public interface DismissListener {
        void onDismiss();
    }
}
