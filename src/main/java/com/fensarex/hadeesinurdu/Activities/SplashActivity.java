/*
 * Shows a splash layout for two seconds, then opens the main screen with the "daily" flag and
 * closes itself. When SessionManager does not report a login, it first records one together with
 * the next day's date string, and the ads SDK is initialized before the timer starts.
 */
package com.fensarex.hadeesinurdu.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.fensarex.hadeesinurdu.Helper.SessionManager;
import com.fensarex.hadeesinurdu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sessionManager = new SessionManager(getApplicationContext());
        // Only a run where the session is not yet marked logged in stores the date, so later
        // launches keep the value saved the first time.
        if (!sessionManager.isLoggedIn()) {
            sessionManager.setLogin(true, true, getMoreDateTime());
        }
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // TimerTask.run executes on the Timer's background thread after 2000 ms; finish() drops
        // the splash so back does not return to it, and cancel() ends the Timer's thread.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this,HadeesMainDesignActivity.class);
                intent.putExtra("flag","daily");
                startActivity(intent);
                finish();
                timer.cancel();
            }
        };

        timer.schedule(task, 2000);
    }

    private String getDate() {
        return new SimpleDateFormat("dd/MM/yyyy",
                Locale.getDefault()).format(new Date());
    }

    /**
     * Takes today's dd/MM/yyyy string, parses it back into a Calendar and adds one day, so month
     * and year ends roll over: the last day of a month gives the first day of the next. If parsing
     * failed, the Calendar would still hold the current time, so the result is still the next day.
     */
    private String getMoreDateTime() {
        String getDate = getDate();
        String addDate = "";
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(df.parse(getDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DATE, 1);
        addDate = df.format(c.getTime());
        Log.e("nextdate", addDate);
        return addDate;
    }
}
