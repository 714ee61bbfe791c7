package com.fenbevia.bestreadingforteacher.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between Date, Calendar and the time strings the homework screens show and send.
 */
public class Tool_Time {

    /**
     * The pattern the homework screens use for start and end times; the pickers parse it back.
     */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    //日期转字符串，使用作业时间的格式
    public static String DateToString(Date date) {
        return DateToString(date, DEFAULT_PATTERN);
    }

    //日期转字符串
    public static String DateToString(Date date, String pattern) {
        // A new SimpleDateFormat is made per call because one instance is not safe to share across
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Parses the string with the pattern. A string that does not parse (an empty end date, for
     * example) gives the current time, so a picker opened on it starts at now.
     */
    public static Calendar StringToCalendar(String str, String pattern) {
        // The calendar starts at now and is left at now when str is null or does not parse.
        Calendar calendar = Calendar.getInstance();
        if (str != null) {
            try {
                // parse reads from the start and may ignore trailing text, so "2020-01-01
                // 10:00xyz" still parses.
                calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(str));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return calendar;
    }
}
