/*
 * Reads entries of the useful_links table from the database opened by DatabaseOpenHelper, either
 * as LinksDataModel objects or as a row count. One lazily created instance is shared. open() has
 * to run before either query because both use the database field it sets.
 */
package com.wordpress.brarora.bhutanesebirds.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wordpress.brarora.bhutanesebirds.model.LinksDataModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccessLinks {
    private SQLiteOpenHelper openHelper;
    private static DatabaseAccessLinks instance;
    private SQLiteDatabase database;

    private DatabaseAccessLinks(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccessLinks getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessLinks(context);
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
     * Columns 0 to 3 map by position to id, site name, web URL and logo URL, all read as strings.
     * An empty table gives an empty list.
     */
    public List<LinksDataModel> getAllLinks() {
        List<LinksDataModel> list = new ArrayList<LinksDataModel>();
        Cursor cursor = database.rawQuery("SELECT* FROM useful_links", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LinksDataModel links = new LinksDataModel();
            links.set_id(cursor.getString(0));
            links.setWebsiteName(cursor.getString(1));
            links.setWebUrl(cursor.getString(2));
            links.setLogoUrl(cursor.getString(3));
            list.add(links);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the row count of a full-table query, which is 0 when the table is empty.
     */
    public int getLinkCount() {
        Cursor cursor = database.rawQuery("SELECT* FROM useful_links", null);
        cursor.moveToFirst();

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

}
