/*
 * Shows a fixed five-line message screen with a slide-in navigation menu and connects its entries
 * to other screens of the app. onCreate inflates the layout, init looks up every view and applies
 * the font from FontSetter.setFontRighteous, and click attaches the listeners, so click must run
 * after init or the fields it uses are still null. The back key does not leave the screen; it
 * opens a rating dialog whose three buttons call back into this activity through
 * RatingDialogListener, and only its Exit button closes the app.
 */
package com.fensarex.hadeesinurdu.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fensarex.hadeesinurdu.Helper.FontSetter;
import com.fensarex.hadeesinurdu.Helper.MyDatabase;
import com.fensarex.hadeesinurdu.R;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

/**
 * Implements RatingDialogListener so the dialog built in showDialog can report its button presses
 * to the three callbacks below.
 */
public class NotificationActivity extends AppCompatActivity implements RatingDialogListener {
    /**
     * Id appended to the store link in shareAPP; the shared link points to the listing for
     * whatever id is held here.
     */
    public static final String PACKAGE_NAME = "com.fensarex.hadeesinurdu";
    ImageView img_logo;
    ImageView img_nav;
    FrameLayout drawerdesign;
    ImageButton btn_back;
    LinearLayout linearlayout_home, linearlayout_ahadees, linearlayout_about_us, linearlayout_noti, linearlayout_share,linearlayout_favourite;
    TextView textView_home, textView_ahadeed_category, textView_about_us, textView_noti, textView_share, text_app_name,textView_fav;
    CircleImageView profile_image;
    TextView text_line1, text_line2, text_line3, text_line4, text_line5;
    Button btn_gotit;

    //home design
    Button txt_home, txt_catagory,btn_share, btn_about, btn_noti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before init, because findViewById only finds views once the
        // layout is inflated.
        setContentView(R.layout.activity_notification);
        init();
        click();
    }

    public void init() {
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
        textView_fav = findViewById(R.id.textView_fav);
        text_app_name = findViewById(R.id.text_app_name);

        // Each TextView gets its typeface through a separate FontSetter call; a view id missing
        // from the layout would leave a null field and throw here.
        text_app_name.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_home.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_ahadeed_category.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_about_us.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_noti.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_share.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        textView_fav.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));

        profile_image = findViewById(R.id.profile_image);
        text_line1 = findViewById(R.id.text_line1);
        text_line2 = findViewById(R.id.text_line2);
        text_line3 = findViewById(R.id.text_line3);
        text_line4 = findViewById(R.id.text_line4);
        text_line5 = findViewById(R.id.text_line5);
        btn_gotit = findViewById(R.id.btn_gotit);

        // img_nav is the icon that opens the menu and drawerdesign is the menu panel itself;
        // btn_back closes it again.
        img_nav = findViewById(R.id.img_nav);
        drawerdesign = findViewById(R.id.drawerdesign);
        btn_share = findViewById(R.id.btn_share);
        btn_back = findViewById(R.id.btn_back);
        txt_home = findViewById(R.id.txt_home);
        txt_catagory = findViewById(R.id.txt_catagory);
        btn_about = findViewById(R.id.btn_about);
        btn_noti = findViewById(R.id.btn_noti);


        text_line1.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        text_line2.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        text_line3.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        text_line4.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        text_line5.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));

    }

    public void click() {

        // "Got it" opens the main screen with flag "daily", the same extra the home entry and the
        // splash screen pass; this activity is not finished, so it stays below on the back stack.
        btn_gotit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NotificationActivity.this,HadeesMainDesignActivity.class);
                intent.putExtra("flag","daily");
                startActivity(intent);
            }
        });

        // Opening the menu hides its icon while the panel is showing, so the two never appear
        // together.
        img_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_nav.setVisibility(View.INVISIBLE);
                drawerdesign.setVisibility(View.VISIBLE);
            }
        });

        // The panel is set to GONE rather than INVISIBLE so the closed menu takes no layout space,
        // and the icon is made visible again.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_nav.setVisibility(View.VISIBLE);
                drawerdesign.setVisibility(View.GONE);
            }
        });

        linearlayout_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NotificationActivity.this,HadeesMainDesignActivity.class);
                intent.putExtra("flag","daily");
                startActivity(intent);
            }
        });

        linearlayout_ahadees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NotificationActivity.this, BookListActivity.class));
            }
        });

        // A new MyDatabase is created on each tap and the favourites list is fetched only to count
        // it; with zero favourites a toast is shown instead of opening FavoriteActivity.
        linearlayout_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabase myDatabase = new MyDatabase(getApplicationContext());
                int size = myDatabase.getAllfavorite().size();
                if (size != 0) {
                    Intent intent = new Intent(getApplicationContext(), FavoriteActivity.class);
                    startActivity(intent);
                } else
                    Toast.makeText(getApplicationContext(),"Favourite not added yet",Toast.LENGTH_SHORT).show();
            }
        });

        linearlayout_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NotificationActivity.this, AboutActivity.class));

            }
        });

        // Shares a recommendation for the app, not any content from this screen.
        linearlayout_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareAPP(view);

            }
        });
    }



    /**
     * Builds a plain-text ACTION_SEND intent with a subject and a message ending in the store link
     * for PACKAGE_NAME, then shows a chooser so the user picks the receiving app. Any exception is
     * caught and ignored, so a failure shows nothing to the user.
     */
    public void shareAPP(View view) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sahih Muslim ahadees");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME + "\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // createChooser shows the picker every time instead of sending straight to a
            // remembered default app.
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Back never closes this screen because super.onBackPressed is not called; it only shows the
     * rating dialog.
     */
    @Override
    public void onBackPressed() {
        showDialog();
    }

    /**
     * Cancel takes no action here, so the user stays on this screen.
     */
    @Override
    public void onNegativeButtonClicked() {
    }

    /**
     * Exit calls finishAffinity, which finishes this activity and the ones below it in the task
     * that share its affinity, ending the app's open screens.
     */
    @Override
    public void onNeutralButtonClicked() {
        finishAffinity();
    }

    /**
     * Submit ignores the chosen star value and the comment text and only opens the app's store
     * page through an ACTION_VIEW intent; the id in this link is written out rather than taken
     * from PACKAGE_NAME.
     */
    @Override
    public void onPositiveButtonClicked(int value, String comments) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.fensarex.hadeesinurdu")));
    }

    /**
     * Builds and shows the rating dialog with this activity as host, which is where the library
     * delivers the button callbacks. The five note labels go with star counts one to five, and two
     * stars are selected at first. Because the dialog is neither cancelable nor closed by touches
     * outside it, the user must press Submit, Cancel or Exit to leave it. Colors and the window
     * animation come from app resources.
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
                .create(NotificationActivity.this)
                .show();
    }
}
