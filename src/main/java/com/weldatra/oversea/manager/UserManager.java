package com.weldatra.oversea.manager;

import android.content.Context;

/**
 * One per process; the login screens' presenters take it.
 */
public class UserManager {

    private static UserManager instance;

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }
}
