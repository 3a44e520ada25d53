package com.fenbevio.iskilibrary.helper;

import java.text.DateFormat;
import java.util.Date;

public class DateModule {

    /**
     * Date and time in the default locale, both in the given {@link DateFormat} style.
     */
    public static String getDateTime(Date date, int style) {
        return DateFormat.getDateTimeInstance(style, style).format(date);
    }
}
