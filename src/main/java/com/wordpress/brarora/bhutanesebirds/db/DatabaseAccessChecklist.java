/*
 * Stores the user's own sightings in the MyObservations table of a separate database opened
 * through DatabaseOpenHelperChecklist. It offers insert, read, update and delete on Record
 * objects. Rows are keyed by the Sl_No value, which update and delete use to find their target.
 * One lazily created instance is shared, and open() must be called before any other method because
 * all of them use the database field it sets.
 */
package com.wordpress.brarora.bhutanesebirds.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wordpress.brarora.bhutanesebirds.model.Record;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccessChecklist {
    private SQLiteOpenHelper openHelper;
    private static DatabaseAccessChecklist instance;
    private SQLiteDatabase database;
    private DatabaseAccessChecklist(Context context) {
        this.openHelper = new DatabaseOpenHelperChecklist(context);
    }

    /**
     * The first Context passed in builds the instance, and later calls return it unchanged.
     */
    public static DatabaseAccessChecklist getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessChecklist(context);
        }
        return instance;
    }

    /**
     * Open the database connection.
     */
    public void open() {
        this.database = this.openHelper.getWritableDatabase();
    }

    /**
     * Close the database connection.
     */
    public void close() {
        if(database!=null){
            this.database.close();
        }
    }

    /**
     * Create a new My Observations record.
     */
    public void  insertRecord(Record record) {
        ContentValues contentValues = new ContentValues();
        // Sl_No is taken from the record rather than generated here. It is the key that
        // updateRecord and deleteRecord later match on.
        contentValues.put("Sl_No",record.getSlNo());
        contentValues.put("Common_Name",record.getCommonName());
        contentValues.put("Scientific_Name",record.getScientificName());
        contentValues.put("Date",record.getDate());
        contentValues.put("Time",record.getTime());
        contentValues.put("Place_Name",record.getPlaceName());
        contentValues.put("Latitude",record.getLatitude());
        contentValues.put("Longitude",record.getLongitude());
        contentValues.put("Altitude",record.getAltitude());
        contentValues.put("Notes",record.getNotes());

        // SQLiteDatabase.insert reports a failure by returning -1 rather than by throwing, and
        // this method returns nothing in either case.
        this.database.insert("MyObservations",null,contentValues);}

    /**
     * Read all records.
     */
    public List<Record> getRecords() {
        List<Record> records = new ArrayList<Record>();
        // Column positions 0 to 9 follow the same order as the fields written by insertRecord, and
        // all values are read back as strings.
        Cursor cursor = this.database.rawQuery("SELECT * FROM MyObservations", null);
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Record record = new Record();
            record.setSlNo(cursor.getString(0));
            record.setCommonName(cursor.getString(1));
            record.setScientificName(cursor.getString(2));
            record.setDate(cursor.getString(3));
            record.setTime(cursor.getString(4));
            record.setPlaceName(cursor.getString(5));
            record.setLatitude(cursor.getString(6));
            record.setLongitude(cursor.getString(7));
            record.setAltitude(cursor.getString(8));
            record.setNotes(cursor.getString(9));
            records.add(record);
            cursor.moveToNext();
        }
        cursor.close();
        return records;
    }

    /**
     * Read place names
     */
    public List<String> getPlaceNames() {
        List<String> placeNames = new ArrayList<String>();
        // Returns column 5, the place name, for every observation in table order. A place recorded
        // twice therefore appears twice.
        Cursor cursor = this.database.rawQuery("SELECT* FROM MyObservations",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            placeNames.add(cursor.getString(5));
            cursor.moveToNext();
        }
        cursor.close();
        return placeNames;
    }

    /**
     * Update a record.
     */
    public void updateRecord(Record oldRecord, Record newRecord) {
        // Sl_No is not written, so the row keeps its key. The old record only identifies which row
        // to change, and every other column takes the new record's value.
        ContentValues values = new ContentValues();
        values.put("Common_Name", newRecord.getCommonName());
        values.put("Scientific_Name", newRecord.getScientificName());
        values.put("Date", newRecord.getDate());
        values.put("Time", newRecord.getTime());
        values.put("Place_Name", newRecord.getPlaceName());
        values.put("Latitude", newRecord.getLatitude());
        values.put("Longitude", newRecord.getLongitude());
        values.put("Altitude", newRecord.getAltitude());
        values.put("Notes", newRecord.getNotes());

        // update
        database.update("MyObservations", values, "Sl_No=?",
                new String[]{oldRecord.getSlNo()});
    }

    /**
     * Delete a record.
     */
    public void deleteRecord(Record record) {
        // Removes every row whose Sl_No matches the record's. If none match, nothing changes.
        database.delete("MyObservations", "Sl_No=?",
                new String[]{record.getSlNo()});
    }
    /**
     * Removes every row of MyObservations with a single DELETE that has no WHERE clause, whatever
     * record is passed in.
     */
    public void deleteAllRecords(Record records) {
        database.execSQL("delete from MyObservations");
    }
}
