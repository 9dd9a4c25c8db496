/*
 * SQLiteOpenHelper calls onCreate only when the database file does not exist yet, and here
 * onCreate builds the database by running the bundled SQL script one statement at a time. With
 * version 1 and an empty onUpgrade, an existing database is kept as it is.
 */
package com.wordpress.brarora.bhutanesebirds.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the bundled bird database. On first use it is created from the SQL file shipped in the
 * assets, one statement per line ending in ";".
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "bhutanbirds.db";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_SQL = "databases/bhutanbirds.sql";
    private final Context mContext;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = mContext.getAssets().open(DATABASE_SQL)) {
            // Splits at a semicolon followed by optional whitespace and a newline, so "INSERT
            // a;\nINSERT b;\n" yields two statements without their semicolons, while a semicolon
            // in the middle of a line stays inside its statement.
            Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n");
            while (statements.hasNext()) {
                String statement = statements.next().trim();
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so a read failure is wrapped in the unchecked
            // SQLException and reaches whatever opened the database.
            throw new SQLException("Cannot read " + DATABASE_SQL, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
