/*
 * Checks what the splash screen stores in the session on a first start and on later starts,
 * reading it back through a fresh SessionManager. The first test then waits past the splash delay
 * and idles the main looper, expecting HadeesMainDesignActivity to be started with a "daily" flag
 * and the splash to finish.
 */
package com.fensarex.hadeesinurdu;

import android.os.Looper;

import com.fensarex.hadeesinurdu.Activities.HadeesMainDesignActivity;
import com.fensarex.hadeesinurdu.Activities.SplashActivity;
import com.fensarex.hadeesinurdu.Helper.SessionManager;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstStartStoresTheSessionAndOpensTheMainScreenAfterTwoSeconds() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);

        SessionManager session = new SessionManager(app);
        assertTrue(session.isLoggedIn());
        assertTrue(session.getKeyAlarm());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(tomorrow.getTime()), session.getKeyLastDate());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("daily", nextStarted(HadeesMainDesignActivity.class).getStringExtra("flag"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartsKeepTheStoredDate() {
        // Stores a logged-in session with the alarm off and a fixed date; the test expects the
        // splash to leave both as they are rather than resetting them to tomorrow and true.
        new SessionManager(app).setLogin(true, false, "01/01/2020");
        start(SplashActivity.class);

        SessionManager session = new SessionManager(app);
        assertEquals("01/01/2020", session.getKeyLastDate());
        assertFalse(session.getKeyAlarm());
    }
}
