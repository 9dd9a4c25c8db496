/*
 * Fills the bird detail screen from the bird database. One open, read and close pass loads the
 * bird, its photos and its songs, and then the views are filled. A tap on a photo thumbnail opens
 * a slideshow dialog at that position, with the whole photo list passed as an argument. Each song
 * becomes a tappable text row. mediaPlayer, playingSong and playingSongView together describe the
 * one song that may play at a time, stopSong clears all three, and onDestroy calls it.
 */
package com.wordpress.brarora.bhutanesebirds;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.wordpress.brarora.bhutanesebirds.adapter.PhotoGalleryAdapter;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessBirds;
import com.wordpress.brarora.bhutanesebirds.fragments.ImagePreviewDialogFragment;
import com.wordpress.brarora.bhutanesebirds.model.Bird;
import com.wordpress.brarora.bhutanesebirds.model.BirdPhoto;
import com.wordpress.brarora.bhutanesebirds.model.BirdSong;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the bird named by the "bird_id" extra, read from the database, so the list's intent (id
 * only) and the grid's (id and every field) open the same screen. The Taxonomy fragment of the
 * layout reads the same extra.
 */
public class BirdDetail extends AppCompatActivity {
    /**
     * With IUCN_FILE_EXT these build the asset path of the status logo: a logo value LC gives
     * iucn/LC.png.
     */
    private static final String ASSETS_IUCN_DIR = "iucn/";
    private static final String IUCN_FILE_EXT = ".png";
    private static final String ASSETS_SONGS_DIR = "songs/";
    /**
     * An ArrayList because the preview dialog receives it through putSerializable.
     */
    private ArrayList<BirdPhoto> photos;
    /**
     * Non-null only while a song is loaded or playing; stopSong releases it and sets it back to
     * null.
     */
    private MediaPlayer mediaPlayer;
    private BirdSong playingSong;
    private TextView playingSongView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bird_detail);
        // Falls back to 0 when the extra is missing.
        int birdId = getIntent().getIntExtra("bird_id", 0);

        DatabaseAccessBirds databaseAccessBirds = DatabaseAccessBirds.getInstance(this);
        databaseAccessBirds.open();
        Bird bird = databaseAccessBirds.getBirdDetail(birdId);
        photos = new ArrayList<>(databaseAccessBirds.getAllPhotosByBirdId(birdId));
        List<BirdSong> songs = databaseAccessBirds.getAllSongsByBirdId(birdId);
        // The database is closed right after the three reads, and nothing below uses it again.
        databaseAccessBirds.close();

        Toolbar toolbar = findViewById(R.id.toolbar_bird_detail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(bird.getCommon_Name());

        ((TextView) findViewById(R.id.detail_scientific_name)).setText(bird.getScientific_Name());
        ((TextView) findViewById(R.id.detail_iucn)).setText("IUCN status: " + bird.getConservationStatus());
        ((ImageView) findViewById(R.id.detail_iucn_logo))
                .setImageDrawable(getAssetImage(ASSETS_IUCN_DIR + bird.getIUCNLogo() + IUCN_FILE_EXT));
        ((TextView) findViewById(R.id.detail_facts)).setText("Other names: " + bird.getOtherNames()
                + "\nFNCA: " + bird.getBhutanWildlifeSchedule()
                + "\nDiet: " + bird.getDiet()
                + "\nSexes: " + bird.getDimorphism()
                + "\nRange in Bhutan: " + bird.getRangeBhutan()
                + "\nHabitat: " + bird.getHabitat()
                + "\nPopulation trend: " + bird.getPopulationTrend());

        // The photo query leaves the bird out, and the preview shows its name.
        for (BirdPhoto photo : photos) {
            photo.setBird(bird);
        }
        RecyclerView photosView = findViewById(R.id.detail_photos);
        photosView.setAdapter(new PhotoGalleryAdapter(this, photos));
        // Taps are caught by a touch listener on the RecyclerView, not on each thumbnail, and are
        // reported with the adapter position under the finger.
        photosView.addOnItemTouchListener(new PhotoGalleryAdapter.PhotoThumbTouchListener(
                getApplicationContext(), photosView, new PhotoGalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The full list and the tapped index travel together, so the dialog can open on
                // that photo and still page through the rest.
                bundle.putSerializable("photos", photos);
                bundle.putInt("position", position);
                ImagePreviewDialogFragment newFragment = ImagePreviewDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                newFragment.show(getSupportFragmentManager().beginTransaction(), "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        LinearLayout songsView = findViewById(R.id.detail_songs);
        // One row is built in code for each song, in the order the query returns them.
        for (BirdSong song : songs) {
            TextView songView = new TextView(this);
            songView.setPadding(0, 16, 0, 16);
            songView.setText(songLabel(song));
            // The lambda captures this row's song and view, so the handler knows which label to
            // redraw.
            songView.setOnClickListener(view -> onSongClicked(song, songView));
            songsView.addView(songView);
        }
    }

    /**
     * A tap on the song that is playing stops it; a tap on another stops the one playing and
     * plays that one.
     */
    private void onSongClicked(BirdSong song, TextView songView) {
        // Read before stopSong, which clears the flag on the song that is playing. Tapping the
        // playing song A gives true, so A stops and nothing starts. Tapping B while A plays gives
        // false, so A stops and B starts.
        boolean wasPlaying = song.isPlaying();
        stopSong();
        if (wasPlaying) {
            return;
        }
        // The descriptor's offset and length pick the song out of the packaged assets;
        // try-with-resources closes the descriptor once the player has been prepared.
        try (AssetFileDescriptor afd = getAssets().openFd(ASSETS_SONGS_DIR + song.getFile())) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // When a song ends on its own, the player is released and its label goes back to the
            // play prefix.
            mediaPlayer.setOnCompletionListener(player -> stopSong());
            mediaPlayer.prepare();
            mediaPlayer.start();
            // The playing state is set only after start succeeds, so a failed load leaves no song
            // marked as playing.
            song.setPlaying(true);
            playingSong = song;
            playingSongView = songView;
            songView.setText(songLabel(song));
        } catch (IOException e) {
            e.printStackTrace();
            // Releases a player that was created before setDataSource or prepare threw;
            // playingSong is already null here, so no label changes.
            stopSong();
        }
    }

    /**
     * Does nothing when no player and no song are set. Otherwise it releases the player and
     * redraws the stopped song's label, which is why the view is stored beside the song.
     */
    private void stopSong() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playingSong != null) {
            playingSong.setPlaying(false);
            playingSongView.setText(songLabel(playingSong));
            playingSong = null;
        }
    }

    private static String songLabel(BirdSong song) {
        // The prefix follows isPlaying, so the flag must be set before the label is rebuilt for
        // the text to switch.
        return (song.isPlaying() ? "\u25A0 Stop: " : "\u25B6 Play: ") + song.getType()
                + " (" + song.getRemarks() + "), recorded by " + song.getRecorder() + " at " + song.getLocation();
    }

    /**
     * Returns null when the asset cannot be opened or decoded, so the image view stays empty.
     */
    private Drawable getAssetImage(String path) {
        try (InputStream inputStream = getAssets().open(path)) {
            // Decodes whatever image format the asset holds; the null argument is only the
            // drawable's source name.
            return Drawable.createFromStream(inputStream, null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the activity is destroyed, so a song does not keep playing after
        // the screen closes.
        stopSong();
        super.onDestroy();
    }
}
