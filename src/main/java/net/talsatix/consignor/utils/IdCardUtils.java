package net.talsatix.consignor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Checks a resident identity card number: 18 characters (17 digits and a check character, 0-9 or
 * X, from the ISO 7064 weights) or the older 15 digits, with a real, past birth date inside.
 */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * @throws ParseException when the birth date part cannot be read as a date
     */
    public static boolean isValidIdCard(String idCard) throws ParseException {
        if (idCard == null) {
            return false;
        }
        String birth;
        if (Pattern.matches("^\\d{17}[0-9Xx]$", idCard)) {
            birth = idCard.substring(6, 14);
        } else if (Pattern.matches("^\\d{15}$", idCard)) {
            birth = "19" + idCard.substring(6, 12);
        } else {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Date birthday = format.parse(birth);
        if (birthday.after(new Date())) {
            return false;
        }
        if (idCard.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CHARS[sum % 11];
    }
}
