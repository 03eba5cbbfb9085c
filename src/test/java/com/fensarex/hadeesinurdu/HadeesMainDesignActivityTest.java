/*
 * Tests the main screen started with flag daily. The hadith it shows is not fixed in advance, so
 * each check first finds which hadith is on screen or marks every hadith as favourite. It covers
 * the language buttons and their colours, the arrows, the heart, copying and sending the text, the
 * drawer links to the other screens, and the rating dialog that back raises.
 */
package com.fensarex.hadeesinurdu;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fensarex.hadeesinurdu.Activities.AboutActivity;
import com.fensarex.hadeesinurdu.Activities.BookListActivity;
import com.fensarex.hadeesinurdu.Activities.FavoriteActivity;
import com.fensarex.hadeesinurdu.Activities.HadeesMainDesignActivity;
import com.fensarex.hadeesinurdu.Activities.NotificationActivity;
import com.fensarex.hadeesinurdu.Models.HadeesModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HadeesMainDesignActivityTest extends AppTest {
    /**
     * Expected both in the share text and in the rating dialog's store intent.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.fensarex.hadeesinurdu";

    private HadeesMainDesignActivity startMain() {
        return start(HadeesMainDesignActivity.class,
                new Intent(app, HadeesMainDesignActivity.class).putExtra("flag", "daily"));
    }

    /** The hadith whose Arabic, Urdu or English text the screen shows. */
    private HadeesModel shown(HadeesMainDesignActivity main) {
        String text = text(main, R.id.show_hadees);
        // Ids 1 to 8 cover the whole database, since its three chapters hold 3 + 3 + 2 = 8
        // hadiths; a text that matches none of them fails the test.
        for (int id = 1; id <= 8; id++) {
            HadeesModel model = hadith(id);
            if (text.equals(model.getHadith_Arabic()) || text.equals(model.getHadith_Urdu()) || text.equals(model.getHadith_English())) {
                return model;
            }
        }
        throw new AssertionError("not a hadith: " + text);
    }

    @Test
    public void languageButtonsShowTheSameHadithAndArrowsLoadAnotherWithItsHeart() {
        HadeesMainDesignActivity main = startMain();
        HadeesModel hadith = shown(main);
        assertEquals(hadith.getHadith_Arabic(), text(main, R.id.show_hadees));

        click(main, R.id.btn_urdu);
        assertEquals(hadith.getHadith_Urdu(), text(main, R.id.show_hadees));
        // The selected language button turns colorgolden, and the one left behind goes back to
        // colorgreen5.
        assertEquals(color(R.color.colorgolden), colorOf(main, R.id.btn_urdu));
        assertEquals(color(R.color.colorgreen5), colorOf(main, R.id.btn_arabic));
        click(main, R.id.btn_english);
        assertEquals(hadith.getHadith_English(), text(main, R.id.show_hadees));
        assertEquals(color(R.color.colorgolden), colorOf(main, R.id.btn_english));
        assertEquals(color(R.color.colorgreen5), colorOf(main, R.id.btn_urdu));
        click(main, R.id.btn_arabic);
        assertEquals(hadith.getHadith_Arabic(), text(main, R.id.show_hadees));

        // Which hadith an arrow loads is not known, so all eight are marked favourite; the heart
        // must then be yellow wherever the arrow lands.
        for (int id = 1; id <= 8; id++) {
            db().updateFavorite("1", String.valueOf(id));
        }
        click(main, R.id.btn_urdu);
        click(main, R.id.btn_right);
        // The Urdu choice carries over to the newly loaded hadith, as English does for the left
        // arrow below.
        assertEquals(shown(main).getHadith_Urdu(), text(main, R.id.show_hadees));
        assertEquals(R.drawable.ic_favorite_heart_button_yellow, imageOf(main, R.id.img_fvrt));
        click(main, R.id.btn_english);
        click(main, R.id.btn_left);
        assertEquals(shown(main).getHadith_English(), text(main, R.id.show_hadees));
    }

    @Test
    public void heartStoresTheFavouriteAndReopeningShowsIt() {
        HadeesMainDesignActivity main = startMain();
        int id = shown(main).getId();
        // Each heart tap flips the stored flag between "1" and "0" and swaps the icon to match.
        click(main, R.id.img_fvrt);
        assertEquals("1", db().getFavorite(id));
        assertEquals(R.drawable.ic_favorite_heart_button_yellow, imageOf(main, R.id.img_fvrt));
        click(main, R.id.img_fvrt);
        assertEquals("0", db().getFavorite(id));
        assertEquals(R.drawable.ic_favorite_heart_button, imageOf(main, R.id.img_fvrt));

        // With every hadith marked, a freshly started screen must show the yellow heart at once,
        // whichever hadith it opens on.
        for (int other = 1; other <= 8; other++) {
            db().updateFavorite("1", String.valueOf(other));
        }
        assertEquals(R.drawable.ic_favorite_heart_button_yellow, imageOf(startMain(), R.id.img_fvrt));
    }

    @Test
    public void copyWhatsAppAndShareSendTheTextOnScreen() {
        HadeesMainDesignActivity main = startMain();
        click(main, R.id.btn_english);
        String shownText = text(main, R.id.show_hadees);

        click(main, R.id.img_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shownText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        click(main, R.id.img_whatsapp);
        Intent whatsapp = shadowOf(app).getNextStartedActivity();
        // The send button targets one messaging app by package name and carries the shown text as
        // EXTRA_TEXT.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(shownText, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        // With activity checking on, Robolectric fails any start whose intent nothing resolves,
        // and no such app is installed here, so the second tap must start nothing and must not
        // throw. Checking is turned off again for the share step.
        shadowOf(app).checkActivities(true);
        click(main, R.id.img_whatsapp);
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(app).checkActivities(false);

        click(main, R.id.img_share);
        assertShareChooser(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Also used by FavoriteActivityTest. The chooser must wrap an intent whose text holds the
     * recommendation line and the store link, and the message is passed as the failure text so
     * that a mismatch prints it.
     */
    static void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String message = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("Let me recommend you this application") && message.contains(STORE_LINK));
    }

    @Test
    public void drawerAndCategoryIconOpenTheOtherScreens() {
        HadeesMainDesignActivity main = startMain();
        click(main, R.id.img_nav);
        assertEquals(View.VISIBLE, visibility(main, R.id.drawerdesign));
        // Opening the drawer hides the copy bar while keeping its space, and closing the drawer
        // brings the bar back.
        assertEquals(View.INVISIBLE, visibility(main, R.id.linear_copy));
        click(main, R.id.btn_back);
        assertEquals(View.GONE, visibility(main, R.id.drawerdesign));
        assertEquals(View.VISIBLE, visibility(main, R.id.linear_copy));

        click(main, R.id.linearlayout_home);
        // The home link restarts this same screen with flag daily.
        assertEquals("daily", nextStarted(HadeesMainDesignActivity.class).getStringExtra("flag"));
        click(main, R.id.linearlayout_ahadees);
        nextStarted(BookListActivity.class);
        click(main, R.id.linearlayout_noti);
        nextStarted(NotificationActivity.class);
        click(main, R.id.linearlayout_share);
        assertShareChooser(shadowOf(app).getNextStartedActivity());

        // With no favourite stored, the favourite link shows a toast and starts nothing; once
        // hadith 3 is marked, it opens the favourites screen.
        click(main, R.id.linearlayout_favourite);
        assertEquals("Favourite not added yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        db().updateFavorite("1", "3");
        click(main, R.id.linearlayout_favourite);
        nextStarted(FavoriteActivity.class);

        click(main, R.id.linearlayout_about_us);
        // The About intent is actually started, to check that the first text in its layout is the
        // app name.
        AboutActivity about = start(AboutActivity.class, nextStarted(AboutActivity.class));
        ViewGroup page = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), ((TextView) page.getChildAt(0)).getText().toString());

        // The category icon is driven by a raw ACTION_UP touch event at 0,0 instead of
        // performClick, and it must open the chapter list.
        main.findViewById(R.id.img_cate).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        nextStarted(BookListActivity.class);
    }

    @Test
    public void backShowsTheRatingDialogWhoseButtonsRateStayOrExit() {
        HadeesMainDesignActivity main = startMain();
        AlertDialog dialog = leave(main);
        assertTrue(dialog.isShowing());
        // The dialog can be left only through its buttons: neither back nor a tap outside
        // dismisses it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        List<String> texts = new ArrayList<>();
        RatingBar stars = null;
        EditText comment = null;
        ViewGroup content = (ViewGroup) shadowOf(dialog).getView();
        // Children are sorted by type, so any child that is not a RatingBar, an EditText or a
        // TextView fails the cast; the texts keep their layout order.
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof RatingBar) {
                stars = (RatingBar) child;
            } else if (child instanceof EditText) {
                comment = (EditText) child;
            } else {
                texts.add(((TextView) child).getText().toString());
            }
        }
        assertEquals("[Did you like the app?, Let us know what you think, Not good]", texts.toString());
        assertEquals(5, stars.getNumStars());
        // The dialog opens with five stars, two of them filled, and a prefilled comment above its
        // hint.
        assertEquals(2, (int) stars.getRating());
        assertEquals("This app is pretty cool !", comment.getText().toString());
        assertEquals("Please write your comment here ...", comment.getHint().toString());
        assertEquals("Submit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Exit", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        // Submit opens the store page, Cancel leaves the screen running, and Exit finishes it;
        // each press needs a fresh dialog from another back press.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_LINK, store.getDataString());
        press(leave(main), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        // The store intent was already taken from the queue above, so null here means Cancel
        // started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        press(leave(main), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(main.isFinishing());
    }
}
