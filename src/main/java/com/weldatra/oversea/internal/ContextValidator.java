/*
 * Both methods throw NullPointerException with the given message on null; checkNotNull otherwise
 * returns its argument unchanged for inline use.
 */
package com.weldatra.oversea.internal;

public class ContextValidator {

    public static void validate(Object context, String message) {
        checkNotNull(context, message);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
