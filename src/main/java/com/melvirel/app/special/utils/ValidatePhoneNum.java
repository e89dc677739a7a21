/*
 * Checks whether a string is a mainland mobile number.
 */
package com.melvirel.app.special.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ValidatePhoneNum {

    /**
     * Anchored at both ends: a 1, a digit 3 to 9, then nine digits, so a second digit of 2 or a
     * twelfth digit fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9][0-9]{9}$");

    /**
     * True for an 11-digit mainland mobile number; false for anything else, null included (an
     * account signed in without a phone has none).
     */
    public static boolean validatePhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return PHONE.matcher(phone).matches();
    }
}
