package com.rensabex.saathi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session flags kept in SharedPreferences. Java getters and setters, so callers may use either
 * getIsLoggedIn() or the isLoggedIn property.
 */
public class PrefUtil {

    private static final String IS_LOGGED_IN = "is_logged_in";
    private static final String FIRST_LOG_IN = "first_log_in";

    private final SharedPreferences preferences;

    public PrefUtil(Context context) {
        preferences = context.getSharedPreferences("saathi_prefs", Context.MODE_PRIVATE);
    }

    public boolean getIsLoggedIn() {
        return preferences.getBoolean(IS_LOGGED_IN, false);
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        preferences.edit().putBoolean(IS_LOGGED_IN, isLoggedIn).apply();
    }

    /**
     * True while the user still has to replace the first password.
     */
    public boolean getFirstLogIn() {
        return preferences.getBoolean(FIRST_LOG_IN, false);
    }

    public void setFirstLogIn(boolean firstLogIn) {
        preferences.edit().putBoolean(FIRST_LOG_IN, firstLogIn).apply();
    }
}
