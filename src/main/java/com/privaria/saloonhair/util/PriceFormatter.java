/*
 * Formats amounts with DecimalFormat patterns on fixed US symbols and checks form input. Each
 * format call builds its own DecimalFormat, since that class is not thread-safe.
 */
package com.privaria.saloonhair.util;

import android.text.TextUtils;
import android.util.Patterns;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amounts as the screens show them, and the input checks of the forms (sign up, profile,
 * appointment). US symbols, so the separators are the same on every device.
 */
public class PriceFormatter {

    /** Shortest password the forms accept ("at least 6 characters"). */
    public static final int MIN_PASSWORD_LENGTH = 6;

    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    /**
     * A price with the dollar sign and two decimals: 1500 gives "$1,500.00", 12.5 gives "$12.50".
     */
    public static String formatPrice(double price) {
        // Rounds half to even, DecimalFormat's default: 0.125 gives "$0.12". A negative amount
        // puts the sign after the dollar: -5 gives "$-5.00".
        return "$" + new DecimalFormat("#,##0.00", SYMBOLS).format(price);
    }

    /**
     * A plain number with at most two decimals: 25 gives "25", 1500 gives "1,500", 7.25 gives
     * "7.25".
     */
    public static String formatNumber(double number) {
        // The # digits drop trailing zeros: 7.50 gives "7.5".
        return new DecimalFormat("#,##0.##", SYMBOLS).format(number);
    }

    /**
     * A whole number with thousands separators: 1500 gives "1,500".
     */
    public static String format(long number) {
        // 1234567 gives "1,234,567", and 0 gives "0" because of the 0 before the point.
        return new DecimalFormat("#,##0", SYMBOLS).format(number);
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        // Unlike isBlank, " " is not empty here.
        return text == null || text.length() == 0;
    }

    /** True for null, "" or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** A whole address such as "name@host.com"; an empty one is not valid. */
    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** At least MIN_PASSWORD_LENGTH characters; spaces count. */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }
}
