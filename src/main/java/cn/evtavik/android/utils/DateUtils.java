package cn.evtavik.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** 日期工具：服务器的时间戳（秒）转成日期文字，及与今天相差的天数 */
public class DateUtils {

    private static final String DATETIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    /** 时间戳（秒）转成 yyyy-MM-dd HH:mm:ss */
    public static String stampToDate(String timestamp) {
        return new SimpleDateFormat(DATETIME, Locale.CHINA).format(new Date(Long.parseLong(timestamp.trim()) * 1000));
    }

    /** yyyy-MM-dd HH:mm:ss 转成 yyyy-MM-dd；不是这个格式时原样返回 */
    public static String strtodate(String datetime) {
        try {
            return new SimpleDateFormat(DATE, Locale.CHINA).format(new SimpleDateFormat(DATETIME, Locale.CHINA).parse(datetime));
        } catch (ParseException e) {
            return datetime;
        }
    }

    /** yyyy-MM-dd HH:mm:ss 那天到今天相差的天数：0 今天，1 昨天 */
    public static Long daysOfTwo(String datetime) throws ParseException {
        Calendar day = Calendar.getInstance();
        day.setTime(new SimpleDateFormat(DATE, Locale.CHINA).parse(datetime));
        Calendar today = Calendar.getInstance();
        today.setTime(new SimpleDateFormat(DATE, Locale.CHINA).parse(new SimpleDateFormat(DATE, Locale.CHINA).format(new Date())));
        return (today.getTimeInMillis() - day.getTimeInMillis() + 12 * 3600 * 1000L) / (24 * 3600 * 1000L);
    }
}
