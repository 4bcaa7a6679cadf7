/*
 * Builds a labeled row from one of two inflated layouts: a key label, a read-only value text, an
 * editable ClearEditText and a trailing icon. The constructor reads all styled attributes, then
 * inflates the layout chosen by layoutStyle. It then sets up the texts, the input rules, which of
 * value or edit is shown, and the icon. Later setters and getters act on the same child views, and
 * dispatchDraw can add a bottom divider. A two-decimal TextWatcher is attached for one input type
 * only.
 */
package galberex.insurance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

/**
 * 包含3个控件，左侧 key，右侧 TextView、EditText，最右侧可以有描述的图片
 */
public class KeyValueView extends LinearLayout {

    /**
     * Chooses which layout initViews inflates, so it must be read from attributes before initViews
     * runs. Only 0 and 1 inflate anything, and the child lookups need a layout.
     */
    private int layoutStyle = 0;    //0为左右结构（key在左），1为中心结构（key在中间），默认为左右
    private boolean downLine = false;   //底部有一条下线，默认为不显示
    private boolean boldValue = false;  //字体加粗
    private TextView keyView;  //  Key 值
    private TextView valueView;  //  Value 值
    private ClearEditText editView;
    private ImageView nextIcon;    //  键入标识图片
    private View rootView;

    public KeyValueView(Context context) {
        this(context, null);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);

        // Attributes are read by position in R.styleable.KeyValueView, so each index must keep
        // matching that styleable's attribute order.
        String keyText = a.getString(7);
        String valueText = a.getString(13);
        int mode = a.getInt(12, 0);
        downLine = a.getBoolean(0, false);
        boldValue = a.getBoolean(14, false);
        boolean showNext = a.getBoolean(16, false);    // 右侧图标是否显示
        Drawable rightDrawable = a.getDrawable(1);
        // Key and value sizes default to 26 pixels and the edit size to 16sp turned into pixels;
        // all are applied below as raw pixels.
        float keyTextSize = a.getDimensionPixelSize(10, 26);
        int keyTextColor = a.getColor(8, Color.GRAY);
        float valueTextSize = a.getDimensionPixelSize(17, 26);
        int valueTextColor = a.getColor(15, Color.GRAY);
        float editTextSize = a.getDimensionPixelSize(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        int lengths = a.getInt(4, 0);
        String hintText = a.getString(2);
        layoutStyle = a.getInt(6, 0);
        int iconGravity = a.getInt(9, 0);   // key 文字的对齐方式
        int keyWeight = a.getInt(11, 0);
        int editInputType = a.getInt(3, 1);

        a.recycle();

        initViews();

        keyView.setText(keyText);
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
        keyView.setTextColor(keyTextColor);
        // The hint goes on the value text only in mode 0, and only when no value text was given.
        if (mode == 0 && (valueText == null || valueText.isEmpty())) {
            valueView.setHint(hintText);
        }
        valueView.setText(valueText);
        valueView.setTextColor(valueTextColor);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);

        if (boldValue) {
            valueView.getPaint().setFakeBoldText(true);
        }

        editView.setBackgroundDrawable(null);
        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        editView.setHint(hintText);
        editView.setBackgroundDrawable(null);
        // Input type 88 makes a decimal number field with the two-decimal watcher, and 4 gives
        // plain text. Any other value above 1 is passed to setInputType as it is, and 1 or below
        // keeps the field's own type.
        switch (editInputType) {
            case 88:
                editView.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
                editView.addTextChangedListener(mEditTextListener);
                break;
            case 4:
                if (editInputType == 4) {
                    editView.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                }
                break;
            default:
                if (editInputType > 1) {
                    editView.setInputType(editInputType);
                }
                break;
        }
        // A positive length caps how many characters can be typed; 0 adds no length filter here.
        if (lengths > 0) {
            editView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lengths)});
        }

        // Mode 0 shows only the value text and centers the row vertically, and mode 1 hides the
        // value text. Any other mode leaves both views as the layout has them.
        switch (mode) {
            case 0:
                editView.setVisibility(GONE);
                this.setGravity(Gravity.CENTER_VERTICAL);
                break;
            case 1:
                valueView.setVisibility(GONE);
            default:
                break;
        }

        nextIcon.setImageDrawable(rightDrawable);

        switch (layoutStyle) {
            case 0:
                nextIcon.setVisibility(showNext ? VISIBLE : GONE);  // 如果要设置，则配置成 true
                break;
            case 1:
                // In the centered layout the key can take a layout weight, and its text is aligned
                // left, center or right for iconGravity 0, 1 or 2. A hidden icon there is
                // INVISIBLE and keeps its space, while in the side layout it is GONE.
                if (keyWeight > 0) {
                    LayoutParams keyLps = (LayoutParams) keyView.getLayoutParams();
                    keyLps.weight = keyWeight;
                    keyView.setLayoutParams(keyLps);
                }
                if (iconGravity == 0) {
                    keyView.setGravity(Gravity.LEFT);
                }
                if (iconGravity == 1) {
                    keyView.setGravity(Gravity.CENTER);
                }
                if (iconGravity == 2) {
                    keyView.setGravity(Gravity.RIGHT);
                }
                nextIcon.setVisibility(showNext ? VISIBLE : INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 限制最多两位小数，以"."开头时补成"0."
     */
    private TextWatcher mEditTextListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String edittext = s.toString();
            // Text after the last dot is cut to two characters. For example, "12.345" has its dot
            // at 2 and length 6; 6 - 2 = 4 > 3, so it becomes "12.34" with the cursor at 5.
            // setText runs the watcher again, and the shorter text passes.
            int poi_index = edittext.lastIndexOf(".");
            if (poi_index > -1) {
                if (edittext.length() - poi_index > 3) {
                    editView.setText(edittext.substring(0, poi_index + 3));
                    editView.setSelection(poi_index + 3);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String edittext = s.toString();
            // Any text starting with a dot is replaced whole by "0." with the cursor after it; for
            // example, typing "." into an empty field gives "0.".
            if (edittext.startsWith(".")) {
                editView.setText("0.");
                editView.setSelection(2);
            }
        }
    };

    /**
     * 绑定布局
     */
    private void initViews() {
        switch (layoutStyle) {
            case 0://key在左
                // Inflated with attachToRoot true, so the returned view is this layout itself and
                // the lookups below search its new children.
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_key_value_side, this, true);
                break;
            case 1://key在中心位置
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_key_value_center, this, true);
                break;
            default:
                break;
        }

        keyView = (TextView) rootView.findViewById(R.id.view_tv_key);
        valueView = (TextView) rootView.findViewById(R.id.view_tv_value);
        editView = (ClearEditText) rootView.findViewById(R.id.view_cet_edittext);
        nextIcon = (ImageView) rootView.findViewById(R.id.view_iv_next);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawn after the children so the divider lies over them: a 1 px translucent black line
        // along the bottom edge, inset 10 px from each side.
        if (downLine) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0x66000000);
            paint.setStrokeWidth(1);
            canvas.drawLine(10, getMeasuredHeight(), getMeasuredWidth() - 10, getMeasuredHeight(), paint);
        }
    }

    /**
     * 右侧图标设置点击事件
     *
     * @param onClickListener
     */
    public void setOnRightClick(OnClickListener onClickListener) {
        nextIcon.setOnClickListener(onClickListener);
    }

    /**
     * 设置键入图标是否可见
     *
     * @param visibility {@link View}
     */
    public void setRightIconVisibility(int visibility) {
        nextIcon.setVisibility(visibility);
    }

    /**
     * 设置 Key 值
     *
     * @param keyString
     */
    public void setKeyString(String keyString) {
        keyView.setText(keyString);
    }

    /**
     * 设置 Value 值
     *
     * @param valueString
     */
    public void setEditString(String valueString) {
        editView.setText(valueString);
    }

    /**
     * 设置 Value 值
     *
     * @param valueString
     */
    public void setValueString(CharSequence valueString) {
        // Clears any hint set by the constructor, so that passing empty text leaves the value
        // blank instead of showing the hint.
        valueView.setHint("");
        valueView.setText(valueString);
    }

    /**
     * @param color 颜色值
     *              设置 value 的文字颜色
     */
    public void setValueColor(int color) {
        valueView.setTextColor(color);
    }

    public String getEditText() {
        return editView.getText().toString();
    }

    public String getValueText() {
        return valueView.getText().toString();
    }

    public ClearEditText getTvEdit() {
        return editView;
    }

    public TextView getTvValue() {
        return valueView;
    }

    public ImageView getIvNext() {
        return nextIcon;
    }

    public void setDownLine(boolean downLine) {
        this.downLine = downLine;
        invalidate();
    }

    /**
     * Unlike the constructor, mode 1 here also makes the edit field visible, and mode 2 shows both
     * views; any other value changes nothing.
     */
    public void setMode(int mode) {
        switch (mode) {
            case 0:
                editView.setVisibility(GONE);
                valueView.setVisibility(VISIBLE);
                break;
            case 1:
                valueView.setVisibility(GONE);
                editView.setVisibility(VISIBLE);
                break;
            case 2:
                valueView.setVisibility(VISIBLE);
                editView.setVisibility(VISIBLE);
                break;
        }
    }
}
