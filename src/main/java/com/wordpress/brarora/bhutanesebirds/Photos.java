/*
 * Photo gallery screen: GetPhotoTask reads every bird photo record and the photo count from the
 * photo database off the main thread, then puts them into a RecyclerView grid and sets the title.
 * Until then a progress bar is visible. The task writes the activity's photos and photosCount
 * fields from the background, and onPostExecute reads them once the load is done. Tapping a
 * thumbnail opens ImagePreviewDialogFragment with the whole list and the tapped position.
 */
package com.wordpress.brarora.bhutanesebirds;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.wordpress.brarora.bhutanesebirds.adapter.PhotoGalleryAdapter;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessPhotos;
import com.wordpress.brarora.bhutanesebirds.fragments.ImagePreviewDialogFragment;
import com.wordpress.brarora.bhutanesebirds.model.BirdPhoto;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Photos extends AppCompatActivity {
    private RecyclerView recyclerView;
    private PhotoGalleryAdapter pgAdapter;
    private List<BirdPhoto> photos;
    private DatabaseAccessPhotos databaseAccessPhotos;
    private GetPhotoTask task;
    private Activity activity;
    private GridView photosGrid;
    public static final String ARG_ITEM_ID = "photoList";
    private ProgressBar progressBar;
    private int photosCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        Toolbar toolbar  = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        activity = this;


        progressBar = (ProgressBar)findViewById(R.id.bird_photos_loading);
        // Shown until the load finishes.
        progressBar.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView)findViewById(R.id.photo_recycler_view);

        photos = new ArrayList<>();

        // The activity is passed so the task can check in onPostExecute whether it is gone or
        // finishing.
        task = new GetPhotoTask(activity);
        task.execute((Void)null);



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow behaves like back.
        if(item.getItemId()== android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads photos in doInBackground and builds the gallery in onPostExecute on the main thread.
     */
    public class GetPhotoTask extends AsyncTask<Void,Void, List<BirdPhoto>>{

        private final WeakReference<Activity> activityWeakRef;
        public GetPhotoTask(Activity activity){
            this.activityWeakRef = new WeakReference<>(activity);

        }
        @Override
        protected List<BirdPhoto> doInBackground(Void... voids) {
            // The database is opened, both queries run and it is closed again, all on the
            // background thread.
            databaseAccessPhotos = DatabaseAccessPhotos.getInstance(activity);
            databaseAccessPhotos.open();
            photos = databaseAccessPhotos.getBirdPhotos();
            photosCount = databaseAccessPhotos.getPhotoCount();
            databaseAccessPhotos.close();

            return photos;
        }

        @Override
        protected void onPostExecute(List<BirdPhoto> photos) {

            // Stops here if the activity has been collected or is finishing, so no views of a
            // closing screen are touched.
            if(activityWeakRef.get() == null || activityWeakRef.get().isFinishing()){
                return;
            }
            // Replaces the field with the loaded list so the click handler below sees the same
            // data the adapter shows.
            Photos.this.photos = photos;

            if(photos!=null){
                if(photos.size()!=0){
                    pgAdapter = new PhotoGalleryAdapter(Photos.this.activity,Photos.this.photos);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(pgAdapter);
                    Objects.requireNonNull(Photos.this.getSupportActionBar()).setTitle("Photos ("+photosCount+")");
                    progressBar.setVisibility(View.INVISIBLE);
                    recyclerView.addOnItemTouchListener(new PhotoGalleryAdapter.PhotoThumbTouchListener(
                            getApplicationContext(), recyclerView, new PhotoGalleryAdapter.ClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                            Bundle bundle = new Bundle();
                            // Copied into an ArrayList so the whole list can go into the bundle as
                            // a Serializable.
                            ArrayList<BirdPhoto> photoArrayList = new ArrayList(Photos.this.photos.size());
                            photoArrayList.addAll(Photos.this.photos);
                            bundle.putSerializable("photos", photoArrayList);
                            bundle.putInt("position", position);

                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ImagePreviewDialogFragment newFragment = ImagePreviewDialogFragment.newInstance();
                            newFragment.setArguments(bundle);
                            // The fragment gets the full list and the tapped index, e.g. position
                            // 3 opens the fourth photo.
                            newFragment.show(ft, "slideshow");

                        }
                        @Override
                        public void onLongClick(View view, int position) {
                        }
                    }));

                } else{
                    // A null result does nothing here; an empty list only shows this toast and no
                    // adapter is attached.
                    Toast.makeText(activity,"No photos",Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

}
