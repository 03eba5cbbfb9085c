/*
 * Runs as a job-dispatcher service that does its work on an AsyncTask and can post one
 * daily-hadith notification per run. The background step checks four things in order: that
 * SessionManager reports logged in, that its stored last date equals today's dd/MM/yyyy string,
 * that its alarm flag is on, and that the clock reads 06:00 to 06:04. Only when all four pass does
 * it pass tomorrow's date to setLogin and show the notification. The task then returns a network
 * status string, and the overriding onPostExecute reports the job finished without asking for a
 * reschedule. showNotification builds its content from a random hadith chosen by MyDatabase and
 * opens ShowHadeesActivity on tap.
 */
package com.fensarex.hadeesinurdu.Helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.fensarex.hadeesinurdu.Activities.ShowHadeesActivity;
import com.fensarex.hadeesinurdu.Models.HadeesModel;
import com.fensarex.hadeesinurdu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyService extends JobService {
    /**
     * Assigned in doInBackground before compareDates runs, and compareDates reads it. Calling
     * compareDates before that assignment has no session to read.
     */
    SessionManager sessionManager;
    LongOperation longOperation;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {

        // The override runs on the main thread once doInBackground returns. Passing false to
        // jobFinished tells the dispatcher the job needs no retry.
        longOperation = new LongOperation() {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                jobFinished(jobParameters, false);
            }
        };
        longOperation.execute();

        // Returning true tells the dispatcher that work continues on another thread until
        // jobFinished is called.
        return true;
    }

    private String getDateTime() {
        // get date time in custom format
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Parses today's string back into a Calendar and adds one day. Calendar rolls over month and
     * year ends. If parsing fails, the Calendar keeps the current time, so the result is still
     * tomorrow.
     */
    private String getMoreDateTime() {
        //increment the date to next date
        String date = getDateTime();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DATE, 1);  // number of days to add
        String output = format.format(c.getTime());  // the next day's date
        Log.e("nextdate", output);
        return output;
    }

    /**
     * Formats the current time as 24-hour HH:mm text and compares it to five fixed strings.
     * Because matching is on exact minute text, 06:05 or 18:00 gives false.
     */
    public Boolean compare() {
        Calendar cal = Calendar.getInstance();
        System.out.println("Current time => " + cal.getTime());
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        String formattedDate = df.format(cal.getTime());

        String timeString1 = "06:00";
        String timeString2 = "06:01";
        String timeString3 = "06:02";
        String timeString4 = "06:03";
        String timeString5 = "06:04";

        // true only at the listed morning minutes, 06:00 to 06:04
        if (formattedDate.equals(timeString1) || formattedDate.equals(timeString2) || formattedDate.equals(timeString3) || formattedDate.equals(timeString4) ||formattedDate.equals(timeString5) ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Picks a random hadith whose English text has at most 300 characters, and puts that model in
     * the tap intent under "model". The request code is derived from the current time, and
     * FLAG_CANCEL_CURRENT replaces any matching pending intent, so the tap opens the newly chosen
     * hadith.
     */
    public void showNotification(Context context) {
        List<HadeesModel> myDatabaseList = new MyDatabase(context).getRandomHadeesNumberLimitized();
        Intent resultIntent = new Intent(context, ShowHadeesActivity.class);
        resultIntent.putExtra("model", myDatabaseList.get(0));

        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 268435455), resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        RemoteViews remoteViews = new RemoteViews("com.fensarex.hadeesinurdu", R.layout.custom_push);
        remoteViews.setTextViewText(R.id.title, "Daily Hadees");
        remoteViews.setTextViewText(R.id.text, ""+ myDatabaseList.get(0).getHadith_Urdu());

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle("Daily Hadees");
        bigTextStyle.setSummaryText(myDatabaseList.get(0).getHadith_Urdu());
        bigTextStyle.bigText(myDatabaseList.get(0).getHadith_Urdu());
        // setPriority and setDefaults are each called more than once, and the last call wins. The
        // notification keeps PRIORITY_HIGH and DEFAULT_ALL. The small icon, big-text style holding
        // the Urdu text, and auto-cancel complete it.
        NotificationCompat.Builder builder = new
                NotificationCompat.Builder(context, "1")
                .setSmallIcon(R.drawable.logonoti)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.logonoti))
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .setCategory(Notification.CATEGORY_CALL)
                .setOngoing(false)
                .setPriority(NotificationManager.IMPORTANCE_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(bigTextStyle)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Build.VERSION_CODES.O on, channel id "1" used by the builder must name a channel.
        // So the channel is created here with high importance, vibration and, when available, the
        // default notification sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1", "abc", NotificationManager.IMPORTANCE_HIGH);
            channel.setVibrationPattern(new long[]{300, 300, 300});
            channel.enableVibration(true);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (notificationSound != null) {
                AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                channel.setSound(notificationSound, attributes);
            }
            // channel settings only take effect if set before the channel is created
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = builder.build();
        // notify uses the fixed id 0, so a new daily notification replaces any earlier one still
        // showing.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(0, notification);
    }

    /**
     * True only when SessionManager's stored last date equals today's string from getDateTime.
     */
    public Boolean compareDates() {
        if (sessionManager.getKeyLastDate().equals(getDateTime())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returning true asks the dispatcher to retry the job if it is stopped before jobFinished is
     * called.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }


    private class LongOperation extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // Network state is read here but only decides the returned string. The notification
            // path below doesn't depend on it.
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            sessionManager = new SessionManager(MyService.this);
            if (sessionManager.isLoggedIn() && compareDates()) {
                Log.e("flag", "first");
                if (sessionManager.getKeyAlarm()) {
                    Log.e("flag", "two");
                    if (compare()) {
                        Log.e("flag", "three");
                        // Tomorrow's date is stored through setLogin before the notification is
                        // built and posted.
                        sessionManager.setLogin(true, true, getMoreDateTime());
                        showNotification(getApplicationContext());
                    }
                }
            }

            // Wi-Fi is checked first, then mobile. A null NetworkInfo, as on a device without that
            // network type, counts as not connected.
            if (mWifi != null && mWifi.isConnected()) {
                return "connected";
            } else if (mMobile != null && mMobile.isConnected()) {
                return "connected";
            } else
                return "disconnected";
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

}
