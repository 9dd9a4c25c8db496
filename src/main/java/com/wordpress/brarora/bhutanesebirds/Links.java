/*
 * Lists link records read from a database, each row showing a name, a URL and a logo from the
 * app's assets, and opens UrlDetail with the URL of a tapped row. onCreate opens
 * DatabaseAccessLinks, reads all links and their count, closes it, shows the count in the title
 * and binds a CustomAdapter over the list. The adapter and the click handler both index
 * linksDataModels by position, so row order and click order match.
 */
package com.wordpress.brarora.bhutanesebirds;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessLinks;
import com.wordpress.brarora.bhutanesebirds.model.LinksDataModel;

import java.io.InputStream;
import java.util.List;

public class Links extends AppCompatActivity {
    /**
     * A logo path is built as ASSETS_DIR + name + FILE_EXTENSION; a logo name "abc" opens
     * "linklogo/abc.jpg".
     */
    private static final String ASSETS_DIR = "linklogo/";
    private static final String FILE_EXTENSION = ".jpg";
    private List<LinksDataModel> linksDataModels;
    private int linksCount;
    private ListView listView;
    private DatabaseAccessLinks databaseAccessLinks;
    private LinksDataModel linksDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_links);
        Toolbar linksToolbar = findViewById(R.id.toolbar_links);
        setSupportActionBar(linksToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DatabaseAccessLinks databaseAccess = DatabaseAccessLinks.getInstance(this);
        // The database is opened before both reads and closed right after, so the links are read
        // once per onCreate.
        databaseAccess.open();
        linksDataModels = databaseAccess.getAllLinks();
        linksCount = databaseAccess.getLinkCount();
        databaseAccess.close();
        listView = findViewById(R.id.LinksView);
        // With a count of 12 the title reads "Resourceful links (12)".
        setTitle("Resourceful links (" + linksCount + ")");
        CustomAdapter customAdapter = new CustomAdapter(this, linksDataModels);
        listView.setAdapter(customAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListClicked(position);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onListClicked(int position) {
        String website, url;
        // The position matches the adapter's order because the adapter wraps this same list.
        LinksDataModel dataModel = linksDataModels.get(position);
        website = dataModel.getWebsiteName();
        url = dataModel.getWebUrl();
        Toast.makeText(this, "Opening: " + website, Toast.LENGTH_SHORT).show();
        Intent linkIntent = new Intent(Links.this, UrlDetail.class);
        // UrlDetail receives the address under the extra key "URLS".
        linkIntent.putExtra("URLS", url);
        startActivity(linkIntent);
    }

    private class CustomAdapter extends ArrayAdapter<LinksDataModel> {
        public CustomAdapter(Context context, List<LinksDataModel> dataModelList) {
            // Resource id 0 is passed because getView inflates link_single itself and never uses
            // ArrayAdapter's own view creation.
            super(context, 0, dataModelList);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A recycled row is reused as is; a new one is inflated only when there is none.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.link_single, parent, false);
            }
            ImageView logoImageView = convertView.findViewById(R.id.link_logo);
            TextView nameTextView = convertView.findViewById(R.id.WebName);
            TextView detailTextView = convertView.findViewById(R.id.URL);
            Drawable drawable;
            // ArrayAdapter keeps the list it was given, so this is the same element getItem would
            // return.
            LinksDataModel dataModel = linksDataModels.get(position);
            nameTextView.setText(dataModel.getWebsiteName());
            detailTextView.setText(dataModel.getWebUrl());
            String logoFile = dataModel.getLogoUrl();
            drawable = getLogo(logoFile);
            // A null drawable empties the image view, so a recycled row shows no other link's logo.
            if (drawable != null) {
                logoImageView.setImageDrawable(drawable);
            } else {
                logoImageView.setImageDrawable(null);
            }
            return convertView;
        }

        private Drawable getLogo(String imageName) {
            Drawable drawable = null;
            try {
                // The assets are opened through a context created for the app's own package.
                Context context = createPackageContext("com.wordpress.brarora.bhutanesebirds",
                    0);
                InputStream inputStream = context.getAssets().
                    open(ASSETS_DIR + imageName + FILE_EXTENSION);
                // Any failure, such as a missing file, is caught below and leaves the result null,
                // which getView shows as an empty logo.
                drawable = Drawable.createFromStream(inputStream, null);
                inputStream.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return drawable;
        }
    }
}
