/*
 * Gives each screen test one Robolectric application and helpers that start activities through
 * their full setup, tap views, and read text, visibility, images and colours. Each tap is followed
 * by idling the main looper, so posted work lands before the test asserts. Started intents are
 * taken one by one from the application's queue, so a test must consume each start before it
 * checks the next.
 */
package com.fensarex.hadeesinurdu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensarex.hadeesinurdu.Helper.MyDatabase;
import com.fensarex.hadeesinurdu.Models.HadeesModel;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: starting screens as the app does, reading their views and the
 * shipped database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call opens a new MyDatabase on the test application, so a test reads whatever earlier
     * writes in the same test left.
     */
    protected MyDatabase db() {
        return new MyDatabase(app);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, so its views exist and are
        // showing before the test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** The next activity intent the app started, checked to open the given screen. */
    protected Intent nextStarted(Class<? extends Activity> expected) {
        // Taking the intent removes it from the queue; with none waiting this is null and the next
        // line fails with a NullPointerException.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    protected int imageOf(Activity activity, int id) {
        // Compares drawables by the resource id Robolectric recorded when each was loaded, so a
        // test can assert which icon is shown.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected int colorOf(Activity activity, int id) {
        // Throws a ClassCastException unless the view's background is a plain ColorDrawable.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    protected int color(int id) {
        return app.getResources().getColor(id);
    }

    protected HadeesModel hadith(int id) {
        // Scans every chapter's hadiths for the id; an id that is not found ends the test with an
        // AssertionError rather than returning null.
        for (HadeesModel chapter : db().getallChapters()) {
            for (HadeesModel model : db().getallHadeesNumber(chapter.getChapter_Names())) {
                if (model.getId() == id) {
                    return model;
                }
            }
        }
        throw new AssertionError("no hadith " + id);
    }

    /** Presses back, which shows the rating dialog, and returns the dialog. */
    protected AlertDialog leave(Activity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
