/*
 * Stores three values in one private preferences file: a login flag, an alarm flag and a last-date
 * string. The setters write all three together, and each getter reads one value back with a
 * default.
 */
package com.fensarex.hadeesinurdu.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionManager {

    private static String TAG = SessionManager.class.getSimpleName();
    SharedPreferences pref;

    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "name";

    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static final String KEY_ALARM = "alarm";
    private static final String KEY_LAST_DATE = "ldate";

    public SessionManager(Context context) {

        this._context = context;

        // MODE_PRIVATE: only this app can read the file.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);

        // The editor is created once and shared by both setters, which each write all three keys,
        // so no single value can be changed alone.
        editor = pref.edit();

    }

    public void setLogin(boolean isLoggedIn,boolean alarm, String ldate) {
        editor.putBoolean(KEY_IS_LOGGED_IN, isLoggedIn);
        editor.putBoolean(KEY_ALARM, alarm);
        editor.putString(KEY_LAST_DATE, ldate);

        // commit() writes synchronously, so a getter called right after sees the new values; its
        // boolean result is ignored.
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    /**
     * Identical to setLogin, so a caller updating only the date must pass the current flags from
     * isLoggedIn() and getKeyAlarm().
     */
    public void setCurrentDate(boolean isLoggedIn,boolean alarm, String ldate) {
        editor.putBoolean(KEY_IS_LOGGED_IN, isLoggedIn);
        editor.putBoolean(KEY_ALARM, alarm);
        editor.putString(KEY_LAST_DATE, ldate);

        editor.commit();
        Log.d(TAG, "User login session modified!");
    }


    public Boolean getKeyAlarm() {
        return pref.getBoolean(KEY_ALARM, false);
    }

    public String getKeyLastDate() {
        // An empty string means no date has been saved yet.
        return pref.getString(KEY_LAST_DATE, "");
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

}
