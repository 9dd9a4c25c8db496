/*
 * Reads bird names from the BirdListForChecklist table of the database opened by
 * DatabaseOpenHelper. One query looks up rows by exact common name, and the other does a substring
 * match used for suggestions. A single shared instance is created lazily from the first Context
 * passed in. open() must be called before either query, since both use the database field it sets,
 * and close() ends that connection.
 */
package com.wordpress.brarora.bhutanesebirds.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.wordpress.brarora.bhutanesebirds.model.BirdlistforChecklistModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccessAutoSuggestBirds {
    private static final String TABLE_BIRD_FOR_CHECKLIST = "BirdListForChecklist";
    /**
     * The column name contains a space, so every query wraps it in double quotes.
     */
    private static final String KEY_COMMON_NAME = "Common Name";
    private SQLiteOpenHelper openHelper;
    /**
     * Created on the first getInstance call and reused after that, so Context arguments on later
     * calls are ignored.
     */
    private static DatabaseAccessAutoSuggestBirds instance;
    private SQLiteDatabase database;

    private DatabaseAccessAutoSuggestBirds(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccessAutoSuggestBirds getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessAutoSuggestBirds(context);
        }
        return instance;
    }

    public void open() {
        this.database = this.openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Returns every row whose common name equals query exactly, with both names copied into a
     * model. An unmatched name gives an empty list, not null.
     */
    public List<BirdlistforChecklistModel> readBirds(String query) {
        List<BirdlistforChecklistModel> birdsListChecklist = new ArrayList<BirdlistforChecklistModel>();
        String selectQuery = "SELECT * FROM "
                + TABLE_BIRD_FOR_CHECKLIST + " WHERE "
                + TABLE_BIRD_FOR_CHECKLIST + ".\"" + KEY_COMMON_NAME + "\"=?";
        Log.d("SqliteQuery", selectQuery);
        // The name is passed as a bound argument, so quotes or other SQL characters in it are
        // matched literally rather than parsed.
        Cursor c = database.rawQuery(selectQuery, new String[]{query});

        if (c.moveToFirst()) {
            do {
                BirdlistforChecklistModel b = new BirdlistforChecklistModel();
                b.setChecklist_CommonName(c.getString(c.getColumnIndex(KEY_COMMON_NAME)));
                b.setChecklist_ScientificName(c.getString(c.getColumnIndex("Scientific Name")));
                // adding to list
                birdsListChecklist.add(b);
            } while (c.moveToNext());
        }
        c.close();
        return birdsListChecklist;
    }

    /**
     * Common names that contain the user's input, for the suggestions offered while typing.
     */
    public List<String> readBirdNames(String userInput) {
        List<String> names = new ArrayList<String>();
        // Wrapping the input in % lets LIKE match it anywhere in the name, so "owl" matches
        // "Collared Owlet". Empty input becomes "%%", which matches every name, and SQLite's LIKE
        // ignores case for ASCII letters by default.
        Cursor c = database.rawQuery("SELECT \"" + KEY_COMMON_NAME + "\" FROM " + TABLE_BIRD_FOR_CHECKLIST
                + " WHERE \"" + KEY_COMMON_NAME + "\" LIKE ?", new String[]{"%" + userInput + "%"});
        // On a fresh cursor, moveToNext moves to the first row, so this loop also handles an empty
        // result without a separate moveToFirst.
        while (c.moveToNext()) {
            names.add(c.getString(0));
        }
        c.close();
        return names;
    }
}
