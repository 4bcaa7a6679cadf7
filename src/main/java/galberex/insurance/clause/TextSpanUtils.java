/*
 * Turns character ranges of a TextView's current text into colored, optionally underlined,
 * clickable spans. pos holds start and end pairs, and each span passes its own substring to the
 * listener when tapped. The view then gets the spanned copy, with LinkMovementMethod set so taps
 * reach the spans.
 */
package galberex.insurance.clause;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class TextSpanUtils {

    public interface OnTextClickListener {
        void onTextClick(String subText);
    }

    public static void addClickableSpans(TextView tv, int colorFrom, boolean isUnderlineText,
                                         OnTextClickListener listener, int... pos) {
        String totalStr = tv.getText().toString();
        SpannableString spannableInfo = new SpannableString(totalStr);
        // An odd count means one start has no end, so the view is left unchanged.
        if (pos.length % 2 != 0) {
            return;
        }
        // pos {0, 4, 10, 15} makes two spans, [0,4) and [10,15), with exclusive ends.
        for (int i = 0; i < pos.length; i += 2) {
            final int startPos = pos[i];
            final int endPos = pos[i + 1];
            // substring throws if a pair is reversed or runs past the end of the text, so every
            // position must fit the current text.
            final String span = totalStr.substring(startPos, endPos);
            spannableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onTextClick(span);
                    }
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(colorFrom);
                    textPaint.setUnderlineText(isUnderlineText);
                }
            }, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Highlight color 0 is transparent, which hides the tap highlight.
        tv.setHighlightColor(0);
        tv.setText(spannableInfo);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
