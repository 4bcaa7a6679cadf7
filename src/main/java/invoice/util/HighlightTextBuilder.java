/*
 * Collects text and color ranges, then sets them on one TextView. append and appendColored grow a
 * shared buffer, and appendColored also records the character range it added. apply must come
 * last: it builds the spannable string from the buffer and ranges and pushes it to the view.
 */
package invoice.util;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds TextView text from plain and colored segments
 */
public class HighlightTextBuilder {
    private TextView textView;
    private StringBuilder builder = new StringBuilder();
    private List<SpanRange> spans = new ArrayList<>();

    private HighlightTextBuilder(TextView textView) {
        this.textView = textView;
    }

    public static HighlightTextBuilder create(TextView textView) {
        return new HighlightTextBuilder(textView);
    }

    public HighlightTextBuilder append(String text) {
        builder.append(text);
        return this;
    }

    public HighlightTextBuilder appendColored(String text, @ColorInt int color) {
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // The range is measured around the append: with "Total: " already in the buffer, appending
        // "12" in red records 7..9.
        int start = builder.length();
        append(text);
        int end = builder.length();
        spans.add(new SpanRange(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
        return this;
    }

    public void apply() {
        SpannableString s = new SpannableString(builder.toString());
        for (SpanRange range : spans) {
            s.setSpan(range.span, range.start, range.end, range.flags);
        }
        // The link movement method lets clickable spans react to taps, and the transparent
        // highlight keeps a pressed span from being tinted.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(s);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private static class SpanRange {
        private Object span;
        private int start;
        private int end;
        private int flags;

        public SpanRange(Object span, int start, int end, int flags) {
            this.span = span;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }
}
