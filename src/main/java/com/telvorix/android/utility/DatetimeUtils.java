package com.telvorix.android.utility;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatetimeUtils {

    /**
     * Counts calendar days from start to end, ignoring the time of day. It is negative when end is
     * before start. Rounding absorbs the hour lost or gained at a daylight saving change.
     */
    public static long daysBetween(Calendar start, Calendar end) {
        Calendar from = (Calendar) start.clone();
        Calendar to = (Calendar) end.clone();
        clearTime(from);
        clearTime(to);
        return Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (24d * 60 * 60 * 1000));
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * timestamp is a Unix time in seconds, as the licence server sends it, e.g. "1735689600"
     * with "dd/MM/yyyy" gives "01/01/2025" (in UTC+7). Text that is not a number comes back as
     * it is.
     */
    public static String formatStringTimestamp(String timestamp, String pattern) {
        try {
            long seconds = Long.parseLong(timestamp.trim());
            return formatDate(new Date(seconds * 1000L), pattern);
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }

    /**
     * The span from the earlier date to the later one in Vietnamese, leaving out zero parts, e.g.
     * "1 năm 2 tháng 5 ngày", "3 tháng" or "0 ngày" for the same day.
     */
    public static String formtatDaysBetween(LocalDate from, LocalDate to) {
        Period period = Period.between(from, to);
        List<String> parts = new ArrayList<>();
        if (period.getYears() != 0) parts.add(period.getYears() + " năm");
        if (period.getMonths() != 0) parts.add(period.getMonths() + " tháng");
        if (period.getDays() != 0 || parts.isEmpty()) parts.add(period.getDays() + " ngày");
        return StringUtility.join(" ", parts);
    }
}
