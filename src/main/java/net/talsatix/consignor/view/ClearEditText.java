/*
 * Extends EditText with a clear icon in the right compound-drawable slot that empties the field
 * when tapped. The view registers itself as its own focus listener and text watcher, so focus
 * changes and edits switch the icon on or off. The icon shows only while the field is focused,
 * enabled and non-empty. Because the view takes the framework focus-listener slot itself, a
 * caller's focus listener is stored aside and called after the icon has been updated.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import net.talsatix.consignor.R;

/**
 * 带清除操作的EditText
 */
public class ClearEditText extends EditText implements
        TextWatcher, View.OnFocusChangeListener {

    /**
     * 删除叉的图标
     */
    private Drawable clearDrawable;
    /**
     * 是否有焦点
     */
    private boolean hasFocus;
    /**
     * 用户设置的焦点监听
     */
    private OnFocusChangeListener userFocusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps normal EditText styling when the view
        // is inflated without an explicit style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        // Index 2 is the right drawable, so a right drawable given in XML is reused as the clear
        // icon, and the bundled resource is the fallback.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.mipmap.edittext_clear);
        }
        // Bounds are required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable without bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight()
        );
        // 默认不打开删除图标
        setClearIconVisible(false);
        // Calls super because the override below only stores the listener and would never register
        // this view.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // The stored listener gets every focus change from onFocusChange; setting it never
        // replaces the internal icon handling.
        this.userFocusListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit test runs only while the icon is shown. It checks the horizontal band
            // between total right padding, which includes the drawable, and plain right padding.
            // Example: width 400, total right padding 60, right padding 10 clears for x between
            // 340 and 390, at any height. The event still goes to super afterwards.
            if (getCompoundDrawables()[2] != null) {
                // 点击位置落在右侧图标区域内时清空文本
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) &&
                        (event.getX() < (getWidth() - getPaddingRight()));
                if (isInnerWidth) {
                    setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Cached because onTextChanged needs to know whether the field is focused.
        this.hasFocus = hasFocus;
        if (hasFocus && isEnabled()) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (userFocusListener != null) {
            userFocusListener.onFocusChange(v, hasFocus);
        }
    }

    protected void setClearIconVisible(boolean visiable) {
        Drawable right = visiable ? clearDrawable : null;
        // The left, top and bottom drawables are kept as they are, so only the right slot is
        // toggled.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changes while unfocused or disabled leave the icon as it was; setText("") from a
        // tap hides it through this path.
        if (hasFocus && isEnabled()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling hides the icon, but enabling does not bring it back until the next focus
        // change or edit.
        if (!enabled) {
            setClearIconVisible(enabled);
        }
    }
}
