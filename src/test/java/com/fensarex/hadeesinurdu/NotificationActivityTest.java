/*
 * Checks the notification info screen: five filled text lines, the round logo, the Got it button
 * leading to the main screen, its drawer links, and the rating dialog raised by back, where only
 * Exit finishes the screen.
 */
package com.fensarex.hadeesinurdu;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fensarex.hadeesinurdu.Activities.BookListActivity;
import com.fensarex.hadeesinurdu.Activities.HadeesMainDesignActivity;
import com.fensarex.hadeesinurdu.Activities.NotificationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import de.hdodenhof.circleimageview.CircleImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationActivityTest extends AppTest {

    @Test
    public void showsTheInfoAndGotItOpensTheMainScreen() {
        NotificationActivity info = start(NotificationActivity.class);
        int[] lines = {R.id.text_line1, R.id.text_line2, R.id.text_line3, R.id.text_line4, R.id.text_line5};
        for (int line : lines) {
            assertFalse(text(info, line).isEmpty());
        }
        // The logo must be the notification icon, drawn in a CircleImageView.
        assertEquals(R.drawable.logonoti, imageOf(info, R.id.profile_image));
        assertTrue(info.findViewById(R.id.profile_image) instanceof CircleImageView);

        click(info, R.id.btn_gotit);
        // Got it opens the main screen with flag daily, the same extra the main screen's home link
        // sends.
        assertEquals("daily", nextStarted(HadeesMainDesignActivity.class).getStringExtra("flag"));
        click(info, R.id.img_nav);
        assertEquals(View.VISIBLE, visibility(info, R.id.drawerdesign));
        click(info, R.id.linearlayout_ahadees);
        nextStarted(BookListActivity.class);
        click(info, R.id.linearlayout_favourite);
        // No favourite has been marked, so the link answers with a toast.
        assertEquals("Favourite not added yet", ShadowToast.getTextOfLatestToast());
        click(info, R.id.btn_back);
        assertEquals(View.GONE, visibility(info, R.id.drawerdesign));
    }

    @Test
    public void backAsksForARatingAndOnlyExitCloses() {
        NotificationActivity info = start(NotificationActivity.class);
        // Each press uses a new dialog from another back press; Submit starts a view intent, and
        // Cancel keeps the screen open.
        press(leave(info), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        press(leave(info), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(info.isFinishing());
        press(leave(info), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(info.isFinishing());
    }
}
