/*
 * Shows the taxonomy of one bird. It reads the bird id from the host activity's intent, loads that
 * bird through the database helper, and fills five text views with the bird's order, genus,
 * family, scientific name and author citation. The database is opened only for the single lookup
 * and is closed before any view is filled.
 */
package com.wordpress.brarora.bhutanesebirds.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wordpress.brarora.bhutanesebirds.R;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessBirds;
import com.wordpress.brarora.bhutanesebirds.model.Bird;

public class Taxonomy extends Fragment {

    private DatabaseAccessBirds databaseAccessBirds;
    private Bird bird;

    public Taxonomy() {
        //required empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceBundle){
        View view = inflater.inflate(R.layout.fragment_taxonomy, container, false);

        // The id comes from the activity's launching intent rather than from fragment arguments,
        // so the host activity must have been started with a "bird_id" extra. If that extra is
        // absent, 0 is used.
        Intent mainIntent = getActivity().getIntent();

        databaseAccessBirds = DatabaseAccessBirds.getInstance(getActivity());
        databaseAccessBirds.open();

        int id = mainIntent.getIntExtra("bird_id",0);
        bird = databaseAccessBirds.getBirdDetail(id);
        databaseAccessBirds.close();

        //order
        TextView birdOrderTextView = view.findViewById(R.id.BirdOrder);
        birdOrderTextView.setText(bird.getBirdOrder());

        //genus
        TextView birdGenusTextView = view.findViewById(R.id.BirdGenus);
        String scientificName = bird.getScientific_Name();

        // The genus is the text before the first space, so "Parus major" gives "Parus". The
        // scientific name must contain at least one space for this to work.
        String birdGenus = scientificName.substring(0, scientificName.indexOf(" "));

        birdGenusTextView.setText(birdGenus);

        //family
        TextView birdFamilyTextView = view.findViewById(R.id.BirdFamily);
        String birdFamily = bird.getFamily();
        birdFamilyTextView.setText(birdFamily);

        //scientific name
        TextView birdScientificNameTextView = view.findViewById(R.id.BirdScientificName);
        // The full scientific name, read once above for the genus, is reused here.
        birdScientificNameTextView.setText(scientificName);

        //taxon Citation
        TextView citation = view.findViewById(R.id.Citation);
        citation.setText(bird.getAuthor());

        return view;
    }

}
