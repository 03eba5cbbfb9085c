/*
 * Checks that the chapter screen shows one row per chapter with its position, English name, Urdu
 * name taken by index from the hadees_urdu_name array, and hadith count, and that tapping a row
 * opens that chapter.
 */
package com.fensarex.hadeesinurdu;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fensarex.hadeesinurdu.Activities.BookListActivity;
import com.fensarex.hadeesinurdu.Activities.HadeesNoListActivity;
import com.fensarex.hadeesinurdu.Models.HadeesModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BookListActivityTest extends AppTest {

    @Test
    public void listsEveryChapterWithItsNumberNamesAndCountAndATapOpensIt() {
        BookListActivity list = start(BookListActivity.class,
                new Intent(app, BookListActivity.class).putExtra("flag", "home"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        String[] urdu = app.getResources().getStringArray(R.array.hadees_urdu_name);
        // The database holds three chapters with 3, 3 and 2 hadiths, so the rows read
        // Hadees:(1-3), Hadees:(1-3) and Hadees:(1-2).
        String[][] expected = {{"Book of Faith", "3"}, {"Book of Prayer", "3"}, {"Book of Zakat", "2"}};
        assertEquals(expected.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(String.valueOf(i + 1), text(row, R.id.txtview_book_number));
            assertEquals(expected[i][0], text(row, R.id.textView_book_eng));
            assertEquals(urdu[i], text(row, R.id.textView_book_urdu));
            assertEquals("Hadees:(1-" + expected[i][1] + ")", text(row, R.id.textView_no_of_hadees));
        }

        // Row 1 is Book of Prayer; its name is sent both as a string extra and inside the
        // serialized model.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearlayout).performClick();
        Intent chapter = nextStarted(HadeesNoListActivity.class);
        assertEquals("Book of Prayer", chapter.getStringExtra("Chapter_names"));
        assertEquals("Book of Prayer", ((HadeesModel) chapter.getSerializableExtra("model")).getChapter_Names());
    }
}
