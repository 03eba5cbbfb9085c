/*
 * Displays one hadith passed in as a serialized HadeesModel, lets the user switch between its
 * Arabic, Urdu and English texts, and offers favourite, copy and share actions. init reads the
 * model from the "model" extra, shows the Arabic text with the Arabic button highlighted, and
 * loads the saved favourite state into flag. The click listeners then keep the text, the button
 * colors and the heart icon in step with that state, and flag mirrors the database value so each
 * heart tap knows which way to toggle.
 */
package com.fensarex.hadeesinurdu.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fensarex.hadeesinurdu.Helper.FontSetter;
import com.fensarex.hadeesinurdu.Helper.MyDatabase;
import com.fensarex.hadeesinurdu.Models.HadeesModel;
import com.fensarex.hadeesinurdu.R;

public class ShowHadeesActivity extends Activity {

    TextView textView_hadees;
    Button btn_urdu, btn_arabic, btn_english;
    ImageView img_back_arraow;
    ImageView img_fvrt;
    ImageView img_copy;
    /**
     * 0 means not a favourite and 1 means favourite; set in init from the database and flipped by
     * each heart tap.
     */
    int flag = 0;
    MyDatabase myDatabase;
    /**
     * Model read from the intent; its id is the key for the favourite read and writes.
     */
    private HadeesModel modelBookList;
    ImageView img_whatsapp;
    ImageView img_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_hadees_activity);
        init();
        click();
    }

    public void init() {
        myDatabase = new MyDatabase(getApplicationContext());
        textView_hadees = findViewById(R.id.textView_hadees);
        btn_arabic = findViewById(R.id.btn_arabic);
        img_fvrt = findViewById(R.id.img_fvrt);
        btn_urdu = findViewById(R.id.btn_urdu);
        btn_english = findViewById(R.id.btn_english);
        img_back_arraow = findViewById(R.id.img_back_arraow);
        img_copy = findViewById(R.id.img_copy);
        img_share = findViewById(R.id.img_share);
        img_whatsapp = findViewById(R.id.img_whatsapp);


        // ScrollingMovementMethod lets long text scroll inside the TextView; the scroll position
        // survives setText, which is why each text change first calls scrollTo(0,0).
        textView_hadees.setMovementMethod(new ScrollingMovementMethod());
        btn_urdu.setTypeface(FontSetter.setFontNooriNastaleq(getApplicationContext()));
        btn_arabic.setTypeface(FontSetter.setFontArabic(getApplicationContext()));
        btn_english.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        // The first text shown is Arabic, so the Arabic button starts golden and the other two
        // green, the same highlight scheme the click listeners use.
        textView_hadees.setTypeface(FontSetter.setFontArabic(getApplicationContext()));

        btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgolden));
        btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
        btn_english.setBackgroundColor(getResources().getColor(R.color.colorgreen5));

        textView_hadees.scrollTo(0,0);
        textView_hadees.setText("");
        // The caller must supply the "model" extra; without it modelBookList is null and the next
        // line throws, so the screen fails to open.
        modelBookList = (HadeesModel) getIntent().getSerializableExtra("model");
        textView_hadees.setText(modelBookList.getHadith_Arabic());

        // getFavorite returns a string for the hadith id; only the exact value "0" counts as not a
        // favourite, and any other value shows the filled heart and sets flag to 1. In the "0"
        // case the heart drawable from the layout is kept.
        String isFavorite = myDatabase.getFavorite(modelBookList.getId());
        if (isFavorite.equals("0")) {
            flag = 0;
        } else {
            img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
            flag = 1;
        }
    }

    /**
     * Each language button follows the same steps: reset the scroll, highlight itself golden and
     * the other two green, read the model again from the intent, set that language's text and
     * switch to the font for its script.
     */
    public void click() {
        btn_arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView_hadees.scrollTo(0,0);
                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                textView_hadees.setText("");
                // The model is deserialized again from the intent extra on every tap rather than
                // reusing modelBookList; both come from the same extra.
                HadeesModel bookListModel = (HadeesModel) getIntent().getSerializableExtra("model");
                textView_hadees.setText(bookListModel.getHadith_Arabic());
                textView_hadees.setTypeface(FontSetter.setFontArabic(getApplicationContext()));
            }
        });

        btn_urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView_hadees.scrollTo(0,0);
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                textView_hadees.setText("");
                HadeesModel bookListModel = (HadeesModel) getIntent().getSerializableExtra("model");
                textView_hadees.setText(bookListModel.getHadith_Urdu());
                textView_hadees.setTypeface(FontSetter.setFontNooriNastaleq(getApplicationContext()));
            }
        });

        btn_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView_hadees.scrollTo(0,0);
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                textView_hadees.setText("");
                HadeesModel bookListModel = (HadeesModel) getIntent().getSerializableExtra("model");
                textView_hadees.setText(bookListModel.getHadith_English());
                textView_hadees.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
            }
        });

        img_back_arraow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img_fvrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes "1" or "0" for this hadith id, swaps the heart drawable, then updates
                // flag so the next tap toggles back; the database holds the lasting value and flag
                // is only its in-memory copy.
                if (flag == 0) {
                    myDatabase.updateFavorite("1", String.valueOf(modelBookList.getId()));
                    img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
                    flag = 1;
                } else {
                    myDatabase.updateFavorite("0", String.valueOf(modelBookList.getId()));
                    img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button));
                    flag = 0;
                }
            }
        });
        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever text is currently displayed, so the clipboard gets the language
                // the user last chose, under the label "copied".
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("copied", textView_hadees.getText().toString());
                Toast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                clipboardManager.setPrimaryClip(clipData);
            }
        });

        img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setPackage limits the send to the one app with that package; if it is not
                // installed, startActivity throws ActivityNotFoundException, which is caught and
                // shown as a message.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, textView_hadees.getText().toString());
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This button shares the app recommendation from shareAPP, not the hadith text; only the
        // button above sends the text itself.
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAPP(v);
            }
        });
    }

    /**
     * Same plain-text share as on the notification screen, with the package id written inline; any
     * exception is caught and the tap then has no visible effect.
     */
    public void shareAPP(View view) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sahih Muslim Ahadees");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.fensarex.hadeesinurdu" + "\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
        }
    }
}
