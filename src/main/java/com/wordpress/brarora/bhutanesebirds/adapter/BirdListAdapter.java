/*
 * Feeds a list view of birds in which each row shows a common name, a scientific name and a
 * thumbnail read from the app's assets, and a tap opens BirdDetail with the bird's id. The
 * constructor sorts the given list in place and copies it into searchList. filter and search then
 * clear and refill that same given list from the copy, so the caller's list changes with each
 * query. getView binds rows through the ViewHolder kept in each row's tag.
 */
package com.wordpress.brarora.bhutanesebirds.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.wordpress.brarora.bhutanesebirds.BirdDetail;
import com.wordpress.brarora.bhutanesebirds.R;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessBirds;
import com.wordpress.brarora.bhutanesebirds.model.Bird;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class BirdListAdapter extends BaseAdapter {
    private static final String ASSETS_DIR = "thumbnails/";
    private static final String FILE_EXTENSION = ".jpg";
    Context mContext;
    LayoutInflater inflater;
    /**
     * The list on screen, the same object the caller passed in; getCount and getItem read it
     * directly.
     */
    private List<Bird> birdList;
    /**
     * Every bird in sorted order, copied once in the constructor and used as the source for each
     * query.
     */
    ArrayList<Bird> searchList;
    DatabaseAccessBirds databaseAccessBirds;

    public BirdListAdapter(Context context, List<Bird> birdList) {
        this.mContext = context;
        this.birdList = birdList;
        inflater = LayoutInflater.from(mContext);
        this.searchList = new ArrayList<Bird>();

        // Orders by the first character's code only: 'B' minus 'A' gives 1, so names starting with
        // B follow those starting with A. Two names that both start with 'K' compare as 0 and keep
        // their order, because Collections.sort is stable. Lowercase initials sort after all
        // uppercase ones, and each common name must be non-null and non-empty for charAt(0).
        Collections.sort(birdList, new Comparator<Bird>() {
            @Override
            public int compare(Bird o1, Bird o2) {
                return o1.getCommon_Name().charAt(0) - o2.getCommon_Name().charAt(0) ;
            }
        });

        this.searchList.addAll(birdList);

    }

    @Override
    public int getCount() {
        return birdList.size();
    }

    @Override
    public Object getItem(int position) {
        return birdList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever a query changes the visible list.
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        View v = view;
        // A new row is inflated only when there is no recycled view; a recycled view brings its
        // holder back through its tag.
        if (view == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.birds_list_row, null);
            holder.mTitle = v.findViewById(R.id.commonName);
            holder.mDesc = v.findViewById(R.id.scientificName);
            holder.mIcon = v.findViewById(R.id.bird_thumb);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        final Bird bird = (Bird) getItem(position);
        holder.mTitle.setText(bird.getCommon_Name());
        holder.mDesc.setText(bird.getScientific_Name());

        //thumbnail
        String imgpath = bird.getThumbnailUrl();
        // With a null name no load is started, and the image view is emptied.
        if (imgpath != null) {
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            // Thumbnails are decoded at 96 by 96 pixels in ARGB_8888 and cross-faded over the bird
            // placeholder.
            RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(96, 96);

            Glide.with(mContext)
                    .load(getThumb(imgpath))
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .apply(requestOptions)
                    .placeholder(R.drawable.bird)
                    .into(holder.mIcon);
        } else {
            Glide.with(mContext).clear(holder.mIcon);
        }

        // The listener is set on every bind, so a recycled row opens the bird it now shows.
        v.setOnClickListener(view1 -> {
            Intent intent = new Intent(mContext, BirdDetail.class);
            intent.putExtra("bird_id", bird.get_id());
            mContext.startActivity(intent);
        });

        return v;
    }

    /**
     * Reads thumbnails/<name>.jpg through a context for this app's own package, and returns null
     * after printing the error if opening or decoding fails.
     */
    private Drawable getThumb(String s) {
        Drawable d = null;
        Context ctx;
        try {
            ctx = mContext.createPackageContext("com.wordpress.brarora.bhutanesebirds", 0);
            AssetManager assets = ctx.getAssets();
            InputStream ims = assets.open(ASSETS_DIR+s+FILE_EXTENSION);
            d= Drawable.createFromStream(ims, null);
            ims.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Matches in the same way as filter below, then refreshes the view.
     */
    public void search(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        birdList.clear();
        if (charText.length() == 0) {
            birdList.addAll(searchList);
        } else {
            for (Bird bird : searchList) {
                if (charText.length() != 0 && bird.getCommon_Name().toLowerCase(Locale.getDefault()).contains(charText)){
                    birdList.add(bird);
                }
                else if (charText.length() != 0 && bird.getScientific_Name().toLowerCase(Locale.getDefault()).contains(charText)){
                    birdList.add(bird);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Lowercases the query and keeps, in searchList order, each bird whose common or scientific
     * name contains it; the else-if adds a bird once even when both names match. For example "owl"
     * keeps a bird with "Owl" in its common name, and an empty query restores the whole sorted
     * list.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        birdList.clear();

        if (charText.length() == 0) {
            birdList.addAll(searchList);
        } else {
            for (Bird bird : searchList) {
                if (charText.length() != 0 && bird.getCommon_Name().toLowerCase(Locale.getDefault()).contains(charText)){
                    birdList.add(bird);
                }
                else if (charText.length() != 0 && bird.getScientific_Name().toLowerCase(Locale.getDefault()).contains(charText)){
                    birdList.add(bird);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views so that getView looks them up once per inflated row.
     */
    public class ViewHolder {
        TextView mTitle, mDesc;
        ImageView mIcon;
    }
}
