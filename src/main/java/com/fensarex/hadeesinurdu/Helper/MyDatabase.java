/*
 * Reads and updates hadith rows in the Sahih_Hadith table of a SQLite database that
 * SQLiteAssetHelper provides from the app's assets under the name Sahih_Muslim_Database.dms. Most
 * query methods open a readable database and walk a cursor into new HadeesModel objects. They then
 * close the cursor and database before returning the list, so each call gets a fresh list.
 * getallChapters builds one model per chapter, with that chapter's hadith count stored in
 * Hadith_Number. The other readers copy all seven columns named by the KEY_ constants. The per-row
 * Bookmarks column is written by updateFavorite and read by getAllfavorite and getFavorite.
 */
package com.fensarex.hadeesinurdu.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.fensarex.hadeesinurdu.Models.HadeesModel;

import java.util.ArrayList;
import java.util.List;

public class MyDatabase extends SQLiteAssetHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Sahih_Muslim_Database.dms";
    /**
     * These names must match the asset table's columns exactly, because getColumnIndex looks them
     * up by name and returns -1 for a missing column. The get call that follows would then fail.
     */
    private static final String KEY_ID = "Id";
    private static final String KEY_NAME = "Chapter_Names";
    private static final String KEY_ARABIC = "Hadith_Arabic";
    private static final String KEY_ENGLISH = "Hadith_English";
    private static final String KEY_URDU = "Hadith_Urdu";
    private static final String KEY_NUMBER = "Hadith_Number";
    private static final String KEY_BOOKMARKS = "Bookmarks";

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    public List<HadeesModel> getallNumbers(){
        List<HadeesModel> bookLists = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        String[] sqlSelect = {"id", "Hadith_Number"};
        String tableName = "Sahih_Hadith";

        queryBuilder.setTables(tableName);
        Cursor cursor = queryBuilder.query(db, sqlSelect, null, null, null, null, null);
        cursor.close();
        db.close();

        return bookLists;

    }

    /**
     * Produces one model per chapter name, each holding only Chapter_Names and, in Hadith_Number,
     * a count of that chapter's rows as a String. A chapter with 12 hadiths yields a model
     * carrying its name and "12".
     */
    public List<HadeesModel> getallChapters() {

        List<HadeesModel> bookLists = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // DISTINCT on the single selected column collapses the groups from GROUP BY Chapter_Names,
        // Id into one row per chapter name.
        Cursor cursor = db.rawQuery("SELECT  DISTINCT Chapter_Names FROM Sahih_Hadith GROUP BY Chapter_Names, Id", null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HadeesModel modelBookList = new HadeesModel();
                modelBookList.setChapter_Names(cursor.getString(cursor.getColumnIndex("Chapter_Names")));
                // The chapter name is passed as a bound argument, so names containing quotes need
                // no escaping. COUNT(Hadith_Number) counts only rows where that column is
                // non-null.
                Cursor res = db.rawQuery( "SELECT COUNT(Hadith_Number) as total FROM Sahih_Hadith where Chapter_Names = ?", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("Chapter_Names")))} );
                while(res.moveToNext()){
                    // An aggregate COUNT without GROUP BY always returns exactly one row, with 0
                    // when nothing matches, so this loop sets the count once.
                    modelBookList.setHadith_Number( String.valueOf(res.getInt(res.getColumnIndex("total"))) );
                }
                res.close();
                bookLists.add(modelBookList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The database is closed after each call, and the next method call reopens it through
        // getReadableDatabase.
        db.close();

        return bookLists;
    }

    /**
     * Returns every row whose Chapter_Names equals the argument, with all columns copied. An
     * unknown name gives an empty list because moveToFirst returns false. A null name becomes the
     * text "null" through String.valueOf.
     */
    public List<HadeesModel> getallHadeesNumber(String Chapter_Names) {

        List<HadeesModel> bookLists = new ArrayList<>();

        String selectQuery = "SELECT  * FROM Sahih_Hadith Where Chapter_Names = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Chapter_Names)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HadeesModel modelBookList = new HadeesModel();
                modelBookList.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                modelBookList.setChapter_Names(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                modelBookList.setHadith_Arabic(cursor.getString(cursor.getColumnIndex(KEY_ARABIC)));
                modelBookList.setHadith_English(cursor.getString(cursor.getColumnIndex(KEY_ENGLISH)));
                modelBookList.setHadith_Urdu(cursor.getString(cursor.getColumnIndex(KEY_URDU)));
                modelBookList.setHadith_Number(cursor.getString(cursor.getColumnIndex(KEY_NUMBER)));
                modelBookList.setBookmarks(cursor.getString(cursor.getColumnIndex(KEY_BOOKMARKS)));
                bookLists.add(modelBookList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return bookLists;
    }

    /**
     * ORDER BY RANDOM() LIMIT 1 yields a list with at most one random row. The list is empty only
     * when the table has no rows.
     */
    public List<HadeesModel> getRandomHadeesNumber() {

        List<HadeesModel> bookLists = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM Sahih_Hadith ORDER BY RANDOM() LIMIT 1", null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HadeesModel modelBookList = new HadeesModel();
                modelBookList.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                modelBookList.setChapter_Names(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                modelBookList.setHadith_Arabic(cursor.getString(cursor.getColumnIndex(KEY_ARABIC)));
                modelBookList.setHadith_English(cursor.getString(cursor.getColumnIndex(KEY_ENGLISH)));
                modelBookList.setHadith_Urdu(cursor.getString(cursor.getColumnIndex(KEY_URDU)));
                modelBookList.setHadith_Number(cursor.getString(cursor.getColumnIndex(KEY_NUMBER)));
                modelBookList.setBookmarks(cursor.getString(cursor.getColumnIndex(KEY_BOOKMARKS)));
                bookLists.add(modelBookList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return bookLists;
    }

    /**
     * Draws one random row per pass and keeps it only if its English text is short enough,
     * otherwise drawing again. The list is recreated at the start of each pass, so when the loop
     * ends it holds just the accepted row. Each pass opens and closes its own database.
     */
    public List<HadeesModel> getRandomHadeesNumberLimitized() {

        List<HadeesModel> bookLists = new ArrayList<>();
        boolean flag = false;

        while(flag!=true)
        {
            bookLists = new ArrayList<>();
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT  * FROM Sahih_Hadith ORDER BY RANDOM() LIMIT 1", null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    HadeesModel modelBookList = new HadeesModel();
                    modelBookList.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                    modelBookList.setChapter_Names(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                    modelBookList.setHadith_Arabic(cursor.getString(cursor.getColumnIndex(KEY_ARABIC)));
                    modelBookList.setHadith_English(cursor.getString(cursor.getColumnIndex(KEY_ENGLISH)));
                    modelBookList.setHadith_Urdu(cursor.getString(cursor.getColumnIndex(KEY_URDU)));
                    modelBookList.setHadith_Number(cursor.getString(cursor.getColumnIndex(KEY_NUMBER)));
                    modelBookList.setBookmarks(cursor.getString(cursor.getColumnIndex(KEY_BOOKMARKS)));

                    // A length of 300 is accepted and 301 is rejected. Rejecting leaves flag
                    // false, so the outer while loop makes another draw.
                    if (modelBookList.getHadith_English().length()> 300)
                    {
                        flag = false;
                    }
                    else
                    {
                        bookLists.add(modelBookList);
                        flag = true;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }

        return bookLists;
    }
    /**
     * Returns all rows whose Bookmarks column compares equal to 1, each with every column copied.
     * The result is an empty list when nothing is bookmarked.
     */
    public List<HadeesModel> getAllfavorite() {

        List<HadeesModel> bookLists = new ArrayList<>();

        String selectQuery = "SELECT  * FROM Sahih_Hadith where Bookmarks =1";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HadeesModel modelBookList = new HadeesModel();
                modelBookList.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                modelBookList.setChapter_Names(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                modelBookList.setHadith_Arabic(cursor.getString(cursor.getColumnIndex(KEY_ARABIC)));
                modelBookList.setHadith_English(cursor.getString(cursor.getColumnIndex(KEY_ENGLISH)));
                modelBookList.setHadith_Urdu(cursor.getString(cursor.getColumnIndex(KEY_URDU)));
                modelBookList.setHadith_Number(cursor.getString(cursor.getColumnIndex(KEY_NUMBER)));
                modelBookList.setBookmarks(cursor.getString(cursor.getColumnIndex(KEY_BOOKMARKS)));
                bookLists.add(modelBookList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return bookLists;
    }

    /**
     * Writes the given Bookmarks value to the row whose Id matches, then logs the number of rows
     * changed. That count is 1 for an existing id and 0 when no row has it.
     */
    public void updateFavorite(String Bookmarks, String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_BOOKMARKS, Bookmarks);
        int upd = db.update("Sahih_Hadith", values, "Id = ? ", new String[]{String.valueOf(id)});
        Log.e("update", "" + upd);
    }

    /**
     * Returns the Bookmarks text of the row with this Id, or an empty string when no row matches.
     * A NULL column comes back as the text "null" through String.valueOf.
     */
    public String getFavorite(int Id) {
        String selectQuery = "SELECT  * FROM Sahih_Hadith where Id ="+Id;
        String flag = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // keeps the bookmark value of the last matching row
        while (cursor.moveToNext()) {
            flag = String.valueOf(cursor.getString(cursor.getColumnIndex(KEY_BOOKMARKS)));
        }
        cursor.close();
        db.close();

        return flag;
    }

}
