/*
 * Checks MyDatabase against the shipped data: chapter rows with their hadith counts, per-chapter
 * lookups, the favourite flags, and the single random pick used for notifications.
 */
package com.fensarex.hadeesinurdu;

import com.fensarex.hadeesinurdu.Helper.MyDatabase;
import com.fensarex.hadeesinurdu.Models.HadeesModel;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyDatabaseTest extends AppTest {

    @Test
    public void chaptersCountTheirHadithsAndAChapterListsOnlyItsOwn() {
        List<HadeesModel> chapters = db().getallChapters();
        assertEquals(3, chapters.size());
        assertEquals("Book of Zakat", chapters.get(2).getChapter_Names());
        // Counts come back as strings; Book of Zakat is third, with "2".
        assertEquals("2", chapters.get(2).getHadith_Number());

        List<HadeesModel> prayer = db().getallHadeesNumber("Book of Prayer");
        assertEquals(3, prayer.size());
        for (HadeesModel model : prayer) {
            assertEquals("Book of Prayer", model.getChapter_Names());
        }
        assertTrue(db().getallHadeesNumber("No such chapter").isEmpty());
    }

    @Test
    public void favouritesAreWrittenReadBackAndListedOnlyWhenMarked() {
        MyDatabase db = db();
        assertTrue(db.getAllfavorite().isEmpty());
        db.updateFavorite("1", "6");
        db.updateFavorite("1", "2");
        // Writing "0" clears the flag, so hadith 2 ends unmarked and only hadith 6 is listed; an
        // unknown id such as 99 reads as an empty string.
        db.updateFavorite("0", "2");
        assertEquals("1", db.getFavorite(6));
        assertEquals("0", db.getFavorite(2));
        assertEquals("", db.getFavorite(99));
        List<HadeesModel> favourites = db.getAllfavorite();
        assertEquals(1, favourites.size());
        assertEquals(6, favourites.get(0).getId());
    }

    @Test
    public void theNotificationsRandomPickSkipsEnglishLongerThan300Characters() {
        MyDatabase db = db();
        StringBuilder longText = new StringBuilder();
        // Each append adds 10 characters, so after 31 appends the loop stops at 310, just over the
        // 300 limit.
        while (longText.length() <= 300) {
            longText.append("long text ");
        }
        db.getWritableDatabase().execSQL("UPDATE Sahih_Hadith SET Hadith_English = ? WHERE Id <> ?", new Object[]{longText.toString(), 3});
        // With every other hadith too long, each of ten picks must return hadith 3 alone, which a
        // random choice would not do by chance.
        for (int i = 0; i < 10; i++) {
            List<HadeesModel> pick = db.getRandomHadeesNumberLimitized();
            assertEquals(1, pick.size());
            assertEquals(3, pick.get(0).getId());
        }
    }
}
