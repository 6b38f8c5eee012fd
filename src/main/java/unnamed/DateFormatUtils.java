/*
 * Converts between epoch milliseconds and text in fixed patterns; each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between threads.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils {
    /**
     * Parses text laid out as year年month月day日hour:minute in the default zone; on a ParseException
     * it prints the stack trace and returns 0, so a result of 0 also means the parse failed.
     */
    public static  long parseDateTime(String str){
        long date = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm", Locale.CHINA);
        try {
            date = sdf.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * The parentheses are literal, so the output is 16 characters long: the 14 digits from year
     * through second, wrapped in parentheses.
     */
    public static String formatCompactTimestamp(long date) {
        // Formats in GMT+8 whatever the default zone, which stays as it is.
        SimpleDateFormat formatter = new SimpleDateFormat("(yyyyMMddHHmmss)", Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return formatter.format(calendar.getTime());
    }

    /**
     * Uses the default zone.
     */
    public static String formatDateTime(long date){
        // Unlike the other patterns here, this one uses the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return formatter.format(calendar.getTime());
    }

    /**
     * Uses the default zone.
     */
    public static String formatChineseDate(long date){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(date);
        return formatter.format(calendar.getTime());
    }

    /**
     * Uses the default zone, as formatChineseDate does, and gives only hour and minute in 24-hour
     * form, for example 08:05.
     */
    public static String formatHourMinute(long date){
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(date);
        return formatter.format(calendar.getTime());
    }

}
