/*
 * Formats in the device's default time zone with a new SimpleDateFormat on each call, since that
 * class is not thread-safe; an invalid pattern throws IllegalArgumentException.
 */
package com.privaria.saloonhair.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the backend, e.g. "yyyy-MM-dd". US locale so the digits stay ASCII on any device.
 */
public class DateUtils2 {

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
