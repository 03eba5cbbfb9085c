/*
 * Starts the main screen to schedule the job, sets the clock and the session's stored date, then
 * runs the pending job by hand and reads the notifications it posted. The session's last date
 * works as a once-a-day gate: a post moves it to tomorrow, so a second run the same morning posts
 * nothing, while a run at 07:00 posts nothing and leaves the date as it was.
 */
package com.fensarex.hadeesinurdu;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fensarex.hadeesinurdu.Activities.HadeesMainDesignActivity;
import com.fensarex.hadeesinurdu.Activities.ShowHadeesActivity;
import com.fensarex.hadeesinurdu.Helper.MyService;
import com.fensarex.hadeesinurdu.Helper.SessionManager;
import com.fensarex.hadeesinurdu.Models.HadeesModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The daily notification, from the job the main screen schedules to the hadith its tap opens.
 * MyService reads the JVM clock, so each test moves the default time zone to put "now" at the
 * minute it needs.
 */
public class MyServiceTest extends AppTest {
    private final TimeZone zone = TimeZone.getDefault();
    private SessionManager session;

    @Before
    public void scheduleTheJob() {
        // The main screen is started twice, so the single-pending-job check in runTheScheduledJob
        // also shows that a second start adds no second job.
        start(HadeesMainDesignActivity.class);
        start(HadeesMainDesignActivity.class);
        session = new SessionManager(app);
    }

    @After
    public void restoreTheClock() {
        // Restores the real zone so that later tests in the same JVM are not shifted.
        TimeZone.setDefault(zone);
    }

    /** Puts the local time at five seconds past the given minute of today. */
    private void clockAt(int hour, int minute) {
        // The offset is the target local time of day minus the current UTC time of day, then
        // folded into the range -12h to +12h. For 06:01 at 20:00 UTC: 21,665,000 − 72,000,000 =
        // −50,335,000, which folds to +36,065,000 (+10:01:05), and 20:00 plus that is 06:01:05 the
        // next local day.
        long offset = (hour * 60 + minute) * 60000L + 5000 - System.currentTimeMillis() % 86400000L;
        offset = (offset + 86400000L * 3 / 2) % 86400000L - 43200000L;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }

    private String day(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysFromToday);
        // Formatted in the shifted default zone, so "today" is the date at the local time that was
        // set.
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }

    /** Runs the one pending job as the platform scheduler does, until the service finishes it. */
    private List<Notification> runTheScheduledJob() throws Exception {
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertTrue(jobs.get(0).isPeriodic());
        // The service class is taken from the pending job itself, so the test runs whatever
        // service the activity scheduled.
        JobService service = Robolectric.buildService(Class.forName(jobs.get(0).getService().getClassName())
                .asSubclass(JobService.class)).create().get();
        assertTrue(service instanceof MyService);
        service.onStartJob((JobParameters) null);
        // The service may finish on another thread, so the loop idles the main looper every 10 ms
        // for at most 500 rounds, about five seconds, before the assertion below.
        for (int wait = 0; wait < 500 && !shadowOf(service).getIsJobFinished(); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(service).getIsJobFinished());
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void postsTheDailyHadithOnceInTheMorningAndItsTapOpensIt() throws Exception {
        clockAt(6, 1);
        session.setLogin(true, true, day(0));

        List<Notification> posted = runTheScheduledJob();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("1", notification.getChannelId());
        assertEquals(R.drawable.logonoti, notification.getSmallIcon().getResId());
        assertEquals("Daily Hadees", notification.extras.getString(Notification.EXTRA_TITLE_BIG));
        String urdu = notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        assertEquals(day(1), session.getKeyLastDate());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        HadeesModel model = (HadeesModel) tap.getSerializableExtra("model");
        // The notification text is the Urdu of the hadith its tap intent carries, and opening that
        // intent shows the same hadith's Arabic.
        assertEquals(hadith(model.getId()).getHadith_Urdu(), urdu);
        ShowHadeesActivity opened = start(ShowHadeesActivity.class, tap);
        assertEquals(model.getHadith_Arabic(), text(opened, R.id.textView_hadees));

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        assertEquals(0, runTheScheduledJob().size());
    }

    @Test
    public void postsNothingOutsideTheMorningMinutes() throws Exception {
        clockAt(7, 0);
        session.setLogin(true, true, day(0));

        assertEquals(0, runTheScheduledJob().size());
        assertEquals(day(0), session.getKeyLastDate());
    }
}
