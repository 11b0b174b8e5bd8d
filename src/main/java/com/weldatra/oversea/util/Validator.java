/*
 * String checks used before input is accepted.
 */
package com.weldatra.oversea.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {


    /**
     * False for null, "" and whitespace-only strings such as "  ". True for " a ".
     */
    public static boolean isNotBlank(String target) {
        return !TextUtils.isEmpty(target) && !TextUtils.isEmpty(target.trim());
    }

    /**
     * Requires the whole target to match, e.g. matches("\\d+", "123") is true and "12a" is false.
     * A null pattern or target returns false. The pattern is compiled on each call, and an invalid
     * regex throws PatternSyntaxException.
     */
    public static boolean matches(String pattern, String target) {
        boolean result = false;
        if (pattern != null) {
            Pattern r = Pattern.compile(pattern);
            if (target != null) {
                Matcher m = r.matcher(target);
                result = m.matches();
            }
        }

        return result;
    }

}
