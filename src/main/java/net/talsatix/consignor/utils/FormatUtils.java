/*
 * Turns raw app data into display text: timestamp strings in seconds become formatted dates,
 * relative ages and countdowns, fen become yuan, and numbers become masked or grouped forms,
 * alongside regex validators, a notice builder, a route bitmask decoder and a short search history
 * kept in SharedPrefs. Every timestamp helper goes through parseTimestamp, so a blank or
 * unparsable value gives empty text, null or the epoch instead of an exception. relativeTimeAgo
 * and countdownText share one clock, elapsedRealtime plus AppContext's server offset, and the
 * history helpers need BaseUtils' context set before use.
 */
package net.talsatix.consignor.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.bean.ShipDataBean;

public class FormatUtils extends BaseUtils {
    public static boolean isBlank(String s) {
        // Null, empty and whitespace-only strings all count as blank, e.g. "  " is blank but " a "
        // is not.
        return s == null || s.trim().isEmpty() || TextUtils.isEmpty(s.trim());
    }

    public static String formatMonthDayTime(String timestamp) {
        if (isBlank(timestamp)) {
            return "";
        }
        // Seconds are scaled to milliseconds, e.g. "1600000000" becomes 1600000000000; an
        // unparsable value yields 0 and so prints the epoch in local time.
        long l = parseTimestamp(timestamp);
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, from
        // being shared across threads; the same holds for every formatter here.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(new Date(l));
    }

    public static String formatTimeOfDay(String timestamp) {
        if (isBlank(timestamp)) {
            return "";
        }
        long l = parseTimestamp(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(l));
    }

    public static String currentTimeHourMinute() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Uses the device wall clock, not the server-adjusted clock of relativeTimeAgo and
        // countdownText.
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String currentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String formatMinuteTime(String timestamp) {
        if (isBlank(timestamp)) {
            return "";
        }
        long l = parseTimestamp(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(l));
    }

    public static String formatSecondTime(String timestamp) {
        if (isBlank(timestamp)) {
            return "";
        }
        long l = parseTimestamp(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(l));
    }

    public static String formatDay(String timestamp) {
        if (isBlank(timestamp)) {
            return "";
        }
        long l = parseTimestamp(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(l));
    }

    public static Calendar nextMonthCalendar(String date) {
        if (isBlank(date)) {
            // Callers get null rather than a calendar for blank input and must check for it.
            return null;
        }
        long l = parseTimestamp(date);
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(l));
        // Calendar.add clamps to the end of a shorter month, e.g. 31 January becomes the last day
        // of February.
        instance.add(Calendar.MONTH, 1);
        return instance;
    }

    public static String padTwoDigits(int n) {
        // Pads to at least two digits: 5 gives "05", while 123 stays "123".
        return String.format("%02d", n);
    }

    public static String groupWithSpaces(String number) {
        StringBuilder sb = new StringBuilder(number);
        // The bound rereads the growing length, so inserted spaces count toward positions and the
        // text is grouped by four: "1234567890" becomes "1234 5678 90".
        for (int i = 1; i < sb.length(); ++i) {
            if (i % 5 == 4) {
                sb.insert(i, " ");
            }
        }
        return sb.toString();
    }

    public static String highlightNumbers(String s) {
        // Digit runs ending in one of the listed unit suffixes get one colored font tag,
        // dash-separated digit triples such as 2020-01-02 another, then CRLF becomes <br> for HTML
        // display; null input throws.
        return s.replaceAll("(\\d+([年元GM]|个月))", "<font color='#ff8e3b'>$1</font>")
                .replaceAll("(\\d+[-]\\d+[-]\\d+)", "<font color='#4889db'>$1</font>").replaceAll("\\r\\n", "<br>");
    }

    public static String relativeTimeAgo(String timestamp) {
        long publish = parseTimestamp(timestamp);
        long current = SystemClock.elapsedRealtime() + AppContext.getInstance().getServerTimeOffset();
        long elapsed = current - publish;
        // A month counts as 31 days (2678400000 ms), the month bucket runs to 12 such months
        // (32140800000 ms), and beyond that years of 365 days are counted. E.g. 5400000 ms gives 1
        // hour and 372 days gives 1 year; a future time is negative and takes the first branch.
        if (elapsed < 60000L) {
            return "刚刚";
        } else if (elapsed < 3600000L) {
            return "" + elapsed / 60000L + "分钟前";
        } else if (elapsed < 86400000L) {
            return "" + elapsed / 3600000L + "小时前";
        } else if (elapsed < 2678400000L) {
            return "" + elapsed / 86400000L + "天前";
        } else if (elapsed < 32140800000L) {
            return "" + elapsed / 2678400000L + "个月前";
        } else {
            return "" + elapsed / 31536000000L + "年前";
        }
    }

    public static String countdownText(String timestamp) {
        // Remaining time on the same server-adjusted clock; e.g. 90061000 ms splits into 1 day, 1
        // hour, 1 minute and 1 second.
        long sub = parseTimestamp(timestamp) - (SystemClock.elapsedRealtime() + AppContext.getInstance().getServerTimeOffset());
        long days = sub / 86400000L;
        long hours = sub % 86400000L / 3600000L;
        long minutes = sub % 3600000L / 60000L;
        long seconds = sub % 60000L / 1000L;
        // Once the target has passed, every part is zero or negative because Java's % keeps the
        // dividend's sign, so the ended text is shown instead of negative numbers.
        if (days <= 0L && hours <= 0L && minutes <= 0L && seconds <= 0L) {
            return "竞标结束";
        }
        return days + "天" + hours + "小时" + minutes + "分钟" + seconds + "秒";
    }

    // Timestamps arrive in seconds; appending "000" turns them into milliseconds.
    private static long parseTimestamp(String timestamp) {
        try {
            // Null input becomes "null000" and fails like any unparsable text: it is logged and
            // mapped to 0 rather than thrown.
            return Long.parseLong(timestamp + "000");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String truncateWithEllipsis(String s, int n) {
        // Keeps the first n characters and appends "..." only when more follow, e.g. n = 3 turns
        // "abcdef" into "abc..." and leaves "abc" unchanged; null gives empty text.
        return s == null ? "" : s.replaceAll("(.{" + n + "}).+", "$1...");
    }

    public static String maskPhoneNumber(String number) {
        // Hides the middle four digits of an 11-digit number, e.g. "13812345678" becomes
        // "138****5678"; null throws.
        return number.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String maskLastFour(String card) {
        return card.replaceAll("(\\d{7})\\d{4}", "$1****");
    }

    public static String maskIdNumber(String idNumber) {
        // A 15-character ID keeps 6 leading and 3 trailing digits; any other length is handled as
        // 18 characters, keeping 6 and the last 4 while 8 digits become 6 stars.
        if (idNumber.length() == 15) {
            return idNumber.replaceAll("(\\d{6})\\d{6}(\\d{3})", "$1******$2");
        }
        return idNumber.replaceAll("(\\d{6})\\d{8}(\\d{4})", "$1******$2");
    }

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String fenToYuan(long value) {
        // Divides by 100 and rounds to two places, e.g. 12345 gives "123.45"; the decimal
        // separator follows the default locale.
        return String.format("%.2f", (double) value / 100.0);
    }

    public static long yuanToFen(double value) {
        // BigDecimal.valueOf starts from the double's decimal string, so a value such as 19.99
        // scales to exactly 1999; longValue drops any fraction left over.
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(100.0)).longValue();
    }

    public static String maskCardNumber(String number) {
        // Null or text under four characters yields empty text; otherwise e.g. "6222021234567890"
        // gives "*** **** **** 7890".
        if (number == null || number.length() < 4) {
            return "";
        } else {
            String last4 = number.substring(number.length() - 4);
            return "*** **** **** " + last4;
        }
    }

    public static boolean isPhoneNumber(String phone) {
        try {
            // Accepts 11 digits starting with 1 and then 3 to 9; null makes Pattern.matches throw,
            // and the catch turns that into false.
            return Pattern.matches("^[1][3456789][0-9]{9}$", phone);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasSpecialChars(String s) {
        try {
            return Pattern.matches(".*[`~#\\-+*/%=\\\\$%&^\\<>\\{\\}\\|']+.*", s);
        } catch (Exception e) {
            return false;
        }
    }

    public static String formatCentsToYuan(String s) {
        if (isBlank(s)) {
            return "";
        }
        // The same rule as fenToYuan applied to text, e.g. "250" gives "2.50"; non-numeric text
        // throws NumberFormatException.
        return String.format("%.2f", Double.parseDouble(s) / 100.0);
    }

    public static String getTrimmedText(TextView v) {
        return v.getText().toString().trim();
    }

    public static String buildNoticeText(ShipDataBean bean) {
        String noticeText;
        // The type must be numeric text or parseInt throws; type 5 builds its lines from reserve1,
        // the notify time to the minute, pos_name and content.
        if (Integer.parseInt(bean.getType()) == 5) {
            noticeText = "天气类型：" + bean.getReserve1();
            noticeText = noticeText + "\n通知时间：" + FormatUtils.formatMinuteTime(bean.getNotify_time());
            noticeText = noticeText + "\n涉及范围：" + bean.getPos_name();
            noticeText = noticeText + "\n温馨提醒：" + bean.getContent();
        } else {
            noticeText = "";
            String msg = "" + bean.getTitle();
            // The title line is added only when non-empty; the time label differs for type 4, and
            // the time is shown to the second.
            if (!msg.isEmpty()) {
                noticeText += msg + "\n";
            }
            noticeText = noticeText + "船舶名称：" + bean.getShip_name();
            if (Integer.parseInt(bean.getType()) == 4) {
                noticeText = noticeText + "\n过闸时间：";
            } else {
                noticeText = noticeText + "\n通知时间：";
            }
            noticeText = noticeText + FormatUtils.formatSecondTime(bean.getNotify_time());
        }
        String remark = bean.getRemark();
        // The condition reduces to an exact match with the fixed closing phrase: a matching remark
        // is appended as is, and anything else is replaced by that phrase without its final
        // punctuation.
        if (remark.equals("感谢您的使用。") && remark.contains("感谢您的使用。")) {
            noticeText += "\n" + remark;
        } else {
            noticeText += "\n" + "感谢您的使用";
        }
        return noticeText;
    }

    public static String describeRoutes(int code) {
        StringBuilder sb = new StringBuilder();
        // Parallel arrays: indexes 0 to 3 hold bits 1, 2, 4 and 8, and indexes 4 to 9 hold 16, 32
        // and their combinations with 8.
        int[] routeCodes = new int[]{1, 2, 4, 8, 16, 24, 32, 40, 48, 56};
        String[] routeNames = new String[]{"上海-宜宾", "运河", "沿海", "宜昌-宜宾", "武汉-宜昌", "武汉-宜宾",
                "上海-武汉", "上海-武汉,宜昌-宜宾", "上海-宜昌", "上海-宜宾"};
        int i = routeCodes.length - 1;
        do {
            if (i >= 0) {
                // Scanning runs from the largest code down; a match above index 3 jumps to index
                // 2, so at most one of indexes 3 to 9 is named while bits 4, 2 and 1 are still
                // checked. E.g. 56 gives only the last name, and 9 gives the names at indexes 3
                // and 0.
                if ((routeCodes[i] & code) == routeCodes[i]) {
                    sb.append(routeNames[i]);
                    sb.append(",");
                    if (i > 3) {
                        i = 3;
                    }
                }
                --i;
                continue;
            }
            break;
        } while (true);
        // Drops the trailing comma; when nothing matched, e.g. code 0, the placeholder text is
        // returned.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } else {
            return "未填写";
        }
    }

    public static String[] getSearchHistory() {
        // An unset key reads as empty text, which splits into one empty entry rather than an empty
        // array.
        return SharedPrefs.getString("choose_history").split(",");
    }

    public static void saveSearchHistory(String s) {
        if (s.contains("不限")) {
            return;
        }
        String strVal = SharedPrefs.getString("choose_history");
        String[] history = strVal.split(",");
        // s goes first, followed by older entries it does not already contain as substrings,
        // stopping at four entries; an empty stored entry is skipped since every string contains
        // "". E.g. s = "A" with stored "B,C,D,E" saves "A,B,C,D".
        for (int i = 0; i < history.length; i++) {
            String entry = history[i];
            if (!s.contains(entry)) {
                s += "," + entry;
                if (s.split(",").length >= 4) {
                    break;
                }
            }
        }
        SharedPrefs.putString("choose_history", s);
    }
}
