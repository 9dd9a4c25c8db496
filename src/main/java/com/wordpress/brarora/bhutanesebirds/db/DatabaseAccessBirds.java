/*
 * Reads species records, their photos and their recorded songs from the birds, BirdPhotos and
 * BirdSongs tables. Columns are mapped by position into Bird, BirdPhoto and BirdSong objects, so
 * each method depends on the column order of its table. The class extends DatabaseAccessPhotos,
 * and its open() and close() overrides act on this class's own database field. Unlike the sibling
 * access classes, the constructor opens the connection itself, so an instance from getInstance can
 * be queried at once.
 */
package com.wordpress.brarora.bhutanesebirds.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.wordpress.brarora.bhutanesebirds.model.Bird;
import com.wordpress.brarora.bhutanesebirds.model.BirdPhoto;
import com.wordpress.brarora.bhutanesebirds.model.BirdSong;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccessBirds extends DatabaseAccessPhotos{

    private static final String BIRD_ID_COLUMN = "species_id";
    /**
     * The songs table names its species key BirdID, while the photos table uses Bird_Id and the
     * birds table uses species_id.
     */
    private static final String BIRD_ID_SONG_TBL = "BirdID";
    private static final String WHERE_ID_EQUALS = BIRD_ID_COLUMN + " =?";
    private static final String KEY_ID = "Bird_Id";
    private static final String KEY_COMMON_NAME = "CommonName";
    private static final String KEY_SCIENTIFIC_NAME = "ScientificName";
    private static final String LOG = "com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessBirds";
    private static final String KEY_BIRDS_ID = "species_id";
    private static final String KEY_ID_NAME = "id_name";
    // Table Names
    private static final String TABLE_BIRD_PHOTOS = "BirdPhotos";
    private static final String TABLE_BIRDS = "birds";
    private static final String TABLE_BIRD_SONGS = "BirdSongs";
    protected SQLiteDatabase database;
    private SQLiteOpenHelper openHelper;
    private Context mContext;
    private static DatabaseAccessBirds instance;
    /**
     * Because open() is called here, the database is ready as soon as construction finishes, and
     * callers need no separate open() call.
     */
    public DatabaseAccessBirds(Context context) {
        super(context);
        this.mContext=context;
        this.openHelper = new DatabaseOpenHelper(this.mContext);
        open();
    }
    public static DatabaseAccessBirds getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccessBirds(context);
        }
        return instance;
    }
    @Override
    public void open() {
        this.database = this.openHelper.getWritableDatabase();
    }
    @Override
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }
    /**
     * Copies every row of birds into a Bird, reading columns by index. Column 15 is skipped and 16
     * becomes the order, so changing the table's column order would shift every field after the
     * change.
     */
    public List<Bird> getBirdRecords() {
        List<Bird> list = new ArrayList<Bird>();

        Cursor cursor = database.rawQuery("SELECT* FROM birds", null);
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Bird bird = new Bird();
            bird.set_id(cursor.getInt(0));
            bird.setCommon_Name(cursor.getString(1));
            bird.setScientific_Name(cursor.getString(2));
            bird.setAuthor(cursor.getString(3));
            bird.setThumbnailUrl(cursor.getString(4));
            bird.setFamily(cursor.getString(5));
            bird.setOtherNames(cursor.getString(6));
            bird.setBhutanWildlifeSchedule(cursor.getString(7));
            bird.setConservationStatus(cursor.getString(8));
            bird.setRangeBhutan(cursor.getString(9));
            bird.setHabitat(cursor.getString(10));
            bird.setDiet(cursor.getString(11));
            bird.setDimorphism(cursor.getString(12));
            bird.setIUCNLogo(cursor.getString(13));
            bird.setPopulationTrend(cursor.getString(14));
            bird.setBirdOrder(cursor.getString(16));
            list.add(bird);

            cursor.moveToNext();

        }
        cursor.close();
        return list;
    }

    public int getBirdsCount() {

        // Counts species by loading the whole table and reading the cursor's row count, which is 0
        // for an empty table.
        Cursor cursor = database.rawQuery("SELECT* FROM birds", null);
        cursor.moveToFirst();

        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    //Methods for SingleBird Detail

    /**
     * getting all Photos under single bird
     */
    public List<BirdPhoto> getAllPhotosByBirdId(int bird_id) {
        List<BirdPhoto> birdPhotos = new ArrayList<BirdPhoto>();
        // The id is written into the SQL text as a quoted literal. For example, id 12 produces
        // WHERE BirdPhotos.Bird_Id='12'.
        String selectQuery = "SELECT * FROM "
                + TABLE_BIRD_PHOTOS + " WHERE "
                + TABLE_BIRD_PHOTOS + "." + KEY_ID + "='" + bird_id + "'";
        Log.d("SqliteQuery", selectQuery);
        Cursor c = database.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                BirdPhoto bp = new BirdPhoto();
                // Column 3 becomes the photo id, with 1 as the URL and 2 as the caption. These
                // positions depend on the order of columns in BirdPhotos.
                bp.setId(c.getInt(3));
                bp.setPhotoUrl(c.getString(1));
                bp.setCaption(c.getString(2));
                // adding to list
                birdPhotos.add(bp);
            } while (c.moveToNext());
        }
        c.close();
        return birdPhotos;
    }
    /**
     * getting all songs under single bird
     */
    public List<BirdSong> getAllSongsByBirdId(int bird_id) {
        List<BirdSong> birdSongs = new ArrayList<BirdSong>();
        String selectQuery = "SELECT * FROM "
                + TABLE_BIRD_SONGS + " WHERE "
                + TABLE_BIRD_SONGS + "." + BIRD_ID_SONG_TBL + "='" + bird_id + "'";
        Log.d("SqliteQuery", selectQuery);
        Cursor c = database.rawQuery(selectQuery, null);

        // If no song matches, moveToFirst returns false, the loop is skipped and an empty list is
        // returned.
        if (c.moveToFirst()) {
            do {
                BirdSong bs = new BirdSong();
                bs.setFile(c.getString(1));
                bs.setType(c.getString(2));
                bs.setBird_id(c.getInt(3));
                bs.setRemarks(c.getString(4));
                bs.setRecorder(c.getString(5));
                bs.setLocation(c.getString(6));
                // Every song starts as not playing, since playback state is tracked on the model
                // object.
                bs.setPlaying(false);
                // adding to list
                birdSongs.add(bs);
            } while (c.moveToNext());
        }
        c.close();
        return birdSongs;
    }
    /**
     * Builds one Bird from the row whose species_id equals bird_id. Unlike getBirdRecords, it sets
     * neither the id (column 0) nor the thumbnail (column 4).
     */
    public Bird getBirdDetail(int bird_id) {

        Bird bird = new Bird();

        String selectqueryBirdDetail = "SELECT * FROM " + TABLE_BIRDS + " WHERE "
                + TABLE_BIRDS + "." + KEY_BIRDS_ID + "='" + bird_id + "'";
        Log.d("SqliteQuery", selectqueryBirdDetail);

        Cursor c = database.rawQuery(selectqueryBirdDetail, null);

        if (c != null) {
            c.moveToFirst();
            // Each further matching row overwrites the same Bird, so if several rows share an id,
            // the last row's values are returned.
            do {
                bird.setCommon_Name(c.getString(1));
                bird.setScientific_Name(c.getString(2));
                bird.setAuthor(c.getString(3));
                bird.setFamily(c.getString(5));
                bird.setOtherNames(c.getString(6));
                bird.setBhutanWildlifeSchedule(c.getString(7));
                bird.setConservationStatus(c.getString(8));
                bird.setRangeBhutan(c.getString(9));
                bird.setHabitat(c.getString(10));
                bird.setDiet(c.getString(11));
                bird.setDimorphism(c.getString(12));
                bird.setIUCNLogo(c.getString(13));
                bird.setPopulationTrend(c.getString(14));
                bird.setBirdOrder(c.getString(16));
            } while (c.moveToNext());
        }
        c.close();
        return bird;
    }

}
