package net.talsatix.consignor.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Writes the length of the watched text into a counter view, as "length/max" when a maximum is
 * given and as the bare length otherwise.
 */
public class ContentCountWatcher implements TextWatcher {
    private final TextView counter;
    private final int max;

    public ContentCountWatcher(TextView counter) {
        this(counter, 0);
    }

    public ContentCountWatcher(TextView counter, int max) {
        this.counter = counter;
        this.max = max;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        counter.setText(max > 0 ? s.length() + "/" + max : String.valueOf(s.length()));
    }
}
