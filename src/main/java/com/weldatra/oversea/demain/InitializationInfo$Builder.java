package com.weldatra.oversea.demain;

/**
 * Makes the empty third-party config that Container starts from.
 */
public class InitializationInfo$Builder {

    public static InitializationInfo build() {
        return new InitializationInfo();
    }
}
