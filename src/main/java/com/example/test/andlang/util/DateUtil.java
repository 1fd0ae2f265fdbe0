package com.example.test.andlang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /** The day ("yyyy-MM-dd") of a date string written in the given pattern; the string itself when it can't be read. */
    public static String dateStr2String(String dateStr, String pattern) {
        if (BaseLangUtil.isEmpty(dateStr)) {
            return "";
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr));
        } catch (ParseException e) {
            return dateStr;
        }
    }
}
