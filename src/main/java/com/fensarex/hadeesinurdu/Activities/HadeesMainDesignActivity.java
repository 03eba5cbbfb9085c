/*
 * Shows one randomly chosen hadith at a time in Arabic, Urdu or English, and lets the user mark it
 * as a favourite, copy it, share it, or open the app's other screens from a slide-in drawer.
 * onCreate schedules a recurring background job, starts the banner and interstitial ad loads,
 * wires the views and their listeners in init, and then wires the drawer and toolbar in click. The
 * current hadith lives in element 0 of modelBookLists. The selected language decides which text
 * column is shown, and flag mirrors the stored favourite value of that hadith. The back button is
 * replaced by a rating dialog whose buttons decide whether the app exits.
 */
package com.fensarex.hadeesinurdu.Activities;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.fensarex.hadeesinurdu.Helper.FontSetter;
import com.fensarex.hadeesinurdu.Helper.MyDatabase;
import com.fensarex.hadeesinurdu.Helper.MyService;
import com.fensarex.hadeesinurdu.Models.HadeesModel;
import com.fensarex.hadeesinurdu.R;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.Arrays;
import java.util.List;

/**
 * Also acts as the listener for the rating dialog built in showDialog, so the three button
 * callbacks below receive that dialog's results.
 */
public class HadeesMainDesignActivity extends AppCompatActivity implements RatingDialogListener {
    ImageView btn_back, img_nav, img_copy, img_share, img_whatsapp, img_cate, img_fvrt;
    Button btn_about, btn_noti, btn_urdu, btn_english, btn_arabic, btn_share, txt_home, txt_catagory, btn_left, btn_right;
    FrameLayout drawerdesign;
    TextView show_hadees, textView_ahadeed_category, textView_dashboard, textView_about_us, textView_home, textView_noti, textView_fav, textView_share, text_app_name;
    /**
     * Holds 1 when the hadith shown is stored as a favourite and 0 otherwise. It is set on every
     * load from getFavorite and flipped by the heart icon.
     */
    int flag = 0;
    public static final String PACKAGE_NAME = "com.fensarex.hadeesinurdu";

    LinearLayout linearlayout_home, linearlayout_ahadees, linearlayout_about_us, linearlayout_noti,
            linearlayout_favourite, linearlayout_share, linear_copy;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Holds one of "arabic", "urdu" or "english". The previous and next handlers test only the
     * first two, so any other value shows the English text.
     */
    private String selected = "arabic";
    private MyDatabase myDatabase;
    private FirebaseJobDispatcher firebaseJobDispatcher;
    /**
     * Only element 0 is ever read. It is replaced by a fresh database query whenever the previous
     * or next button is tapped.
     */
    private List<HadeesModel> modelBookLists;

    private static final String jobTag = "JobTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotes_design_activity);
        // The dispatcher must exist before startJob runs, because startJob builds its job from it.
        firebaseJobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        startJob();
        // loadAd creates mInterstitialAd, so it must run before the listener is attached below, or
        // that call would fail on a null field.
        loadAd();
        init();
        // Shows the interstitial as soon as it finishes loading. It is also shown on onStart,
        // onResume and copy if it is already loaded by then.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }

        });
        // click must run after init, because its listeners are attached to views that init looks
        // up.
        click();
    }


    /**
     * Binds every view, applies a script-matched font to each, loads the first random hadith with
     * its favourite state, and attaches the language and navigation button listeners.
     * getRandomHadeesNumber must return at least one row, or the get(0) calls below throw.
     */
    private void init() {
        btn_back = findViewById(R.id.btn_back);
        drawerdesign = findViewById(R.id.drawerdesign);
        img_nav = findViewById(R.id.img_nav);
        img_copy = findViewById(R.id.img_copy);
        img_share = findViewById(R.id.img_share);
        img_whatsapp = findViewById(R.id.img_whatsapp);
        img_cate = findViewById(R.id.img_cate);
        img_fvrt = findViewById(R.id.img_fvrt);
        textView_dashboard = findViewById(R.id.textView_dashboard);
        textView_fav = findViewById(R.id.textView_fav);
        btn_urdu = findViewById(R.id.btn_urdu);
        btn_english = findViewById(R.id.btn_english);
        btn_arabic = findViewById(R.id.btn_arabic);
        btn_left = findViewById(R.id.btn_left);
        btn_right = findViewById(R.id.btn_right);
        show_hadees = findViewById(R.id.show_hadees);
        // A scrolling movement method lets long hadith text scroll inside the TextView itself.
        // Each later handler calls scrollTo(0, 0) so new text starts at its top.
        show_hadees.setMovementMethod(new ScrollingMovementMethod());
        show_hadees.scrollTo(0, 0);
        btn_arabic.setTypeface(FontSetter.setFontArabic(getApplicationContext()));
        btn_urdu.setTypeface(FontSetter.setFontNooriNastaleq(getApplicationContext()));
        btn_english.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_dashboard.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        btn_back = findViewById(R.id.btn_back);
        btn_share = findViewById(R.id.btn_share);
        txt_home = findViewById(R.id.txt_home);
        btn_noti = findViewById(R.id.btn_noti);
        txt_catagory = findViewById(R.id.txt_catagory);
        btn_about = findViewById(R.id.btn_about);
        linear_copy = findViewById(R.id.linear_copy);
        text_app_name = findViewById(R.id.text_app_name);
        text_app_name.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));

        linearlayout_home = findViewById(R.id.linearlayout_home);
        linearlayout_ahadees = findViewById(R.id.linearlayout_ahadees);
        linearlayout_about_us = findViewById(R.id.linearlayout_about_us);
        linearlayout_noti = findViewById(R.id.linearlayout_noti);
        linearlayout_share = findViewById(R.id.linearlayout_share);
        linearlayout_favourite = findViewById(R.id.linearlayout_favourite);

        textView_home = findViewById(R.id.textView_home);
        textView_ahadeed_category = findViewById(R.id.textView_ahadeed_category);
        textView_about_us = findViewById(R.id.textView_about_us);
        textView_noti = findViewById(R.id.textView_noti);
        textView_share = findViewById(R.id.textView_share);

        textView_home.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_ahadeed_category.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_about_us.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_fav.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_noti.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_share.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));

        myDatabase = new MyDatabase(getApplicationContext());

        // The activity opens in Arabic, so the Arabic column and Arabic font are used for this
        // first hadith.
        modelBookLists = myDatabase.getRandomHadeesNumber();
        show_hadees.setText(modelBookLists.get(0).getHadith_Arabic());
        show_hadees.setTypeface(FontSetter.setFontArabic(getApplicationContext()));

        // getFavorite returns the stored favourite value as a string. "0" means not a favourite,
        // and any other value is treated as a favourite and shows the yellow heart. In the "0"
        // case the icon is left as the layout defines it.
        if (myDatabase.getFavorite(modelBookLists.get(0).getId()).equals("0")) {
            flag = 0;
        } else {
            img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
            flag = 1;
        }

        selected = "arabic";
        // Each of the three language buttons sets selected, highlights itself golden, resets the
        // other two to green, and reshows the same hadith from a different column with that
        // script's font. The favourite state stays as it is because the hadith does not change.
        btn_arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_hadees.scrollTo(0, 0);

                selected = "arabic";
                show_hadees.setText("");
                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgreen5));

                show_hadees.setText(modelBookLists.get(0).getHadith_Arabic());
                show_hadees.setTypeface(FontSetter.setFontArabic(getApplicationContext()));
            }
        });

        // The Urdu text uses the Noori Nastaleeq font, while Arabic and English use their own
        // fonts.
        btn_urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_hadees.scrollTo(0, 0);

                selected = "urdu";
                show_hadees.setText("");
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgreen5));

                show_hadees.setText(modelBookLists.get(0).getHadith_Urdu());
                show_hadees.setTypeface(FontSetter.setFontNooriNastaleq(getApplicationContext()));
            }
        });
        btn_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_hadees.scrollTo(0, 0);

                selected = "english";
                show_hadees.setText("");
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgreen5));

                show_hadees.setText(modelBookLists.get(0).getHadith_English());
                show_hadees.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
            }
        });

        // Does not step to an adjacent hadith. It fetches a new random row, in the same way as
        // btn_right, and shows it in the current language. The typeface is left as it is, because
        // the language does not change.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_hadees.scrollTo(0, 0);


                show_hadees.setText("");
                // For example, with selected set to "urdu", a tap replaces the list, shows the new
                // row's Urdu column, and then refreshes the heart and flag for that row's id.
                if (selected.equals("urdu")) {
                    modelBookLists.clear();
                    modelBookLists = myDatabase.getRandomHadeesNumber();
                    show_hadees.setText(modelBookLists.get(0).getHadith_Urdu());

                } else if (selected.equals("arabic")) {
                    modelBookLists.clear();
                    modelBookLists = myDatabase.getRandomHadeesNumber();
                    show_hadees.setText(modelBookLists.get(0).getHadith_Arabic());
                } else {
                    modelBookLists.clear();
                    modelBookLists = myDatabase.getRandomHadeesNumber();
                    show_hadees.setText(modelBookLists.get(0).getHadith_English());
                }
                // The favourite state is read again for the new row so that flag matches it.
                // Unlike init, both branches set the icon here, so a heart left yellow by the
                // previous hadith is reset.
                if (myDatabase.getFavorite(modelBookLists.get(0).getId()).equals("0")) {
                    img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button));
                    flag = 0;
                } else {
                    img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
                    flag = 1;
                }
            }
        });
        // Behaves the same as btn_left: it loads another random hadith in the current language and
        // syncs the favourite icon and flag.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_hadees.scrollTo(0, 0);
                show_hadees.setText("");
                if (selected.equals("urdu")) {
                    modelBookLists.clear();
                    modelBookLists = myDatabase.getRandomHadeesNumber();
                    show_hadees.setText(modelBookLists.get(0).getHadith_Urdu());

                } else if (selected.equals("arabic")) {
                    modelBookLists.clear();
                    modelBookLists = myDatabase.getRandomHadeesNumber();
                    show_hadees.setText(modelBookLists.get(0).getHadith_Arabic());
                } else {
                    modelBookLists.clear();
                    modelBookLists = myDatabase.getRandomHadeesNumber();
                    show_hadees.setText(modelBookLists.get(0).getHadith_English());
                }
                if (myDatabase.getFavorite(modelBookLists.get(0).getId()).equals("0")) {
                    img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button));
                    flag = 0;
                } else {
                    img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
                    flag = 1;
                }
            }
        });
    }


    /**
     * Attaches listeners for the drawer, the favourite toggle, the navigation entries, and the
     * copy, share and direct-share icons.
     */
    public void click() {
        // Opening the drawer hides the copy bar and the right button, which btn_back restores.
        img_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerdesign.setVisibility(View.VISIBLE);
                linear_copy.setVisibility(View.INVISIBLE);
                btn_right.setVisibility(View.INVISIBLE);

            }
        });
        img_fvrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles based on flag rather than re-querying the database. flag must therefore
                // always match the stored value for modelBookLists.get(0).
                if (flag == 0) {
                    // For example, with flag 0 a tap writes "1" for the current id, turns the
                    // heart yellow and sets flag to 1. A second tap writes "0" and returns to the
                    // plain heart.
                    myDatabase.updateFavorite("1", String.valueOf(modelBookLists.get(0).getId()));
                    img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
                    flag = 1;
                } else {
                    myDatabase.updateFavorite("0", String.valueOf(modelBookLists.get(0).getId()));
                    img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button));
                    flag = 0;
                }
            }
        });
        // Closes the drawer with GONE, so it takes no layout space, and shows the controls hidden
        // by img_nav again.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_nav.setVisibility(View.VISIBLE);
                drawerdesign.setVisibility(View.GONE);
                linear_copy.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.VISIBLE);
            }
        });
        img_cate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only open the list once per tap, not on every touch event
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(HadeesMainDesignActivity.this, BookListActivity.class);
                    intent.putExtra("flag", "homasddfsdfe");
                    startActivity(intent);
                }
                // Returning false leaves the touch event unconsumed, so the view's other touch
                // handling still runs.
                return false;
            }
        });
        linearlayout_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear_copy.setVisibility(View.VISIBLE);
                // Starts a new instance of this same activity, which loads a new random hadith.
                // This class never reads the "flag" extra.
                Intent intent = new Intent(HadeesMainDesignActivity.this, HadeesMainDesignActivity.class);
                intent.putExtra("flag", "daily");
                startActivity(intent);
            }
        });
        linearlayout_noti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(HadeesMainDesignActivity.this, NotificationActivity.class);
                startActivity(i);
            }
        });
        linearlayout_ahadees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HadeesMainDesignActivity.this, BookListActivity.class);
                intent.putExtra("flag", "home");
                startActivity(intent);
            }
        });
        linearlayout_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HadeesMainDesignActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });
        linearlayout_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The favourites screen opens only when at least one favourite is stored.
                // Otherwise a short toast is shown instead.
                if (myDatabase.getAllfavorite().size() != 0) {
                    Intent intent = new Intent(getApplicationContext(), FavoriteActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "Favourite not added yet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        linearlayout_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareAPP(view);
            }
        });
        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the interstitial, if loaded, and then copies whatever text is on screen,
                // in the currently selected language, to the clipboard.
                showInterstitial();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copied", show_hadees.getText().toString());
                Toast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                clipboard.setPrimaryClip(clip);


            }
        });
        img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is bound to a single package. If that app is not installed,
                // startActivity throws ActivityNotFoundException, which is caught and shown as a
                // message.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_TEXT, show_hadees.getText().toString());
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAPP(v);
            }
        });
    }


    /**
     * Initializes the ads SDK, then requests a banner for adView and an interstitial whose unit id
     * comes from the string resource inter. Both loads are asynchronous, and the interstitial's
     * onAdLoaded callback shows it when it arrives.
     */
    public void loadAd() {
        MobileAds.initialize(this, "ADMOB_APP_ID_PLACEHOLDER");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialRequest);

    }

    /**
     * Together with onStart and the onAdLoaded callback, this makes the interstitial appear
     * whenever the screen comes to the front while an ad is loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        showInterstitial();
    }

    @Override
    protected void onStart() {
        super.onStart();
        showInterstitial();
    }

    /**
     * Shares a recommendation message with the store listing address built from PACKAGE_NAME,
     * rather than the hadith text, through a system chooser. Any exception is caught and ignored,
     * so a failure leaves the screen unchanged.
     */
    public void shareAPP(View view) {

        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sahih Muslim Ahadees");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + HadeesMainDesignActivity.PACKAGE_NAME + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Back does not close the activity. It opens the rating dialog, whose Exit button is the way
     * out.
     */
    @Override
    public void onBackPressed() {
        showDialog();
    }

    /**
     * The Exit button finishes this activity and every activity below it in the same task.
     */
    @Override
    public void onNeutralButtonClicked() {
        finishAffinity();
    }

    /**
     * The rating and comment are not read. Any submission opens the app's store page in a viewer
     * activity.
     */
    @Override
    public void onPositiveButtonClicked(int rate, String comment) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fensarex.hadeesinurdu"));
        startActivity(intent);
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch, so the user must pick one of
     * its three buttons. It opens with 2 stars preselected, and the five note descriptions label
     * ratings 1 to 5.
     */
    private void showDialog() {
        new AppRatingDialog.Builder()
                .setPositiveButtonText("Submit")
                .setNegativeButtonText("Cancel")
                .setNeutralButtonText("Exit")
                .setNoteDescriptions(Arrays.asList("Very Bad", "Not good", "Quite ok", "Very Good", "Excellent !!!"))
                .setDefaultRating(2)
                .setTitle("Did you like the app?")
                .setDescription("Let us know what you think")
                .setCommentInputEnabled(true)
                .setDefaultComment("This app is pretty cool !")
                .setStarColor(R.color.backgroundColor)
                .setNoteDescriptionTextColor(R.color.noteDescriptionTextColor)
                .setTitleTextColor(R.color.titleTextColor)
                .setDescriptionTextColor(R.color.contentTextColor)
                .setHint("Please write your comment here ...")
                .setHintTextColor(R.color.hintTextColor)
                .setCommentTextColor(R.color.commentTextColor)
                .setCommentBackgroundColor(R.color.descriptionbckcolor)
                .setWindowAnimation(R.style.MyDialogFadeAnimation)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create(HadeesMainDesignActivity.this)
                .show();
    }

    /**
     * Shows the interstitial only when a load has completed. Otherwise it only logs, so callers
     * can invoke it at any time.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Schedules MyService as a recurring job under a fixed tag. setReplaceCurrent(true) means each
     * launch replaces the job with the same tag instead of adding another one. The execution
     * window of 0 to 1 seconds lets the first run start almost at once.
     */
    public void startJob() {
        Job job = firebaseJobDispatcher.newJobBuilder()
                .setService(MyService.class)
                .setLifetime(2)
                .setRecurring(true)
                .setTag(jobTag)
                .setTrigger(Trigger.executionWindow(0, 1))
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .setReplaceCurrent(true)
                .setConstraints(2)
                .build();
        // mustSchedule throws if the driver cannot schedule the job, which would happen here
        // inside onCreate.
        firebaseJobDispatcher.mustSchedule(job);
    }
}
