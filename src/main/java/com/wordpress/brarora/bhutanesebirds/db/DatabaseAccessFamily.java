/*
 * Reads bird families from the Families table of the database opened by DatabaseOpenHelper, either
 * as BirdFamiliesModel objects or as a row count. A single instance is created lazily and shared.
 * open() must be called first because both queries use the database field it sets.
 */
package com.wordpress.brarora.bhutanesebirds.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wordpress.brarora.bhutanesebirds.model.BirdFamiliesModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccessFamily {

    private SQLiteOpenHelper openHelper;
    private static DatabaseAccessFamily instance;
    private SQLiteDatabase database;

    private DatabaseAccessFamily(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccessFamily getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessFamily(context);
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
     * Columns 0 to 2 become id, family and birds, all read as strings. An empty table gives an
     * empty list, since moveToFirst then leaves the cursor after the last row.
     */
    public List<BirdFamiliesModel> getAllFamilies() {
        List<BirdFamiliesModel> list = new ArrayList<BirdFamiliesModel>();
        Cursor cursor = database.rawQuery("SELECT* FROM Families", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            BirdFamiliesModel families = new BirdFamiliesModel();
            families.setId(cursor.getString(0));
            families.setFamily(cursor.getString(1));
            families.setBirds(cursor.getString(2));

            list.add(families);
            cursor.moveToNext();

        }
        cursor.close();
        return list;
    }

    /**
     * Counts families by loading every row and reading the cursor's row count.
     */
    public int getFamilyCount() {
        Cursor cursor = database.rawQuery("SELECT* FROM Families", null);
        cursor.moveToFirst();

        int count = cursor.getCount();
        cursor.close();
        return count;

    }
}
