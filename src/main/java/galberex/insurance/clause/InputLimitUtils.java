/*
 * Two input guards for an EditText. limitInputLength installs an InputFilter that caps the total
 * length, switching to a second cap once the current text or the insertion holds a dot, and it
 * trims oversize insertions without splitting a surrogate pair. limitDecimalPlaces adds a
 * TextWatcher that cuts digits beyond a set count after the last dot and turns a leading dot into
 * "0.".
 */
package galberex.insurance.clause;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

public class InputLimitUtils {

    public static void limitInputLength(EditText et, int maxNormalLength, int maxDecimalLength) {
        // setFilters replaces any filters already on the view, including a length limit set in
        // XML, with this single one.
        et.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 获取已经删除后的字符长度
                String tmp = dest.toString();
                // dest is the whole current text, including any range being replaced, so a dot
                // about to be overwritten still selects the decimal cap.
                boolean checkDecimal = tmp.contains(".") || source.toString().contains(".");
                // 获取允许输入的最大长度
                int maxLength = maxNormalLength;
                if (checkDecimal) {
                    maxLength = maxDecimalLength;
                }
                // Room left once the replaced range is gone. With cap 6, dest "1234" and no
                // selection, mlen = 6 - (4 - 0) = 2.
                int mlen = maxLength - (dest.length() - (dend - dstart));

                if (mlen <= 0) {
                    // 表示已经超出最大位数，不允许输入
                    return "";
                }
                if (mlen >= end - start) {
                    // 表示没有超出限制，返回整个source
                    return null;
                }
                // 表示需要过滤掉source后面的部分字符
                // 截取后最后一个字符是高代理项时也去掉，避免拆开代理对
                int nlen = mlen + start;
                if (Character.isHighSurrogate(source.charAt(nlen - 1))) {
                    --nlen;
                    if (nlen == start) {
                        return "";
                    }
                }
                return source.subSequence(start, nlen);
            }
        }});
    }

    public static void limitDecimalPlaces(final EditText et, final int decimalPlaces) {
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tempStr = s.toString();
                int posDot = tempStr.lastIndexOf(".");
                if (posDot == -1 ) {
                    return;
                }
                // With decimalPlaces 2, "3.1415" has its dot at 1, so 6 - 1 - 1 = 4 digits exceed
                // 2. The text becomes "3.14" with the cursor at its end.
                if (tempStr.length() - posDot - 1 > decimalPlaces) {
                    // setText fires this watcher again; the second pass finds exactly
                    // decimalPlaces digits and stops.
                    et.setText(tempStr.substring(0,posDot+decimalPlaces + 1));
                    et.setSelection(posDot+decimalPlaces + 1);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "." into an empty field yields "0." with the cursor after the dot; the
                // re-fired watcher then sees "0." and leaves it.
                if (s.toString().startsWith(".")) {
                    et.setText("0.");
                    et.setSelection(2);
                    return;
                }

            }
        });
    }

}
