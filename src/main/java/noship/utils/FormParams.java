package noship.utils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Ordered form fields for the @FieldMap posts. Keys keep the order they were put in.
 */
public class FormParams {

    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public FormParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public FormParams putInt(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public FormParams putLong(String key, long value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    /**
     * The plain value, without a trailing ".0" for whole numbers, e.g. 2500.0 is sent as "2500".
     */
    public FormParams putDouble(String key, double value) {
        params.put(key, BigDecimal.valueOf(value).stripTrailingZeros().toPlainString());
        return this;
    }

    /**
     * A money amount typed in yuan, sent in fen rounded to the nearest fen, e.g. 12.345 is sent
     * as "1235".
     */
    public FormParams putRoundedDouble(String key, double value) {
        params.put(key, String.valueOf(Math.round(value * 100)));
        return this;
    }

    /**
     * The server takes dates as epoch seconds.
     */
    public FormParams putDate(String key, Date date) {
        params.put(key, String.valueOf(date.getTime() / 1000));
        return this;
    }

    public LinkedHashMap<String, String> getParams() {
        return params;
    }
}
