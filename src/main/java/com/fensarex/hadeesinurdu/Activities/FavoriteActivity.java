/*
 * Shows the user's favourite hadith entries one at a time, with Arabic, Urdu and English views,
 * left/right paging, a heart toggle, copy, share and a slide-in navigation drawer. onCreate builds
 * the database helper, starts banner and interstitial ad loads, binds views, wires click handlers,
 * then fills modelBookLists from the database's favourites and shows the first entry. Paging and
 * the language buttons share three pieces of state: lastItem (current index), selected (current
 * language) and flag (whether the current entry is a favourite). Interstitials are shown on start,
 * on resume, on copy and whenever a load finishes.
 */
package com.fensarex.hadeesinurdu.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.fensarex.hadeesinurdu.Helper.FontSetter;
import com.fensarex.hadeesinurdu.Helper.MyDatabase;
import com.fensarex.hadeesinurdu.Models.HadeesModel;
import com.fensarex.hadeesinurdu.R;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends Activity {
    ImageButton btn_back;
    Button btn_share;
    ImageView img_copy,img_share;
    Button btn_noti,btn_about,btn_arabic,btn_urdu,btn_english,btn_left,btn_right;
    TextView text_show_hadees;
    /**
     * Current text language, one of "arabic", "urdu" or "english"; the paging handlers treat any
     * value other than "english" or "arabic" as Urdu.
     */
    String selected="arabic";
    ImageView img_whatsapp,img_fvrt;
    /**
     * Number of loaded favourites, set by fetchData; the right-arrow handler uses it as the
     * exclusive upper bound for lastItem.
     */
    int totalItem;
    LinearLayout linear_copy;
  private MyDatabase myDatabase;
    /**
     * Index into modelBookLists of the entry on screen; the arrow handlers keep it within 0 to
     * totalItem-1 by undoing any step that leaves that range.
     */
    int lastItem=0;
    List<HadeesModel>modelBookLists;
    /**
     * Mirrors the favourite state of the entry at lastItem: 0 for not a favourite, 1 for a
     * favourite; the heart handler reads it to decide which way to toggle.
     */
    int flag = 0;
    private AdView mAdView;
  /**
   * Created in loadAd and needed by showInterstitial, which onStart and onResume call, so loadAd
   * must run in onCreate before those callbacks.
   */
  private InterstitialAd mInterstitialAd;
  ImageView img_nav;
  FrameLayout drawerdesign;
     LinearLayout linearlayout_home;
     LinearLayout linearlayout_ahadees;
     LinearLayout linearlayout_about_us;
     LinearLayout linearlayout_favourite;
     LinearLayout linearlayout_noti;
     LinearLayout linearlayout_share;
     TextView textView_home;
     TextView textView_ahadeed_category;
     TextView textView_about_us;
     TextView textView_fav;
     TextView textView_share;
     TextView text_app_name;
     TextView textView_noti;
    TextView textView_list,text_copyright;
  
    TextView txt_home;
    TextView txt_catagory;
    ImageView img_cate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_list);
         // Built before fetchData and before any arrow or heart click, all of which read or write
         // favourite state through this helper.
         myDatabase=new MyDatabase(getApplicationContext());
        // Runs before the listener is attached below, because this call is what creates
        // mInterstitialAd.
        loadAd();
        // Must precede clickListeners and fetchData: it looks up every view they use and creates
        // the empty modelBookLists that fetchData fills.
        init();
        clickListeners();
        img_fvrt.setVisibility(View.INVISIBLE);
        img_nav.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_button_with_three_lines));
        text_show_hadees.setText("");
        btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgolden));
        btn_english.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
        btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
        // Reloads favourites and sets totalItem; with no favourites the list stays empty and the
        // text stays blank.
        fetchData();
        // Skips the first display when there are no favourites, so get(0) is never called on an
        // empty list here.
        if (modelBookLists.size()!=0){
            text_show_hadees.setText(modelBookLists.get(0).getHadith_Arabic());
            // getFavorite returns a string status for an id; "0" means not a favourite, any other
            // value is treated as a favourite.
            if (myDatabase.getFavorite(modelBookLists.get(0).getId()).equals("0"))
            {
                img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button));
                flag=0;
            }else{
                img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
                flag=1;
            }
        }
      // The view starts at index 0, so there is no earlier entry to page back to.
      btn_left.setVisibility(View.INVISIBLE);
      
      
      // Shows the interstitial as soon as a load completes, in addition to the showInterstitial
      // calls from onStart, onResume and the copy icon.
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
    }
    /**
     * Looks up every view, applies the custom fonts and creates the backing list; it assumes
     * setContentView has already inflated the layout.
     */
    public void init() {

      linearlayout_home = findViewById(R.id.linearlayout_home);
      linearlayout_ahadees = findViewById(R.id.linearlayout_ahadees);
      linearlayout_about_us = findViewById(R.id.linearlayout_about_us);
      linearlayout_noti = findViewById(R.id.linearlayout_noti);
      linearlayout_share = findViewById(R.id.linearlayout_share);
      textView_home = findViewById(R.id.textView_home);
      textView_ahadeed_category = findViewById(R.id.textView_ahadeed_category);
      textView_about_us = findViewById(R.id.textView_about_us);
      textView_noti = findViewById(R.id.textView_noti);
      textView_share = findViewById(R.id.textView_share);
      textView_fav = findViewById(R.id.textView_fav);
      text_app_name = findViewById(R.id.text_app_name);
      linearlayout_favourite = findViewById(R.id.linearlayout_favourite);
      
      img_nav=findViewById(R.id.img_back_arraow);
      drawerdesign=findViewById(R.id.drawerdesign);
      linear_copy=findViewById(R.id.linear_copy);
      btn_back=findViewById(R.id.btn_back);
      btn_share=findViewById(R.id.btn_share);
      txt_home=findViewById(R.id.txt_home);
      btn_noti=findViewById(R.id.btn_noti);
      txt_catagory=findViewById(R.id.txt_catagory);
      btn_about=findViewById(R.id.btn_about);
      textView_home.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
      textView_ahadeed_category.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
      textView_about_us.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
      textView_fav.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
      textView_noti.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
      textView_share.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
      text_app_name.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
      textView_list = findViewById(R.id.textView_list);
        img_copy=findViewById(R.id.img_copy);
        img_fvrt=findViewById(R.id.img_fvrt);
        img_share=findViewById(R.id.img_share);
        img_whatsapp=findViewById(R.id.img_whatsapp);
        text_show_hadees=findViewById(R.id.text_show_hadees);
        btn_urdu=findViewById(R.id.btn_urdu);
        btn_english=findViewById(R.id.btn_english);
        btn_arabic=findViewById(R.id.btn_arabic);
        btn_left=findViewById(R.id.btn_left);
        btn_right=findViewById(R.id.btn_right);
        // Lets long entries scroll inside the TextView; every language switch and page turn
        // scrolls it back to the top.
        text_show_hadees.setMovementMethod(new ScrollingMovementMethod());
        text_show_hadees.scrollTo(0,0);
        textView_list.setText("Favourite");
        btn_arabic.setTypeface(FontSetter.setFontArabic(getApplicationContext()));
        btn_urdu.setTypeface(FontSetter.setFontNooriNastaleq(getApplicationContext()));
        btn_english.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        // Arabic is the initial language, so the text starts with the Arabic font to match the
        // default value of selected.
        text_show_hadees.setTypeface(FontSetter.setFontArabic(getApplicationContext()));
        textView_list.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));
        // A fresh empty list; fetchData clears and refills this same instance, so the handlers
        // always read the current contents.
        modelBookLists= new ArrayList<>();

    }

    /**
     * Registers all click handlers. setOnClickListener keeps one listener per view, so for views
     * registered twice in this method only the later listener runs.
     */
    public void clickListeners() {
        // Opens the drawer and hides the right arrow and the copy bar; btn_back reverses these
        // steps.
        img_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_nav.setVisibility(View.GONE);
                btn_right.setVisibility(View.GONE);
                linear_copy.setVisibility(View.INVISIBLE);
                drawerdesign.setVisibility(View.VISIBLE);


            }
        });
        // Switches to Arabic: highlights this button, resets the other two, and reloads the text
        // of the current entry with the Arabic font.
        btn_arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_show_hadees.scrollTo(0,0);
                selected="arabic";
                text_show_hadees.setText("");
                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Arabic());
                text_show_hadees.setTypeface(FontSetter.setFontArabic(getApplicationContext()));

            }
        });
        // Toggles the current entry's favourite state in the database and swaps the heart icon;
        // flag is flipped too, so the next click goes the other way.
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

        // Closes the drawer and shows the right arrow and copy bar again, whatever the current
        // index is.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_nav.setVisibility(View.VISIBLE);
                drawerdesign.setVisibility(View.GONE);
                btn_right.setVisibility(View.VISIBLE);
                linear_copy.setVisibility(View.VISIBLE);
            }
        });
        // Replaced by the listener set later in this method for the same view.
        linearlayout_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_copy.setVisibility(View.VISIBLE);
                Intent in = new Intent(FavoriteActivity.this, HadeesMainDesignActivity.class);
                in.putExtra("flag", "daily");
                startActivity(in);

            }
        });
        linearlayout_noti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent notin = new Intent(FavoriteActivity.this, NotificationActivity.class);
                startActivity(notin);
            }
        });

        linearlayout_ahadees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FavoriteActivity.this, BookListActivity.class);
                intent.putExtra("flag", "home");
                startActivity(intent);
            }
        });
        linearlayout_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent about = new Intent(FavoriteActivity.this, AboutActivity.class);
                startActivity(about);
            }
        });
        // Opens a new instance of this screen only when the database still holds at least one
        // favourite; otherwise a toast is shown.
        linearlayout_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabase myDatabase = new MyDatabase(getApplicationContext());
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
            public void onClick(View v) {
                shareAPP(v);
            }
        });
        // Switches to Urdu with the Nastaleeq font, using the same highlight pattern as the Arabic
        // button.
        btn_urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_show_hadees.scrollTo(0,0);
                selected="urdu";
                text_show_hadees.setText("");
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Urdu());
                text_show_hadees.setTypeface(FontSetter.setFontNooriNastaleq(getApplicationContext()));

            }
        });
        // Switches to English with the Righteous font, using the same highlight pattern as the
        // other language buttons.
        btn_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_show_hadees.scrollTo(0,0);
                selected="english";
                text_show_hadees.setText("");
                btn_english.setBackgroundColor(getResources().getColor(R.color.colorgolden));
                btn_urdu.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                btn_arabic.setBackgroundColor(getResources().getColor(R.color.colorgreen5));
                text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_English());
                text_show_hadees.setTypeface(FontSetter.setFontRighteous(getApplicationContext()));

            }
        });
        // Pages back one entry. If the decrement leaves the range, the step is undone and the left
        // arrow hidden. Example: at index 0, a click makes lastItem -1, the check fails, lastItem
        // returns to 0 and the arrow disappears.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_show_hadees.scrollTo(0,0);
                lastItem--;

                if (lastItem>=0)
                {
                    // Moving back means a later entry exists, so the right arrow is shown again in
                    // case an earlier click hid it.
                    btn_right.setVisibility(View.VISIBLE);
                   if(selected.equals("english"))
                   {
                       text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_English());
                   }else if(selected.equals("arabic"))
                   {
                       text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Arabic());
                   }else {
                       text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Urdu());
                   }
                    btn_left.setVisibility(View.VISIBLE);
                    // Refreshes the heart icon and flag for the newly shown entry so the toggle
                    // acts on its real state.
                    if (myDatabase.getFavorite(modelBookLists.get(lastItem).getId()).equals("0"))
                    {
                        img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button));
                        flag=0;
                    }else{
                        img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
                        flag=1;
                    }
                }else {
                    lastItem++;
                    btn_left.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Pages forward one entry. Example with totalItem 3: from index 2 a click makes lastItem
        // 3, 3 < 3 fails, lastItem returns to 2 and the right arrow hides. With an empty list,
        // lastItem goes 0 to 1 and back to 0, and the arrow hides.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_show_hadees.scrollTo(0,0);
                lastItem++;
                if (lastItem<totalItem){
                    // Shows the new entry in the language last chosen, following the same fallback
                    // order as the left arrow: English, then Arabic, otherwise Urdu.
                    if(selected.equals("english"))
                    {
                        text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_English());
                    }else if(selected.equals("arabic"))
                    {
                        text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Arabic());
                    }else {
                        text_show_hadees.setText(modelBookLists.get(lastItem).getHadith_Urdu());
                    }
                    // Any forward move leaves an earlier entry, so the left arrow becomes visible.
                    btn_left.setVisibility(View.VISIBLE);
                    if (myDatabase.getFavorite(modelBookLists.get(lastItem).getId()).equals("0"))
                    {
                        img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button));
                        flag=0;
                    }else{
                        img_fvrt.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_heart_button_yellow));
                        flag=1;
                    }
                }else{
                    lastItem--;
                    btn_right.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Sends the currently shown text to one specific messaging app by package name; if that
        // package is not installed, startActivity throws and a toast is shown instead.
        img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                //mention app name
                whatsappIntent.setPackage("com.whatsapp");
                //put text here
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, text_show_hadees.getText().toString());
                // If the package is not installed, startActivity throws ActivityNotFoundException,
                // and a message says so.
                try {
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Final home listener; unlike the earlier one it passes no "flag" extra to the home
        // screen.
        linearlayout_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_copy.setVisibility(View.VISIBLE);
                Intent in = new Intent(getApplicationContext(), HadeesMainDesignActivity.class);
                startActivity(in);



            }
        });
        linearlayout_noti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent notin = new Intent(getApplicationContext(), NotificationActivity.class);
                startActivity(notin);
            }
        });

        linearlayout_ahadees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), BookListActivity.class);
                in.putExtra("flag", "home");
                startActivity(in);

            }
        });
        linearlayout_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), AboutActivity.class);
                startActivity(in);

            }
        });
        linearlayout_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new helper is created just for this count, separate from the myDatabase field.
                MyDatabase myDatabase = new MyDatabase(getApplicationContext());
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
            public void onClick(View v) {
                shareAPP(v);

            }
        });
        // Tries to show an interstitial, then copies the visible text, whichever language it is
        // in, to the clipboard.
        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showInterstitial();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copied", text_show_hadees.getText().toString());
                Toast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                clipboard.setPrimaryClip(clip);
            }
        });
        // Shares a recommendation of the app, not the text of the entry on screen.
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAPP(v);
            }
        });

    }
    /**
     * Replaces the list contents with every favourite the database returns and sets totalItem to
     * match; it does not reset lastItem or the arrow visibility.
     */
    public void fetchData(){
        modelBookLists.clear();
        MyDatabase myDatabase=new MyDatabase(getApplicationContext());
        List<HadeesModel>list=myDatabase.getAllfavorite();
        modelBookLists.addAll(list);

      totalItem=modelBookLists.size();
    }
  
  /**
   * Starts the banner load into the adView in the layout and creates and loads the interstitial;
   * it needs setContentView to have run first.
   */
  public void loadAd(){
    MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
    mInterstitialAd = new InterstitialAd(this);
    // The interstitial unit id comes from a string resource, so it can change without editing
    // code.
    mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter));
    AdRequest interstitialRequest = new AdRequest.Builder().build();
    mInterstitialAd.loadAd(interstitialRequest);
  }
  /**
   * Tries an interstitial on every resume; with no finished load it only logs.
   */
  @Override
  public void onResume() {
    super.onResume();
    showInterstitial();
  }
  /**
   * Calls show only when isLoaded reports a finished load; otherwise it logs a debug message and
   * does nothing else.
   */
  private void showInterstitial() {
    // Show the ad if it's ready.
    if (mInterstitialAd.isLoaded()) {
      mInterstitialAd.show();
    } else {
      Log.d("TAG", "The interstitial wasn't loaded yet.");
    }
  }
  /**
   * onStart and onResume both run when the screen becomes visible, so both attempt the
   * interstitial.
   */
  @Override
  protected void onStart() {
    super.onStart();
    showInterstitial();
  }
  /**
   * Builds a plain-text send intent with a subject line and a recommendation message that contains
   * the app's store page address built from its package name.
   */
  public void shareAPP(View view){
    try {
      Intent i = new Intent(Intent.ACTION_SEND);
      i.setType("text/plain");
      i.putExtra(Intent.EXTRA_SUBJECT, "Sahih Muslim Ahadees");
      i.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.fensarex.hadeesinurdu" + "\n\n");
      // Wrapping the intent in a chooser lets the user pick the target app; any exception from
      // building or starting it is caught and ignored.
      startActivity(Intent.createChooser(i, "choose one"));
    } catch (Exception e) {
    }
  }
}
