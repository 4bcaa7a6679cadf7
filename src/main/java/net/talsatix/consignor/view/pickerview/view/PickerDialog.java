/*
 * Builds a bottom-anchored, full-width dialog whose content is a vertical column: a head, then a
 * horizontal row that subclasses fill with wheels through addWheel. The Params instance is read
 * once in the constructor for the head and window, and again by every addWheel call for the
 * wheels' look. The default head's submit button, and the public confirm, onFinishClick and submit
 * methods, all end in the subclass's returnData. A custom head can therefore wire its buttons to
 * any of those three. Cancel only dismisses.
 */
package net.talsatix.consignor.view.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.talsatix.consignor.view.pickerview.lib.WheelView;
import net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener;

/**
 * Bottom dialog that holds a head (the caller's custom layout, or a cancel/title/submit bar) over
 * a row of wheels. returnData hands the wheels' selection to the listener and closes the dialog.
 */
public abstract class PickerDialog extends Dialog {

    /**
     * Settings shared by the option and time picker builders.
     */
    public static class Params {
        public Context context;
        /**
         * Zero selects the built-in cancel/title/submit head; any other value is inflated as the
         * head.
         */
        public int layoutRes;
        /**
         * Used only together with a non-zero layoutRes.
         */
        public CustomLayoutListener customListener;
        public int bgColor = Color.WHITE;
        public String titleText = "";
        /**
         * Colours both the cancel and the submit text of the default head.
         */
        public int submitColor = 0xFF057DFF;
        public int textColorCenter = 0xFF2A2A2A;
        public int dividerColor = 0xFFD5D5D5;
        public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
        /**
         * In sp, passed to each WheelView's setTextSize.
         */
        public int textSize = 18;
        public int visibleCount = 5;
        public boolean outSideCancelable = true;
    }

    protected final Params params;
    /**
     * Horizontal row of wheels; it is created after the head, so it is still null while
     * customListener runs.
     */
    protected final LinearLayout wheelsLayout;

    protected PickerDialog(Params params) {
        super(params.context);
        this.params = params;
        // Android needs window features requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = params.context;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(params.bgColor);
        if (params.layoutRes != 0) {
            // Inflating against root with attachToRoot false keeps the XML layout params, and the
            // view is then added explicitly.
            View head = LayoutInflater.from(context).inflate(params.layoutRes, root, false);
            root.addView(head);
            if (params.customListener != null) {
                // Runs inside this constructor, before wheelsLayout exists and before any subclass
                // constructor body, so it can only wire views here, not read wheels.
                params.customListener.customLayout(head, this);
            }
        } else {
            root.addView(createDefaultHead(context));
        }
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        setCanceledOnTouchOutside(params.outSideCancelable);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only root's bgColor visible, and the dialog
            // is docked at the bottom at full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private View createDefaultHead(Context context) {
        // 12 dp in pixels, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        LinearLayout head = new LinearLayout(context);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(params.submitColor);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling returnData.
                dismiss();
            }
        });

        TextView title = new TextView(context);
        title.setText(params.titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);

        final TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(params.submitColor);
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit TextView itself is passed as the clicked view.
                returnData(submit);
            }
        });

        head.addView(cancel);
        // Width 0 with weight 1 lets the title take all the space between cancel and submit.
        head.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        head.addView(submit);
        return head;
    }

    /**
     * Adds a wheel with the builder's look to the wheel row.
     */
    protected WheelView addWheel() {
        // Must be called after this constructor has run, since it adds to wheelsLayout.
        WheelView wheel = new WheelView(getContext());
        wheel.setTextSize(params.textSize);
        wheel.setTextColorCenter(params.textColorCenter);
        wheel.setDividerColor(params.dividerColor);
        wheel.setDividerType(params.dividerType);
        wheel.setVisibleCount(params.visibleCount);
        // Weight 1 with zero width splits the row equally, e.g. three wheels get a third each.
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Hands the current selection to the listener, with the clicked view, and closes the picker.
     */
    public abstract void returnData(View v);

    /**
     * confirm, onFinishClick and submit are alternative entry points to returnData.
     */
    public void confirm(View v) {
        returnData(v);
    }

    public void onFinishClick(View v) {
        returnData(v);
    }

    public void submit(View v) {
        returnData(v);
    }
}
