package com.wordpress.brarora.bhutanesebirds.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the user's own database of observations. The columns of MyObservations are in the order
 * that DatabaseAccessChecklist.getRecords reads them.
 */
public class DatabaseOpenHelperChecklist extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "MyObservations.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelperChecklist(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MyObservations (Sl_No TEXT, Common_Name TEXT, Scientific_Name TEXT, "
                + "Date TEXT, Time TEXT, Place_Name TEXT, Latitude TEXT, Longitude TEXT, Altitude TEXT, Notes TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
