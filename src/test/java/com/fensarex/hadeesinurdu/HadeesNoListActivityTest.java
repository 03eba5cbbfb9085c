/*
 * Opens a chapter screen directly with the extras a chapter row sends. It checks the hadith cards,
 * the arrows that page through the chapter in the chosen language and stop at both ends, the
 * heart, copying, opening one hadith, and the back arrow.
 */
package com.fensarex.hadeesinurdu;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fensarex.hadeesinurdu.Activities.HadeesNoListActivity;
import com.fensarex.hadeesinurdu.Activities.ShowHadeesActivity;
import com.fensarex.hadeesinurdu.Models.HadeesModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HadeesNoListActivityTest extends AppTest {

    /** Opens a chapter as a tap on its row in the chapter list does. */
    private HadeesNoListActivity openChapter(String name) {
        // The model carries a count of 3 whatever the name; aChapterOfOneHadithOpensOnIt also uses
        // it for a chapter with one hadith.
        HadeesModel chapter = new HadeesModel();
        chapter.setChapter_Names(name);
        chapter.setHadith_Number("3");
        return start(HadeesNoListActivity.class, new Intent(app, HadeesNoListActivity.class)
                .putExtra("Chapter_names", name).putExtra("model", chapter));
    }

    @Test
    public void showsTheChapterCardsAndPagesThroughItsHadithsInTheSelectedLanguage() {
        HadeesNoListActivity chapter = openChapter("Book of Faith");
        RecyclerView cards = chapter.findViewById(R.id.recycler_view);
        // Book of Faith holds hadiths 1 to 3, so there are three cards numbered 1, 2 and 3, and
        // hadith 1 is shown first in Arabic.
        assertEquals(3, cards.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i + 1), text(cards.findViewHolderForAdapterPosition(i).itemView, R.id.text_no));
        }
        assertEquals(hadith(1).getHadith_Arabic(), text(chapter, R.id.text_show_hadees));

        click(chapter, R.id.btn_right);
        assertEquals(hadith(2).getHadith_Arabic(), text(chapter, R.id.text_show_hadees));
        click(chapter, R.id.btn_urdu);
        assertEquals(hadith(2).getHadith_Urdu(), text(chapter, R.id.text_show_hadees));
        click(chapter, R.id.btn_right);
        // The Urdu choice stays in force after the move to hadith 3.
        assertEquals(hadith(3).getHadith_Urdu(), text(chapter, R.id.text_show_hadees));
        click(chapter, R.id.btn_english);
        assertEquals(hadith(3).getHadith_English(), text(chapter, R.id.text_show_hadees));

        click(chapter, R.id.img_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(hadith(3).getHadith_English(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The card at position 1 opens ShowHadeesActivity with the model of hadith 2.
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        HadeesModel opened = (HadeesModel) nextStarted(ShowHadeesActivity.class).getSerializableExtra("model");
        assertEquals(2, opened.getId());

        // The back arrow finishes this screen and starts no other.
        click(chapter, R.id.img_back_arraow);
        assertTrue(chapter.isFinishing());
    }

    @Test
    public void arrowsStopAtBothEndsAndTheHeartFollowsTheHadithOnScreen() {
        // Only hadith 2 is a favourite, so the heart is plain on hadith 1 and yellow on hadith 2.
        db().updateFavorite("1", "2");
        HadeesNoListActivity chapter = openChapter("Book of Faith");
        assertEquals(R.drawable.ic_favorite_heart_button, imageOf(chapter, R.id.img_fvrt));
        assertEquals(View.INVISIBLE, visibility(chapter, R.id.btn_left));

        click(chapter, R.id.btn_right);
        assertEquals(R.drawable.ic_favorite_heart_button_yellow, imageOf(chapter, R.id.img_fvrt));
        // From hadith 2, one tap reaches hadith 3, the last, and the next tap stays on it with the
        // right arrow hidden.
        click(chapter, R.id.btn_right);
        click(chapter, R.id.btn_right);
        assertEquals(View.INVISIBLE, visibility(chapter, R.id.btn_right));
        assertEquals(hadith(3).getHadith_Arabic(), text(chapter, R.id.text_show_hadees));
        click(chapter, R.id.img_fvrt);
        assertEquals("1", db().getFavorite(3));
        click(chapter, R.id.btn_english);
        assertEquals(hadith(3).getHadith_English(), text(chapter, R.id.text_show_hadees));

        // Three left taps from hadith 3 go to 2, then to 1, then stay on 1, and the heart follows
        // back to plain.
        click(chapter, R.id.btn_left);
        click(chapter, R.id.btn_left);
        click(chapter, R.id.btn_left);
        assertEquals(View.INVISIBLE, visibility(chapter, R.id.btn_left));
        assertEquals(hadith(1).getHadith_English(), text(chapter, R.id.text_show_hadees));
        assertEquals(R.drawable.ic_favorite_heart_button, imageOf(chapter, R.id.img_fvrt));
        click(chapter, R.id.img_fvrt);
        assertEquals("1", db().getFavorite(1));
    }

    @Test
    public void aChapterOfOneHadithOpensOnIt() {
        // Moving hadith 8 alone into a new chapter gives a one-item list, so the screen opens on
        // it and the right arrow cannot leave it.
        db().getWritableDatabase().execSQL("UPDATE Sahih_Hadith SET Chapter_Names = ? WHERE Id = ?", new Object[]{"Book of One", 8});
        HadeesNoListActivity chapter = openChapter("Book of One");
        assertEquals(hadith(8).getHadith_Arabic(), text(chapter, R.id.text_show_hadees));
        click(chapter, R.id.btn_right);
        assertEquals(hadith(8).getHadith_Arabic(), text(chapter, R.id.text_show_hadees));
    }
}
