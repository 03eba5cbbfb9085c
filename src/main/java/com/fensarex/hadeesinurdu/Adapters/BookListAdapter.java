/*
 * Shows one RecyclerView row per chapter from a list of HadeesModel objects: its English name, a
 * hadith-count range, a one-based row number, and an Urdu name taken by position from a string
 * array resource. Tapping a row starts HadeesNoListActivity with the chapter name and the
 * chapter's model as extras. The context given to the constructor is shared by the view holders
 * for loading fonts, by binding for resources, and by the click listener for starting the
 * activity.
 */
package com.fensarex.hadeesinurdu.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensarex.hadeesinurdu.Activities.HadeesNoListActivity;
import com.fensarex.hadeesinurdu.Helper.FontSetter;
import com.fensarex.hadeesinurdu.Models.HadeesModel;
import com.fensarex.hadeesinurdu.R;

import java.util.List;

public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.MyViewHolder> {

    private Context context;

    private List<HadeesModel> modelBookLists;

    /**
     * Looks up the row's views once per inflated row and sets their fonts here instead of in
     * onBindViewHolder, because each FontSetter call reads a font file from assets.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_book_eng,textView_no_of_hadees, textView_book_urdu,txtview_book_number;
        public LinearLayout linearlayout;


        public MyViewHolder(View view) {
            super(view);

            textView_book_eng =  view.findViewById(R.id.textView_book_eng);
            textView_no_of_hadees =  view.findViewById(R.id.textView_no_of_hadees);
            textView_book_urdu =  view.findViewById(R.id.textView_book_urdu);
            txtview_book_number =  view.findViewById(R.id.txtview_book_number);
            linearlayout =  view.findViewById(R.id.linearlayout);

            textView_book_eng.setTypeface(FontSetter.setFontRighteous(context));
            textView_no_of_hadees.setTypeface(FontSetter.setFontRighteous(context));
            textView_book_urdu.setTypeface(FontSetter.setFontNooriNastaleq(context));

            textView_book_urdu.getResources().getStringArray(R.array.hadees_urdu_name);


        }
    }
    /**
     * Only the reference to the caller's list is stored, so later changes to that list show up in
     * getItemCount and binding.
     */
    public BookListAdapter(Context context, List<HadeesModel> modelBookLists) {
        this.context = context;
        this.modelBookLists = modelBookLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final HadeesModel modelBookList = modelBookLists.get(position);
        // Shows the range from 1 up to the model's Hadith_Number. When the list comes from
        // MyDatabase.getallChapters, that field holds the chapter's hadith count, so a count of 7
        // reads Hadees:(1-7).
        holder.textView_no_of_hadees.setText("Hadees:(1-"+modelBookList.getHadith_Number()+")");
        holder.textView_book_eng.setText(modelBookList.getChapter_Names());
        // Adapter positions start at 0, so the first row shows 1.
        holder.txtview_book_number.setText(""+(position+1));


        // Urdu names are matched to rows by position alone. The array's order must follow the
        // list's order, and the array needs at least as many entries as the list, or indexing
        // throws at bind time.
        String[] totalSystems = context.getResources().getStringArray(R.array.hadees_urdu_name);

        holder.textView_book_urdu.setText(totalSystems[position]);
        // The listener is set again on every bind, so a recycled row opens the model currently
        // bound to it rather than an earlier one.
        holder.linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context , HadeesNoListActivity.class);
                intent.putExtra("Chapter_names",modelBookList.getChapter_Names());
                intent.putExtra("model",modelBookList);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelBookLists.size();
    }
}
