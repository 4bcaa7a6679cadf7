/*
 * Checks how InputLimitUtils rewrites the text of a money field under Robolectric. moneyField
 * builds an EditText with both limits applied, and each test sets text and reads back what the
 * filters kept.
 */
package galberex.insurance.clause;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The money fields' input rules (PayApplyActivity, AddCostDetailDialog: 2 places, 7 digits or 10 with a dot). */
@RunWith(RobolectricTestRunner.class)
public class InputLimitUtilsTest {

    /**
     * Both limits go on the same field, so each test sees the combined effect of the decimal-place
     * rule and the length rule on one setText.
     */
    private EditText moneyField() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        InputLimitUtils.limitDecimalPlaces(et, 2);
        InputLimitUtils.limitInputLength(et, 7, 10);
        return et;
    }

    @Test
    public void moneyKeepsTwoDecimalPlaces() {
        EditText et = moneyField();
        et.setText("12.345");
        assertEquals("12.34", et.getText().toString());
    }

    @Test
    public void leadingDotBecomesZeroDot() {
        EditText et = moneyField();
        et.setText(".5");
        // The expected "0." shows a leading dot being replaced by "0." and the digit after it
        // dropped.
        assertEquals("0.", et.getText().toString());
    }

    @Test
    public void lengthCapDependsOnTheDot() {
        EditText et = moneyField();
        et.setText("123456789");
        // Nine digits with no dot are cut to the first seven. "1234567.89" is ten characters with
        // a dot, so it is kept whole.
        assertEquals("1234567", et.getText().toString());
        et.setText("1234567.89");
        assertEquals("1234567.89", et.getText().toString());
    }
}
