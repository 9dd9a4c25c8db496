/*
 * Shows a screen listing contributors read through DatabaseAccessContributors. onCreate opens the
 * accessor, reads the list and the count, closes it, puts the count in the title and binds the
 * list to the inner adapter. Each row shows the contributor's name and address and a picture
 * loaded from the app's assets by getImg. When the contributor has no image path, the app logo is
 * shown instead. The toolbar's home button acts like back.
 */
package com.wordpress.brarora.bhutanesebirds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessContributors;
import com.wordpress.brarora.bhutanesebirds.model.Contributor;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.util.List;

public class Contributors extends AppCompatActivity {

    private List<Contributor> contributorList;
    private int contributorsCount;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    /**
     * Prefix joined to each stored image path, so a path of "x.png" opens the asset
     * "contributors/x.png".
     */
    private static final String ASSETS_DIR = "contributors/";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contributors);

        //custom toolbar
        Toolbar toolbarHeader = findViewById(R.id.toolbar_contributors);
        setSupportActionBar(toolbarHeader);
        // Turns on the up arrow; its clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        DatabaseAccessContributors databaseAccess = DatabaseAccessContributors.getInstance(this);
        // Both reads happen between open and close. The title count comes from its own call, not
        // from the size of the returned list.
        databaseAccess.open();
        contributorList = databaseAccess.getContributors();
        contributorsCount = databaseAccess.getContributorsCount();
        databaseAccess.close();

        setTitle("Contributors ("+ contributorsCount+")");
        listView = (ListView) findViewById(R.id.contributorsList);
        CustomAdapter adapter = new CustomAdapter(this, contributorList);
        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClicked(position);
            }
        });
    }

    private class CustomAdapter extends ArrayAdapter<Contributor> {

        public CustomAdapter(Context context, List<Contributor> contributorList) {
            // Passes resource id 0 because getView inflates its own row layout and never uses
            // ArrayAdapter's default view.
            super(context, 0, contributorList);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled rows skip inflation. Name, address and image are all set again below, so
            // nothing from the row's previous contributor is left behind.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.contributor_list_single, parent, false);
            }

            CircleImageView contributorImg = (CircleImageView) convertView
                    .findViewById(R.id.contributorImg);
            TextView contributorName = (TextView) convertView.findViewById(R.id.contributor_Name);
            TextView contributorAddress = (TextView) convertView.findViewById(R.id.ContributorAddress);

            Contributor current = getItem(position);


            contributorName.setText(current.getNames());
            contributorAddress.setText(current.getAddress());

            String imgFilePath = current.getImgPath();
            // A null path falls back to the logo. A path that fails to load gets getImg's null
            // drawable, which leaves the image empty.
            if (imgFilePath != null){
                contributorImg.setImageDrawable(getImg(imgFilePath));
            }else{
                contributorImg.setImageResource(R.drawable.logo);
            }


            return convertView;
        }

    }

    /**
     * Opens the asset through a context for the app's own package and decodes it into a Drawable.
     * If anything throws, it prints the trace and returns null.
     */
    private Drawable getImg(final String imgFilePath) {

        InputStream inputStream = null;
        Drawable drawable = null;
        try {
            inputStream = createPackageContext("com.wordpress.brarora.bhutanesebirds", 0)
                    .getAssets().open(ASSETS_DIR + imgFilePath);
            drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return drawable;
    }

    private void onListItemClicked(int position) {



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item is handled here, by going back; any other item is passed on to the
        // superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
