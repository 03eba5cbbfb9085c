/*
 * Holds one hadith record: an integer id, plus the chapter name, the Arabic, English and Urdu
 * texts, the number and a bookmark value, all kept as strings. Every field is read and written
 * through plain getters and setters that do no checks.
 */
package com.fensarex.hadeesinurdu.Models;

import java.io.Serializable;

/**
 * Java serialization works here only because every field is an int or a String; a field of a
 * non-serializable type would make it throw NotSerializableException.
 */
public class HadeesModel implements Serializable {
    int Id;
    /**
     * These stay null until set, and the number and bookmark are text, not numeric values.
     */
    String Chapter_Names, Hadith_Arabic,Hadith_English, Hadith_Urdu, Hadith_Number, Bookmarks;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getChapter_Names() {
        return Chapter_Names;
    }

    public void setChapter_Names(String chapter_Names) {
        Chapter_Names = chapter_Names;
    }

    public String getHadith_Arabic() {
        return Hadith_Arabic;
    }

    public void setHadith_Arabic(String hadith_Arabic) {
        Hadith_Arabic = hadith_Arabic;
    }

    public String getHadith_English() {
        return Hadith_English;
    }

    public void setHadith_English(String hadith_English) {
        Hadith_English = hadith_English;
    }

    public String getHadith_Urdu() {
        return Hadith_Urdu;
    }

    public void setHadith_Urdu(String hadith_Urdu) {
        Hadith_Urdu = hadith_Urdu;
    }

    public String getHadith_Number() {
        return Hadith_Number;
    }

    public void setHadith_Number(String hadith_Number) {
        Hadith_Number = hadith_Number;
    }

    public String getBookmarks() {
        return Bookmarks;
    }

    public void setBookmarks(String bookmarks) {
        Bookmarks = bookmarks;
    }
}
