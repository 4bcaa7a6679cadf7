package net.talsatix.consignor.utils;

import android.content.Context;
import android.widget.Toast;

import net.talsatix.consignor.view.LoadDialog;
import net.talsatix.consignor.view.MessageDialog;

/**
 * The app-wide loading dialog (one at a time) and the common message dialog and toast.
 */
public class DialogUtils {
    private static LoadDialog loadDialog;

    /**
     * Shows the loading dialog with the layout's own text, replacing one still showing.
     */
    public static void showLoading(Context context) {
        dismissLoading();
        loadDialog = new LoadDialog(context);
        loadDialog.show();
    }

    public static void showLoading(Context context, String message) {
        dismissLoading();
        loadDialog = new LoadDialog(context, message);
        loadDialog.show();
    }

    public static void dismissLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        loadDialog = null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessageDialog(Context context, String message) {
        new MessageDialog(context, "提示", message, "确定");
    }
}
