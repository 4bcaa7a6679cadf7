/*
 * A frame that shows a placeholder for empty screens: an image, a main text, an optional second
 * tip line and a button. Both constructors run init, which reads the image, texts and button label
 * from XML attributes, inflates and caches the child views, then passes the values to
 * setEmptyInfo. setEmptyInfo can be called again later to change the content. It shows or hides
 * the text views and re-anchors the button and the image group, either around the tip view or
 * around the empty view. Callers receive button clicks through setOnEmptyButtonOnClick.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.talsatix.consignor.R;

public class EmptyView extends FrameLayout {
    /**
     * These view references are filled in init, and every public method assumes init has already
     * run.
     */
    private View v_empty;
    private ImageView iv_emptyview;
    private TextView tv_emptyview;
    private TextView tv_emptyTip;
    private Button btn_text;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * An imageId of 0 keeps the current image, and a null or empty string hides the matching text
     * view instead of setting it.
     */
    public void setEmptyInfo(int imageId, String text, String tipText, String btn) {
        if (imageId != 0)
            iv_emptyview.setImageDrawable(getResources().getDrawable(imageId));
        if (text != null && !text.isEmpty()) {
            tv_emptyview.setVisibility(View.VISIBLE);
            tv_emptyview.setText(text);
        } else {
            tv_emptyview.setVisibility(View.GONE);
        }

        if (tipText != null && !tipText.isEmpty()) {
            tv_emptyTip.setVisibility(VISIBLE);
            tv_emptyTip.setText(tipText);
            // With a tip, the button goes below the tip view and the image's parent group goes
            // above it, so the tip sits between them. The casts assume the image's parent is a
            // LinearLayout and that both sit directly in a RelativeLayout.
            RelativeLayout.LayoutParams buttonLayout = (RelativeLayout.LayoutParams) btn_text.getLayoutParams();
            buttonLayout.addRule(RelativeLayout.BELOW, R.id.tvTip2Text);
            btn_text.setLayoutParams(buttonLayout);

            LinearLayout tv_empty_layout = (LinearLayout) iv_emptyview.getParent();
            RelativeLayout.LayoutParams lp_layout = (RelativeLayout.LayoutParams) tv_empty_layout.getLayoutParams();
            lp_layout.addRule(RelativeLayout.ABOVE, R.id.tvTip2Text);
            tv_empty_layout.setLayoutParams(lp_layout);


           invalidate();
        } else {
            // Without a tip, the empty view is shown and becomes the anchor in place of the tip
            // view. Because addRule sets a single BELOW or ABOVE slot, this replaces any anchor
            // set by an earlier call.
            v_empty.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams buttonLayout = (RelativeLayout.LayoutParams) btn_text.getLayoutParams();
            buttonLayout.addRule(RelativeLayout.BELOW, R.id.empty);
            btn_text.setLayoutParams(buttonLayout);

            LinearLayout tv_empty_layout = (LinearLayout) iv_emptyview.getParent();
            RelativeLayout.LayoutParams lp_layout = (RelativeLayout.LayoutParams) tv_empty_layout.getLayoutParams();
            lp_layout.addRule(RelativeLayout.ABOVE, R.id.empty);
            tv_empty_layout.setLayoutParams(lp_layout);
            invalidate();
        }
        // A null or empty label sets the button to GONE rather than clearing its text.
        if (btn != null && !btn.isEmpty()) {
            btn_text.setText(btn);
        } else {
            btn_text.setVisibility(View.GONE);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // All values are copied out before recycle, because the TypedArray must not be read after
        // it is recycled.
        TypedArray customAttr = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        // attribute indices within R.styleable.EmptyView
        int id = customAttr.getResourceId(1, 0);
        String text = customAttr.getString(2);
        String tipText = customAttr.getString(3);
        String btnText = customAttr.getString(0);
        customAttr.recycle();
        // The layout is inflated without a parent and then added as this frame's child, so the
        // lookups below search only that inflated tree.
        View itemView = View.inflate(context, R.layout.view_empty, null);
        addView(itemView);
        v_empty = itemView.findViewById(R.id.empty);
        iv_emptyview = (ImageView) itemView.findViewById(R.id.ivEmptyView);
        tv_emptyview = (TextView) itemView.findViewById(R.id.tvTipText);
        tv_emptyTip = (TextView) itemView.findViewById(R.id.tvTip2Text);
        btn_text = (Button) itemView.findViewById(R.id.btnText);
        setEmptyInfo(id, text, tipText, btnText);

    }

    /**
     * This writes to the main text view (tvTipText), not the second tip line, and does not change
     * visibility, so text hidden by setEmptyInfo stays hidden.
     */
    public void setTvTipText(String tipText) {
        tv_emptyview.setText(tipText);
    }

    /**
     * Each call replaces the button's click listener, and a null listener leaves a handler that
     * does nothing.
     */
    public void setOnEmptyButtonOnClick(final OnEmptyButtonClickListener listener) {
        btn_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onEmptyButtonOnClick();
            }
        });
    }

    public interface OnEmptyButtonClickListener {
        void onEmptyButtonOnClick();
    }
}
