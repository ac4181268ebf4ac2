package com.jm.api.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved account of the signed-in user, kept in its own SharedPreferences file.
 */
public class SharedAccount {

    private static final String FILE_NAME = "shared_account";
    private static final String KEY_USER_NAME = "userName";

    private static SharedAccount instance;

    private final SharedPreferences sp;

    private SharedAccount(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedAccount getInstance(Context context) {
        if (instance == null) {
            instance = new SharedAccount(context);
        }
        return instance;
    }

    public void saveUserName(String userName) {
        sp.edit().putString(KEY_USER_NAME, userName).apply();
    }

    /**
     * Forgets the saved account (on logout).
     */
    public void delete() {
        sp.edit().clear().apply();
    }
}
