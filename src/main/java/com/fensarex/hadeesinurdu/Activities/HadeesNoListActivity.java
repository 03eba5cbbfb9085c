/*
 * Shows the hadiths of one book one at a time. Buttons page through them, switch the shown text
 * between Arabic, Urdu and English, mark the current one as a favourite, copy it or send it to
 * another app. onCreate loads ads, binds views, reads the book name from the intent and fills
 * modelBookLists from the database. It then sets the favourite icon and wires the listeners. The
 * index lastItem, the language string selected and the favourite flag are shared by all listeners
 * and together decide what is shown. An interstitial is shown when it loads, and again on start,
 * resume or copy if one is loaded then.
 */
package com.fensarex.hadeesinurdu.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.fensarex.hadeesinurdu.Adapters.HadeesNoListAdapter;
import com.fensarex.hadeesinurdu.Helper.FontSetter;
import com.fensarex.hadeesinurdu.Helper.MyDatabase;
import com.fensarex.hadeesinurdu.Models.HadeesModel;
import com.fensarex.hadeesinurdu.R;

import java.util.ArrayList;
import java.util.List;

public class HadeesNoListActivity extends Activity {
    /**
     * Bound to modelBookLists, so the horizontal list shows the same entries the pager indexes.
     */
    HadeesNoListAdapter hadeesNoListAdapter;

    ImageView img_share, img_copy, img_fvrt, img_whatsapp, img_back_arraow;
    RecyclerView recycler_view;
    TextView text_show_hadees, textView_list;
    Button btn_left, btn_right, btn_arabic, btn_urdu, btn_english;
    /**
     * Set only by fetchData, from the size of modelBookLists. It stays 0 until then.
     */
    int totalItem;
    HadeesModel modelBookList = new HadeesModel();
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Index into modelBookLists of the hadith now shown. The paging buttons keep it between 0 and
     * totalItem - 1, and the language and favourite buttons read it.
     */
    int lastItem = 0;
    /**
     * Decides which translation paging shows. "english" and "arabic" are matched, and any other
     * value shows Urdu. Only the three language buttons change it.
     */
    String selected = "arabic";
    /**
     * Mirrors the stored favourite value of the current hadith: 0 when the database returns "0", 1
     * for any other value. The heart button reads it to decide which way to toggle, so it is
     * refreshed whenever lastItem changes.
     */
    int flag = 0;
    /**
     * Filled in place by fetchData. The adapter holds this same list object, so it is cleared and
     * refilled rather than reassigned.
     */
    List<HadeesModel> modelBookLists;
    /**
     * Book key from the intent extra "Chapter_names", passed to the database query in fetchData.
     */
    private String Book_Name;
    private MyDatabase myDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_list);
        myDatabase = new MyDatabase(getApplicationContext());

        // loadAd needs the layout set above for the banner view, and it creates mInterstitialAd,
        // which the listener below uses.
        loadAd();

        // init creates modelBookLists and the adapter, so it must come before fetchData.
        init();
        // Read before fetchData, which queries by this name.
        Book_Name = getIntent().getStringExtra("Chapter_names");

        // RESET BUTTON COLOURS, ARABIC SELECTED
        text_show_hadees.setText("");
        btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgolden));
        btn_english.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
        btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgreen5));

        // GET DATA FROM CHAPTER LIST
        HadeesModel dashboardListModel = (HadeesModel) getIntent().getSerializableExtra("model");
        text_show_hadees.setText(dashboardListModel.getHadith_Arabic());

        // Must run before the favourite check and clickListeners, which read modelBookLists.get(0)
        // right away and need totalItem to be set.
        fetchData();

        // CHECK FAVORITE STATE AND SET THE ICON
        if (myDatabase.getFavorite(modelBookLists.get(0).getId()).equals("0")) {
            img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button));
            flag = 0;
        } else {
            img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
            flag = 1;
        }

        // Paging starts at lastItem = 0, so moving left is hidden at first.
        btn_left.setVisibility(View.INVISIBLE);
        whiteNotificationBar(recycler_view);

        // Horizontal, to match the left and right paging.
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_view.setItemAnimator(new DefaultItemAnimator());

        // Shows the interstitial as soon as it finishes loading. Load failures and closing are
        // ignored.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {

            }
        });
        // Runs last because it attaches the adapter and replaces the text with list entry 0, so
        // the list must already be filled.
        clickListeners();
    }

    /**
     * Binds the views, so it needs setContentView first. The text view starts with the Arabic font
     * to match the default selection.
     */
    public void init() {

        textView_list = findViewById(R.id.textView_list);
        img_copy = findViewById(R.id.img_copy);
        img_fvrt = findViewById(R.id.img_fvrt);
        img_share = findViewById(R.id.img_share);
        img_whatsapp = findViewById(R.id.img_whatsapp);
        recycler_view = findViewById(R.id.recycler_view);
        text_show_hadees = findViewById(R.id.text_show_hadees);
        btn_urdu = findViewById(R.id.btn_urdu);
        btn_english = findViewById(R.id.btn_english);
        btn_arabic = findViewById(R.id.btn_arabic);
        btn_left = findViewById(R.id.btn_left);
        btn_right = findViewById(R.id.btn_right);
        img_back_arraow = findViewById(R.id.img_back_arraow);

        // Lets long text scroll inside the view. The listeners call scrollTo(0, 0) so each new
        // text starts at the top instead of keeping the old offset.
        text_show_hadees.setMovementMethod(new ScrollingMovementMethod());
        text_show_hadees.scrollTo(0, 0);

        btn_arabic.setTypeface(FontSetter.setFontArabic(getApplicationContext()));
        btn_urdu.setTypeface(FontSetter.setFontNooriNastaleq(getApplicationContext()));
        btn_english.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        text_show_hadees.setTypeface(FontSetter.setFontArabic(getApplicationContext()));
        textView_list.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));

        // The adapter is given this same list object, which fetchData later fills in place.
        modelBookLists = new ArrayList<>();
        hadeesNoListAdapter = new HadeesNoListAdapter(this, modelBookLists);

    }


    /**
     * Attaches the adapter and sets every click listener. Each listener reads modelBookLists at
     * lastItem, so all of them need the list to be non-empty.
     */
    public void clickListeners() {
        // onDraw is overridden empty, so this decoration paints no dividers.
        recycler_view.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.HORIZONTAL) {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

            }
        });

        recycler_view.setAdapter(hadeesNoListAdapter);


        img_back_arraow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        btn_arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_show_hadees.scrollTo(0, 0);
                // Recorded so the paging buttons keep showing Arabic after this.
                selected = "arabic";
                text_show_hadees.setText("");

                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Arabic());
                text_show_hadees.setTypeface(FontSetter.setFontArabic(getApplicationContext()));
            }
        });

        // Toggles the favourite of the hadith at lastItem according to flag, which onCreate and
        // the paging buttons keep in step with the database. The value and the id are both written
        // as strings.
        img_fvrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0) {
                    myDatabase.updateFavorite("1", String.valueOf(modelBookLists.get(lastItem).getId()));
                    img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
                    flag = 1;
                } else {
                    myDatabase.updateFavorite("0", String.valueOf(modelBookLists.get(lastItem).getId()));
                    img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button));
                    flag = 0;
                }
            }
        });

        // Same steps as the Arabic button, with the Urdu text and its own font.
        btn_urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_show_hadees.scrollTo(0, 0);
                selected = "urdu";
                text_show_hadees.setText("");
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Urdu());
                text_show_hadees.setTypeface(FontSetter.setFontNooriNastaleq(getApplicationContext()));
            }
        });


        // Same steps as the Arabic button, with the English text and its own font.
        btn_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_show_hadees.scrollTo(0, 0);
                selected = "english";
                text_show_hadees.setText("");
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_English());
                text_show_hadees.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));

            }
        });

        // Example with three items: from lastItem 1, a click shows item 0 and leaves this button
        // visible. The next click takes lastItem to -1, puts it back to 0 and hides the button,
        // leaving the text unchanged.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_show_hadees.scrollTo(0, 0);

                // lastItem is decremented before the bounds check. Below 0 it is put back to 0 and
                // only the button hides.
                lastItem--;

                if (lastItem < 0) {
                    lastItem++;
                    btn_left.setVisibility(View.INVISIBLE);
                } else {
                    // A step left always leaves an item on the right, so the right button is shown
                    // again.
                    btn_right.setVisibility(View.VISIBLE);
                    // The text follows selected, but the typeface is not set here, so it stays as
                    // the last language button left it.
                    if (selected.equals("english")) {
                        text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_English());
                    } else if (selected.equals("arabic")) {
                        text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Arabic());
                    } else {
                        text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Urdu());

                    }
                    btn_left.setVisibility(View.VISIBLE);
                    // Refreshes the icon and flag for the new item so the heart button toggles the
                    // right way.
                    if (myDatabase.getFavorite(modelBookLists.get(lastItem).getId()).equals("0")) {
                        img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button));
                        flag = 0;
                    } else {
                        img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
                        flag = 1;
                    }
                }

            }
        });


        // Example with totalItem 3: from lastItem 1, a click shows item 2 and the button stays
        // visible. The next click gives 3, which fails the check, so lastItem goes back to 2 and
        // the button hides. With totalItem 1 the first click already hides it.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_show_hadees.scrollTo(0, 0);
                lastItem++;
                // totalItem is the list size, so valid indices run up to totalItem - 1. Past the
                // end, lastItem is put back and the button hides.
                if (lastItem < totalItem) {
                    if (selected.equals("english")) {
                        text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_English());
                    } else if (selected.equals("arabic")) {
                        text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Arabic());
                    } else {
                        text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Urdu());
                    }
                    // A step right always leaves an item on the left.
                    btn_left.setVisibility(View.VISIBLE);
                    if (myDatabase.getFavorite(modelBookLists.get(lastItem).getId()).equals("0")) {
                        img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button));
                        flag = 0;
                    } else {
                        img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
                        flag = 1;
                    }
                } else {
                    lastItem--;
                    btn_right.setVisibility(View.INVISIBLE);
                }

            }
        });

        // Shows list index 0 as the opening text, matching lastItem starting at 0. The Arabic text
        // set earlier from the intent model is replaced here.
        text_show_hadees.setText(modelBookLists.get(0).getHadith_Arabic());


        // Tries to show the interstitial first, then copies whatever text is shown now, in the
        // current language, as plain text labelled "copied".
        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showInterstitial();

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copied", text_show_hadees.getText().toString());
                Toast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                clipboard.setPrimaryClip(clip);

            }
        });


        // Sends the text as it is shown now, in the current language, as plain text.
        img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                // Targets one package only. If it is not installed, startActivity throws
                // ActivityNotFoundException, which is caught and shown as a message.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, text_show_hadees.getText().toString());
                try {
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(getApplicationContext(), "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Shares a recommendation of the app, not the shown hadith.
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAPP(v);
            }
        });

    }


    /**
     * On API 23 and later, adds the light status bar flag to the view's existing flags so status
     * icons draw dark, and makes the status bar white. Older versions are left unchanged.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);

        }
    }



    /**
     * Replaces the list contents with the hadiths of Book_Name from the database, using a local
     * MyDatabase instance, and tells the adapter. totalItem then takes the new size, which the
     * right button checks against.
     */
    public void fetchData() {
        // Cleared first so a repeated call does not duplicate entries.
        modelBookLists.clear();
        MyDatabase myDatabase = new MyDatabase(getApplicationContext());
        List<HadeesModel> bookList = myDatabase.getallHadeesNumber(Book_Name);
        modelBookLists.addAll(bookList);
        hadeesNoListAdapter.notifyDataSetChanged();


        totalItem = modelBookLists.size();

    }


    /**
     * Starts the mobile ads SDK, requests a banner for the adView in the layout, then creates the
     * interstitial with the unit id from resources and requests it. Loading is asynchronous, and
     * the listener set in onCreate shows the interstitial when it is ready.
     */
    public void loadAd() {
        MobileAds.initialize(
                this,
                "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter));

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialRequest);
    }

    /**
     * Runs on each return to the foreground and shows the interstitial only if one is loaded by
     * then.
     */
    @Override
    public void onResume() {

        super.onResume();
        showInterstitial();
    }

    /**
     * Shows the interstitial only if it is loaded. Otherwise it writes a debug log and does
     * nothing else. Called from onStart, onResume, the copy button and the ad listener.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

    }

    /**
     * Runs after onCreate and whenever the activity becomes visible again. If no interstitial is
     * loaded yet, showInterstitial only logs.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showInterstitial();
    }

    /**
     * Opens a chooser to send a plain-text recommendation of the app, with a store link built from
     * the package name. Any exception is caught and ignored, so a failure shows nothing.
     */
    public void shareAPP(View view) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sahih Muslim Ahadees");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.fensarex.hadeesinurdu" + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }


}
