/*
 * Reads bird photos joined with the species they show, and counts the rows of BirdPhotos, from the
 * database opened by DatabaseOpenHelper. getBirdPhotos pairs each photo with a partial Bird that
 * carries only its id and common name. The constructor does not open the connection, so open()
 * must run before either query. getInstance shares one lazily created instance, and
 * DatabaseAccessBirds extends this class.
 */
package com.wordpress.brarora.bhutanesebirds.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.wordpress.brarora.bhutanesebirds.model.Bird;
import com.wordpress.brarora.bhutanesebirds.model.BirdPhoto;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccessPhotos {
    // Table columns with their table prefixes
    public static final String COMMON_NAME_WITH_PREFIX = "birds.CommonName";
    public static final String PHOTO_ID_WITH_PREFIX = "BirdPhotos.SlNo";
    public static final String PHOTO_URL_WITH_PREFIX = "BirdPhotos.PhotoUrl";
    public static final String PHOTO_CAPTION_WITH_PREFIX = "BirdPhotos.Caption";
    private static final String WHERE_ID_EQUALS = "species_id =?";
    private static final String PHOTO_BIRD_ID = "";
    private static DatabaseAccessPhotos instance;
    private SQLiteDatabase database;
    private SQLiteOpenHelper openHelper;

    public DatabaseAccessPhotos(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }
    public static DatabaseAccessPhotos getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessPhotos(context);
        }
        return instance;
    }

    public void open() {
        this.database = this.openHelper.getWritableDatabase();
    }
    public List<BirdPhoto> getBirdPhotos() {
        List<BirdPhoto> list = new ArrayList<BirdPhoto>();


        Log.d("query","SELECT BirdPhotos.SlNo,BirdPhotos.PhotoUrl,Caption,Bird_Id,birds.CommonName FROM BirdPhotos BirdPhotos, birds birds WHERE BirdPhotos.Bird_Id = birds.species_id");
        // The join keeps only photos whose Bird_Id matches a species_id in birds, so a photo with
        // no matching species is left out. A species with several photos appears once per photo.
        Cursor cursor = database.rawQuery("SELECT BirdPhotos.SlNo,BirdPhotos.PhotoUrl,Caption,Bird_Id,birds.CommonName FROM BirdPhotos BirdPhotos, birds birds WHERE BirdPhotos.Bird_Id = birds.species_id", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            BirdPhoto birdPhoto = new BirdPhoto();
            // Indexes follow the SELECT list: 0 is SlNo, 1 is PhotoUrl, 2 is Caption, 3 is Bird_Id
            // and 4 is CommonName.
            birdPhoto.setId(cursor.getInt(0));

            birdPhoto.setPhotoUrl(cursor.getString(1));
            birdPhoto.setCaption(cursor.getString(2));


            // Only the id and common name are filled in, and the Bird's other fields keep their
            // defaults.
            Bird b= new Bird();
            b.set_id(cursor.getInt(3));
            b.setCommon_Name(cursor.getString(4));
            birdPhoto.setBird(b);

            list.add(birdPhoto);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
    /**
     * Counts every photo row, including any that the join in getBirdPhotos would drop, so this
     * count can exceed that list's size.
     */
    public int getPhotoCount() {
        Cursor cursor = database.rawQuery("SELECT* FROM BirdPhotos", null);
        cursor.moveToFirst();

        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }
}
