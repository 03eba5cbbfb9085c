/*
 * Sets up the chapter screen: onCreate calls init, which gives the RecyclerView a vertical linear
 * layout manager and a BookListAdapter fed with the chapter rows from the database.
 */
package com.fensarex.hadeesinurdu.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fensarex.hadeesinurdu.Adapters.BookListAdapter;
import com.fensarex.hadeesinurdu.Helper.MyDatabase;
import com.fensarex.hadeesinurdu.R;

/**
 * Lists the chapters of the database; a row's tap opens that chapter in HadeesNoListActivity.
 */
public class BookListActivity extends Activity {
    RecyclerView recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        init();
    }

    public void init() {
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The chapters are queried once, through a MyDatabase on the application context, so the
        // list shows the database only as it stood when the screen was created.
        recycler_view.setAdapter(new BookListAdapter(this, new MyDatabase(getApplicationContext()).getallChapters()));
    }
}
