/*
 * Runs as a JUnit test only to print where the app lands; it asserts nothing, so it fails only if
 * a step throws.
 */
package com.fensarex.hadeesinurdu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the launcher activity as Android does, lets the 2 s splash
 * pass and reports the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The first activity comes from the manifest's launch intent, so the run follows whichever
        // activity is marked as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records the started intent, so the landing screen is built here from
        // that intent's component before its views can be read.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        TextView hadith = screen.findViewById(R.id.show_hadees);
        System.out.println("Landed on " + screen.getClass().getSimpleName() + ": " + hadith.getText());
    }
}
