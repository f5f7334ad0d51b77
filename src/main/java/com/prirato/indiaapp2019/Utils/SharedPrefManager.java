/*
 * Lazily created singleton that keeps a Context and reads the saved theme number when it is
 * created. The constructor opens the private preferences file "ThemeColor.txt" and reads its
 * "theme" int into variable, falling back to Util.THEME_DEFAULT (0) when none is stored.
 * getInstance is synchronized so concurrent callers share one instance; the context from the first
 * call is kept and later contexts are ignored.
 */
package com.prirato.indiaapp2019.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {
    private static final String KEY_NAME = "keygender";
    private static final String KEY_USERNAME = "keyusername";
    private static final String KEY_USERTYPE = "keypassword";
    private static final String KEY_ID = "keyid";
    private static final String KEY_USER = "keyuser";
    private static final String KEY_HotelID = "HotelID";
    private static final String KEY_TableID = "TableID";
    SharedPreferences shared;
    int variable;
    @SuppressLint("StaticFieldLeak")
    private static Context mCtx;
    private static final String SHARED_PREF_NAME = "Ala_shared";
    @SuppressLint("StaticFieldLeak")
    private static SharedPrefManager mInstance;

    private SharedPrefManager(Context context) {
        mCtx = context;
        // read the theme only once the context is set
        shared = mCtx.getSharedPreferences("ThemeColor.txt", Context.MODE_PRIVATE);
        variable = shared.getInt("theme", Util.THEME_DEFAULT);
    }

    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }
}
