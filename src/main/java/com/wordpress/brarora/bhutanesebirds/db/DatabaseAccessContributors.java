/*
 * Reads the contributors table from the database opened by DatabaseOpenHelper. It returns
 * Contributor objects, the column-4 value of each row as a separate string list, or a row count.
 * One lazily created instance is shared, and open() must run before any query because each query
 * uses the database field it sets.
 */
package com.wordpress.brarora.bhutanesebirds.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wordpress.brarora.bhutanesebirds.model.Contributor;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccessContributors {
    private SQLiteOpenHelper openHelper;
    private static DatabaseAccessContributors instance;
    private SQLiteDatabase database;

    private DatabaseAccessContributors(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccessContributors getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessContributors(context);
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
     * Maps columns 0 to 3 by position to id, names, image path and address. Column 4 is read only
     * by getPhotoCount.
     */
    public List<Contributor> getContributors() {
        List<Contributor> list = new ArrayList<Contributor>();
        Cursor cursor = database.rawQuery("SELECT* FROM contributors", null);
        // When the table is empty, moveToFirst leaves the cursor after the last row and the loop
        // never runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Contributor contributors = new Contributor();
            contributors.setContributor_id(cursor.getInt(0));
            contributors.setNames(cursor.getString(1));
            contributors.setImgPath(cursor.getString(2));
            contributors.setAddress(cursor.getString(3));
            list.add(contributors);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Returns column 4 of each contributor row as text, one entry per row, despite the method's
     * name.
     */
    public List<String> getPhotoCount() {
        List<String> list = new ArrayList<String>();
        Cursor cursor = database.rawQuery("SELECT* FROM contributors", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(4));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Loads the whole table and returns the cursor's row count, which is 0 for an empty table.
     */
    public int getContributorsCount() {
        Cursor cursor = database.rawQuery("SELECT* FROM contributors", null);
        cursor.moveToFirst();

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

}
