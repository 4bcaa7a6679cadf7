package net.talsatix.consignor.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import net.talsatix.consignor.state.InputRule;

/**
 * Watches an EditText and, on each text change, tells an optional listener whether the length has
 * reached the min or max of its InputRule. The constructors set at most one listener. It only
 * compares lengths and never calls isValid, so no toasts appear.
 */
public class InputWatcher implements TextWatcher {
    EditText editText;
    InputRule inputRule;
    MinLengthListener minListener;
    MaxLengthListener maxListener;

    public InputWatcher(EditText editText, InputRule inputRule) {
        this.editText = editText;
        this.inputRule = inputRule;
    }

    public InputWatcher(EditText editText, InputRule inputRule, MinLengthListener minListener) {
        this(editText, inputRule);
        this.minListener = minListener;
    }

    public InputWatcher(EditText editText, InputRule inputRule, MaxLengthListener maxListener) {
        this(editText, inputRule);
        this.maxListener = maxListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the length from the EditText itself rather than from s. With LOGIN_PASSWORD
        // (6-16), five characters report onMinReached(false) and the sixth reports true.
        int currLength = editText.getText().toString().length();
        int minLength = inputRule.getMinLength();
        int maxLength = inputRule.getMaxLength();

        if (null != minListener) {
            minListener.onMinReached(currLength >= minLength);
        }
        if (null != maxListener) {
            // Called with false too, so a listener can undo its state when text is deleted below
            // maxLength.
            maxListener.onMaxReached(currLength >= maxLength);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface MinLengthListener {
        void onMinReached(boolean isReached);
    }

    public interface MaxLengthListener {
        void onMaxReached(boolean isReached);
    }
}
