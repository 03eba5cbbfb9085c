/*
 * Checks the hadith detail screen under Robolectric. Each open(id) starts ShowHadeesActivity with
 * AppTest's hadith(id) as the "model" extra, and the one test walks the screen's controls in a
 * fixed order. Steps build on each other: Urdu is picked before copy and WhatsApp, so both expect
 * the Urdu text, and the favourite toggled here is checked both in db() and on a second screen
 * opened for the same hadith.
 */
package com.fensarex.hadeesinurdu;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.fensarex.hadeesinurdu.Activities.ShowHadeesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShowHadeesActivityTest extends AppTest {

    private ShowHadeesActivity open(int id) {
        return start(ShowHadeesActivity.class, new Intent(app, ShowHadeesActivity.class).putExtra("model", hadith(id)));
    }

    @Test
    public void showsThePassedHadithInEachLanguageWithHeartCopyWhatsAppShareAndBack() {
        // With no tab pressed, the screen shows the Arabic text, and the plain heart means hadith
        // 4 is expected not to be a favourite yet.
        ShowHadeesActivity screen = open(4);
        assertEquals(hadith(4).getHadith_Arabic(), text(screen, R.id.textView_hadees));
        assertEquals(R.drawable.ic_favorite_heart_button, imageOf(screen, R.id.img_fvrt));
        click(screen, R.id.btn_english);
        assertEquals(hadith(4).getHadith_English(), text(screen, R.id.textView_hadees));
        assertEquals(color(R.color.colorgolden), colorOf(screen, R.id.btn_english));
        assertEquals(color(R.color.colorgreen5), colorOf(screen, R.id.btn_arabic));
        click(screen, R.id.btn_urdu);
        assertEquals(hadith(4).getHadith_Urdu(), text(screen, R.id.textView_hadees));

        click(screen, R.id.img_fvrt);
        assertEquals("1", db().getFavorite(4));
        // The favourite is kept as the string "1" or "0"; a second screen opened for hadith 4
        // reads it back and shows the yellow heart.
        assertEquals(R.drawable.ic_favorite_heart_button_yellow, imageOf(open(4), R.id.img_fvrt));
        click(screen, R.id.img_fvrt);
        assertEquals("0", db().getFavorite(4));
        assertEquals(R.drawable.ic_favorite_heart_button, imageOf(screen, R.id.img_fvrt));

        click(screen, R.id.img_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(hadith(4).getHadith_Urdu(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.img_whatsapp);
        Intent whatsapp = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(hadith(4).getHadith_Urdu(), whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        click(screen, R.id.img_share);
        HadeesMainDesignActivityTest.assertShareChooser(shadowOf(app).getNextStartedActivity());

        click(screen, R.id.img_back_arraow);
        assertTrue(screen.isFinishing());
    }
}
