package net.talsatix.consignor.utils;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Checks one input field, rule by rule, and reads its value. Each rule runs when it is added; the
 * first rule that fails marks the field invalid and shows the message set before it (if any), and
 * later rules are skipped. Usage: of(view).message("…").notEmpty().message("…").lengthBetween(2, 6),
 * then isValid().
 */
public class FieldValidator {
    private final TextView view;
    private String message;
    private boolean valid = true;

    private FieldValidator(TextView view) {
        this.view = view;
    }

    public static FieldValidator of(TextView view) {
        return new FieldValidator(view);
    }

    /**
     * The message shown when one of the rules added after it fails.
     */
    public FieldValidator message(String message) {
        this.message = message;
        return this;
    }

    public FieldValidator notEmpty() {
        return rule(!getText().isEmpty());
    }

    public FieldValidator noSpecialChars() {
        return rule(!FormatUtils.hasSpecialChars(getText()));
    }

    public FieldValidator lengthBetween(int min, int max) {
        int length = getText().length();
        return rule(length >= min && length <= max);
    }

    public FieldValidator lengthIn(int... lengths) {
        int length = getText().length();
        boolean ok = false;
        for (int l : lengths) {
            if (length == l) {
                ok = true;
            }
        }
        return rule(ok);
    }

    public FieldValidator chinese() {
        return rule(Pattern.matches("^[\\u4e00-\\u9fa5]*$", getText()));
    }

    public FieldValidator digits() {
        return rule(Pattern.matches("^[0-9]*$", getText()));
    }

    private FieldValidator rule(boolean ok) {
        if (valid && !ok) {
            valid = false;
            if (message != null) {
                ToastUtils.showShort(message);
            }
        }
        return this;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * The field's text without leading and trailing whitespace.
     */
    public String getText() {
        return view.getText().toString().trim();
    }

    /**
     * The text as a number; blank or non-numeric text reads as 0.
     */
    public double getDouble() {
        try {
            return Double.parseDouble(getText());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public float getFloat() {
        return (float) getDouble();
    }

    public int getInt() {
        return (int) getDouble();
    }
}
