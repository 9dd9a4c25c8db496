/*
 * Supplies suggestion rows for a checklist autocomplete field from a list of bird name strings.
 * Filtering is left to ArrayAdapter, so the rows follow whatever the typed text matched.
 */
package com.wordpress.brarora.bhutanesebirds.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wordpress.brarora.bhutanesebirds.R;

import java.util.List;

public class ChecklistAutoSuggestAdapter extends ArrayAdapter {
    private Context mContext;
    private int itemLayout;
    private List<String> birdList;
    private List<String> dataListAllItems;

    public ChecklistAutoSuggestAdapter(Context context, int res,  List<String>
            birdNames){
        super(context, res, birdNames);
        birdList=birdNames;
        this.mContext = context;
        this.itemLayout = res;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; otherwise the fixed suggestion layout is inflated against the
        // parent without being attached to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.checklist_autocomplete_textview_layout, parent, false);
        }

        TextView commonName = (TextView) convertView.findViewById(R.id.CommonNameAutoSuggest);
        TextView scientificName = (TextView) convertView.findViewById(R.id.ScientificNameAutoSuggest);

        // Only the common-name view is filled, with the matched string itself.
        commonName.setText(getItem(position));

        return convertView;
    }

        /**
         * Count and items come from ArrayAdapter's internal list, which holds the filter's results
         * once the typed text has been filtered.
         */
        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public String getItem(int position) {
            // Each item that is read gets logged at debug level under the tag Custom Adapter; the
            // cast holds because the list passed in holds strings.
            Log.d("Custom Adapter",(String) super.getItem(position));
            return (String) super.getItem(position);
    }
}
