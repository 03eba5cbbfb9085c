/*
 * Lists the hadiths of one chapter in a RecyclerView, with each card showing the hadith number and
 * opening ShowHadeesActivity with that hadith's model when tapped. The adapter also manages a
 * single interstitial ad field: loadAd replaces it with a new ad and starts loading it,
 * showInterstitial shows it if loaded or reloads it otherwise, and requestNewInterstitial
 * schedules repeated reloads through a Handler. onBindViewHolder calls loadAd each time, so the
 * field ends up holding the ad created by the most recent bind. shareAPP opens the system share
 * chooser with a recommendation message for the app's store page.
 */
package com.fensarex.hadeesinurdu.Adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fensarex.hadeesinurdu.Activities.ShowHadeesActivity;
import com.fensarex.hadeesinurdu.Helper.FontSetter;
import com.fensarex.hadeesinurdu.Models.HadeesModel;
import com.fensarex.hadeesinurdu.R;

import java.util.List;

public class HadeesNoListAdapter extends RecyclerView.Adapter<HadeesNoListAdapter.MyViewHolder> {

    private Context context;
    private List<HadeesModel> ModelBookLists;
    private InterstitialAd mInterstitialAd;

    /**
     * Finds the card's views once per inflated row and applies the Righteous font to its three
     * text views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView text_no, text_hadees_no, text_hadees_eng;
        private ClipData myClip;
        private ClipboardManager myClipboard;
        public CardView cardView;

        public ImageView img_next, img_whatsapp, img_share, img_copy, img_reload;


        public MyViewHolder(View view) {
            super(view);

            text_no = view.findViewById(R.id.text_no);
            text_hadees_no = view.findViewById(R.id.text_hadees_no);
            text_hadees_eng = view.findViewById(R.id.text_hadees_eng);
            cardView = view.findViewById(R.id.cardView);


            text_no.setTypeface(FontSetter.setFontRighteous(context));
            text_hadees_no.setTypeface(FontSetter.setFontRighteous(context));
            text_hadees_eng.setTypeface(FontSetter.setFontRighteous(context));
        }
    }

    /**
     * Keeps the caller's list by reference, so getItemCount and binding see any later changes to
     * it.
     */
    public HadeesNoListAdapter(Context context, List<HadeesModel> ModelBookLists) {
        this.context = context;
        this.ModelBookLists = ModelBookLists;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hadees_no_list_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final HadeesModel modelBookList = ModelBookLists.get(position);
        // Creates a new InterstitialAd on every bind and overwrites the field. After scrolling
        // through ten rows, ten ads have been requested, and only the last is still referenced.
        loadAd();
        // Shows the row's Hadith_Number column value as it was read from the database.
        holder.text_no.setText(modelBookList.getHadith_Number());

        // Passes the model under the key "model", the same key BookListAdapter and MyService use
        // when starting screens.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShowHadeesActivity.class);
                intent.putExtra("model",modelBookList);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return ModelBookLists.size();
    }

    /**
     * Takes the ad unit id from R.string.inter and loads a request built with default options. Any
     * earlier ad object in the field is dropped.
     */
    public void loadAd() {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.inter));
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * When the ad isn't ready, it starts a fresh load through loadAd. A later call can then show
     * the ad once that new load completes.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            loadAd();
        }
    }
    /**
     * requestNewInterstitial posts through this handler, so a Handler has to be assigned to it
     * before that method is called.
     */
    Handler mHandler = null;
    public void requestNewInterstitial()
    {
        // The first reload runs after 100000 ms (100 seconds). Each run then re-posts itself with
        // the same delay while mHandler is non-null. Clearing mHandler ends the chain after the
        // run that is already queued.
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequest);
                if(null != mHandler){ //Here, we schedule the next ad to be loaded again
                    mHandler.postDelayed(this, 100000);
                }
            }
        }, 100000);
    }

    /**
     * Builds a plain-text ACTION_SEND intent with a subject and a message containing the store
     * link, and wraps it in a chooser so the user picks the target app. Any exception from
     * building or starting the chooser is caught and dropped.
     */
    public void shareAPP(View view) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Quotes");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.fensarex.hadeesinurdu" + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            context.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }
}
