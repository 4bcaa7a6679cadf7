/*
 * Progress dialog with an optional message that does not show itself; the caller shows and
 * dismisses it.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;

public class LoadDialog extends BaseDialog {

    @Bind(R.id.tvMsg)
    TextView mTvMsg;

    /**
     * Without a message the layout's own text stays; neither back nor outside taps can cancel.
     */
    public LoadDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public LoadDialog(Context context, String message) {
        super(context);
        mTvMsg.setText(message);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public LoadDialog(Context context, String message, boolean canceledOnTouchOutside) {
        super(context);
        mTvMsg.setText(message);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // One flag controls both outside-touch and back-key cancelling.
        setCancelable(canceledOnTouchOutside);
    }

    public void setMessage(String msg) {
        mTvMsg.setText(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_load;
    }

}
