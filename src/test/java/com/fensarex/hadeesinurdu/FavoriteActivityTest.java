/*
 * Exercises the favourites screen over hadiths marked through updateFavorite before it starts:
 * paging with the arrows, switching language, copying, and its side drawer. The chosen language
 * stays in force as the arrows move between favourites.
 */
package com.fensarex.hadeesinurdu;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.fensarex.hadeesinurdu.Activities.FavoriteActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteActivityTest extends AppTest {

    @Test
    public void pagesThroughTheBookmarkedHadithsAndStopsAtBothEnds() {
        // Marking hadiths 2 and 5 makes a list of two, and the screen opens on the first entry
        // with the left arrow hidden.
        db().updateFavorite("1", "2");
        db().updateFavorite("1", "5");
        FavoriteActivity favourites = start(FavoriteActivity.class);
        assertEquals(hadith(2).getHadith_Arabic(), text(favourites, R.id.text_show_hadees));
        assertEquals(View.INVISIBLE, visibility(favourites, R.id.btn_left));

        click(favourites, R.id.btn_right);
        click(favourites, R.id.btn_urdu);
        assertEquals(hadith(5).getHadith_Urdu(), text(favourites, R.id.text_show_hadees));
        // A right tap on the last entry stays on hadith 5 and hides the right arrow.
        click(favourites, R.id.btn_right);
        assertEquals(View.INVISIBLE, visibility(favourites, R.id.btn_right));
        click(favourites, R.id.btn_english);
        assertEquals(hadith(5).getHadith_English(), text(favourites, R.id.text_show_hadees));
        click(favourites, R.id.img_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(hadith(5).getHadith_English(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Two left taps from hadith 5 reach hadith 2 and then stay there, hiding the left arrow.
        click(favourites, R.id.btn_left);
        click(favourites, R.id.btn_left);
        assertEquals(View.INVISIBLE, visibility(favourites, R.id.btn_left));
        click(favourites, R.id.btn_arabic);
        assertEquals(hadith(2).getHadith_Arabic(), text(favourites, R.id.text_show_hadees));
    }

    @Test
    public void drawerOpensFromTheMenuIconAndSharesTheApp() {
        db().updateFavorite("1", "7");
        FavoriteActivity favourites = start(FavoriteActivity.class);
        // On this screen the control named img_back_arraow opens the drawer.
        click(favourites, R.id.img_back_arraow);
        assertEquals(View.VISIBLE, visibility(favourites, R.id.drawerdesign));
        click(favourites, R.id.linearlayout_favourite);
        nextStarted(FavoriteActivity.class);
        click(favourites, R.id.linearlayout_share);
        HadeesMainDesignActivityTest.assertShareChooser(shadowOf(app).getNextStartedActivity());
        click(favourites, R.id.btn_back);
        assertEquals(View.GONE, visibility(favourites, R.id.drawerdesign));
    }
}
