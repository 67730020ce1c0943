package com.branenex.pahadisong.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user id that the backend gave this device in the app's SharedPreferences.
 */
public class Util {

    private static final String PREFERENCES = "pahadisong";
    private static final String USER_ID = "userId";

    /**
     * Returns the saved user id, or "" before one is saved.
     */
    public static String getUserId(Context context) {
        return preferences(context).getString(USER_ID, "");
    }

    public static void setUserId(Context context, String userId) {
        preferences(context).edit().putString(USER_ID, userId).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
