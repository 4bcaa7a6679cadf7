/*
 * Chains the visible EditTexts under a view so the keyboard's Next key moves through them top to
 * bottom, then left to right, and the last one shows Done. setupView waits until the view is
 * attached, then until the main queue goes idle, so layout has run and screen positions are known.
 * It then collects the fields, sorts them by window position and links them. setupActivity applies
 * this to the whole window.
 */
package invoice.util;

import android.app.Activity;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 链接所有EditText，以EditText布局顺序进行ime转移
 */
public class ImeChainHelper {

    public static void setupActivity(Activity activity) {
        setupView(activity.getWindow().getDecorView());
    }

    /**
     * View attach到窗口后，在主线程空闲时链接其中的EditText
     */
    public static void setupView(View view) {
        if (view == null) {
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // This runs on every attach, so a view that is detached and attached again is
                // chained again with fresh positions.
                chainOnIdle(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    @SuppressWarnings("Convert2Lambda")
    private static void chainOnIdle(final View view) {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                chainEditTexts(view);
                // Returning false removes the handler after one run.
                return false;
            }
        });
    }

    private static void chainEditTexts(View view) {
        //将所有的EditText置入List
        List<EditTextPosition> editTexts = new ArrayList<>();
        collectEditTexts(editTexts, view);
        //排序
        Collections.sort(editTexts);

        //开始链接
        EditText last = null;
        for (EditTextPosition position : editTexts) {
            EditText current = position.getEditText();
            if (last != null) {
                linkEditTexts(last, current);
            }
            last = current;
        }
        if (last != null) {
            // The last field stays single-line and gets a Done action instead of Next.
            last.setSingleLine();
            last.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }


    /**
     * Children are walked depth-first, and visibility is checked only on the EditText itself, so a
     * field inside a hidden parent is still collected.
     */
    private static void collectEditTexts(List<EditTextPosition> output, View root) {
        if (root instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) root;
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                collectEditTexts(output, parent.getChildAt(i));
            }

        } else if (root instanceof EditText && root.getVisibility() == View.VISIBLE) {
            output.add(new EditTextPosition((EditText) root));
        }
    }

    private static void linkEditTexts(EditText last, final EditText current) {
        last.setSingleLine();
        last.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        last.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every action returns true, so Done and other actions are consumed too, while
                // only Next moves focus to current.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    current.requestFocus();
                }
                return true;
            }
        });
    }

    private static class EditTextPosition implements Comparable {
        private EditText editText;

        public EditTextPosition(EditText editText) {
            this.editText = editText;
        }

        public EditText getEditText() {
            return editText;
        }

        public int comparePosition(@NonNull EditTextPosition o) {
            int pos1[] = new int[2], pos2[] = new int[2];
            editText.getLocationInWindow(pos1);
            o.getEditText().getLocationInWindow(pos2);
            int dy = pos1[1] - pos2[1];
            int dx = pos1[0] - pos2[0];
            // Rows come first: a smaller y wins, and x only breaks ties on the same row. For
            // example, fields at (300,100) and (0,200) sort with the first one ahead.
            return dy != 0 ? dy : dx;
        }

        @Override
        public int compareTo(@NonNull Object o) {
            return comparePosition((EditTextPosition) o);
        }
    }


}
