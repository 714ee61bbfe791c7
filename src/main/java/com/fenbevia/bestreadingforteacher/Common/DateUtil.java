/*
 * Converts the server's date strings to the forms the screens show, and builds date strings for
 * the current time. Every parsing method goes through parse, which first looks for the server's
 * /Date(ms)/ form and then tries three local formats from longest to shortest, giving null when
 * none fits; the public methods turn that null into "" or the input unchanged. All formatting uses
 * the device's default locale and time zone.
 */
package com.fenbevia.bestreadingforteacher.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtil {

    //服务器（ASP.NET）的日期形如 /Date(1700000000000)/ 或 /Date(1700000000000+0800)/，括号里是毫秒
    private static final Pattern SERVER_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");

    /**
     * 取日期部分 "yyyy-MM-dd"。接受服务器的 /Date(毫秒)/ 和 "yyyy-MM-dd HH:mm[:ss]"；
     * 空值返回 ""，认不出的原样返回。
     */
    public static String getDatePart(String date) {
        Date d = parse(date);
        if (d == null) {
            return date == null ? "" : date;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(d);
    }

    /**
     * 距今天几天，用于列表显示：今天、昨天、N天前；以后的日期和认不出的日期显示日期部分。
     */
    public static String getDays(String date) {
        Date d = parse(date);
        if (d == null) {
            return date == null ? "" : date;
        }
        // Both dates are moved to local midnight before subtracting, so 23:00 yesterday against
        // 01:00 today counts as one day, not zero; rounding absorbs the hour lost or gained on a
        // daylight-saving day.
        long days = Math.round((startOfDay(new Date()) - startOfDay(d)) / (24.0 * 60 * 60 * 1000));
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (days > 1) {
            return days + "天前";
        }
        // Reached only when days is negative, that is for a date after today.
        return getDatePart(date);
    }

    /**
     * 服务器日期转为 "yyyy-MM-dd HH:mm"。接受 /Date(毫秒)/、纯毫秒数和本身的格式；
     * 空值返回 ""，认不出的原样返回。
     */
    public static String getMilliToDate(String date) {
        // A bare number is read as epoch milliseconds, e.g. "0" becomes 1970-01-01 08:00 on a
        // UTC+8 device; anything else goes through parse.
        Date d = date != null && date.matches("-?\\d+") ? new Date(Long.parseLong(date)) : parse(date);
        if (d == null) {
            return date == null ? "" : date;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(d);
    }

    //当前时间 "yyyy-MM-dd HH:mm:ss"，记作同步时间
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    //当前毫秒数，用来给上传的文件起名
    public static String getDateMillsForFilename() {
        return String.valueOf(System.currentTimeMillis());
    }

    //当前时间 "yyyy-MM-dd HH:mm"，作业开始时间的默认值
    public static String getDateAndTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    //days天以后的此刻 "yyyy-MM-dd HH:mm"，作业结束时间的默认值
    public static String AddDaysAndTime(int days) {
        Calendar c = Calendar.getInstance();
        // Calendar rolls over month and year ends, e.g. 7 days after Jan 28 gives Feb 4.
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(c.getTime());
    }

    /**
     * 两个时间相差的天数 first - second（可有小数）：first 在后为正，在前为负，相同为 0。
     * 认不出的时间按 0 处理。
     */
    public static double getDaysDiff(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        if (a == null || b == null) {
            return 0;
        }
        // No rounding: two times 12 hours apart give 0.5.
        return (a.getTime() - b.getTime()) / (24.0 * 60 * 60 * 1000);
    }

    //日期是当月的第几天，如 "2020-12-05" 为 "5"；认不出的原样返回
    public static String getDayToDate(String date) {
        Date d = parse(date);
        if (d == null) {
            return date;
        }
        return new SimpleDateFormat("d", Locale.getDefault()).format(d);
    }

    private static Date parse(String date) {
        if (date == null || date.equals("")) {
            return null;
        }
        Matcher m = SERVER_DATE.matcher(date);
        // find rather than matches, so the /Date(...)/ form is accepted even with other text
        // around it.
        if (m.find()) {
            return new Date(Long.parseLong(m.group(1)));
        }
        // Longest pattern first: SimpleDateFormat.parse stops where its pattern ends, so
        // "yyyy-MM-dd" tried first would accept "2020-12-05 08:30" and drop the time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                // A new formatter on each try, since SimpleDateFormat keeps internal state and
                // cannot be shared between threads.
                return new SimpleDateFormat(p, Locale.getDefault()).parse(date);
            } catch (ParseException e) {
                //试下一个格式
            }
        }
        return null;
    }

    //当天零点的毫秒数（本地时区）
    private static long startOfDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
