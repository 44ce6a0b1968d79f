package com.u7u9.android.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks 18-character mainland ID card numbers and reads the birth date from them.
 */
public class IdCardUtil {

    /**
     * There is one weight per digit of the first 17, in order.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * True for 17 digits, a real birth date not after today in characters 7-14, and a last
     * character (X in either case) matching the ISO 7064 MOD 11-2 check.
     */
    public static boolean isIdcard(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = idCard.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        // The sum modulo 11 indexes the check characters; for example, a remainder of 2 requires
        // 'X'. Upper-casing lets a lowercase 'x' match.
        if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
            return false;
        }
        Date birth = getBirthDay(idCard);
        // A birth date after today is rejected, as is one that does not parse.
        return birth != null && !birth.after(new Date());
    }

    /**
     * The date in characters 7-14 (yyyyMMdd, strictly parsed), or null when there is none.
     */
    public static Date getBirthDay(String idCard) {
        // Shorter input has no characters 7-14 to read.
        if (idCard == null || idCard.length() < 14) {
            return null;
        }
        String text = idCard.substring(6, 14);
        if (!text.matches("\\d{8}")) {
            return null;
        }
        // Locale.US keeps digit parsing independent of the device locale. A new formatter per call
        // avoids sharing a SimpleDateFormat across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects a day 30 in February instead of rolling it into March.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
