/*
 * Feeds a grid of birds in which each cell shows a common name and a thumbnail from the app's
 * assets. Tapping a cell starts BirdDetail with the bird's id and its descriptive fields as intent
 * extras. The constructor sorts the given list in place and copies it into searchList, and filter
 * clears and refills that same given list from the copy, so the caller's list changes with each
 * query. getView binds cells through a ViewHolder stored in each cell's tag.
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
import com.wordpress.brarora.bhutanesebirds.model.Bird;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class GridViewBirdsAdapter extends BaseAdapter {
    private static final String ASSETS_DIR = "thumbnails/";
    private static final String FILE_EXTENSION = ".jpg";
    Context mContext;
    LayoutInflater inflater;
    /**
     * The cells on screen, held by reference from the caller; getCount, getItem and getView read
     * it.
     */
    List<Bird> birdList;
    /**
     * Full sorted copy made in the constructor, the source each filter draws from.
     */
    ArrayList<Bird> searchList;

    public GridViewBirdsAdapter(Context mContext, List<Bird> birdList) {
        this.mContext = mContext;
        this.birdList = birdList;
        inflater = LayoutInflater.from(mContext);
        this.searchList = new ArrayList<Bird>();

        // Sorts by the first character's code only: 'C' minus 'A' is 2, so names starting with C
        // follow those starting with A. Names that share an initial compare as 0 and keep their
        // order, since Collections.sort is stable. Each common name must have at least one
        // character.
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
        // Ids are positions in the current, possibly filtered, list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        View gridView = view;
        // A cell is inflated only when no recycled view is given; otherwise the holder is taken
        // back from the view's tag.
        if (view == null) {
            holder = new ViewHolder();
            gridView = inflater.inflate(R.layout.birds_grid_item, null);
            holder.commonName= gridView.findViewById(R.id.CommonNameGrid);
            holder.mIcon= gridView.findViewById(R.id.birdThumb_Grid);
            gridView.setTag(holder);
        }else
            holder=(ViewHolder)gridView.getTag();

        final Bird bird = (Bird) getItem(position);
        // Reads the same bird as the local above, since both come from birdList at this position.
        holder.commonName.setText(birdList.get(position).getCommon_Name());

        //thumbnail
        String imgpath = birdList.get(position).getThumbnailUrl();
        // Decodes the asset twice, once for this check and once for Glide, at 230x230 pixels. A
        // null name tries "thumbnails/null.jpg", gets null, and empties the image view.
        if (getThumb(imgpath) != null) {
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            // Grid thumbnails are larger than list rows: 230 by 230 pixels in ARGB_8888,
            // cross-faded over the bird placeholder.
            RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(230, 230);
            Glide.with(mContext)
                    .load(getThumb(imgpath))
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .apply(requestOptions)
                    .placeholder(R.drawable.bird)
                    .into(holder.mIcon);
        } else {
            Glide.with(mContext).clear(holder.mIcon);
        }

        // The listener is set on every bind, so a recycled cell opens the bird it now shows. The
        // extras carry the detail text, so BirdDetail gets it along with the id, where
        // BirdListAdapter passes only the id.
        gridView.setOnClickListener(view1 -> {
            Intent intent = new Intent(mContext, BirdDetail.class);
            intent.putExtra("bird_id", bird.get_id());
            intent.putExtra("commonname", bird.getCommon_Name());
            intent.putExtra("scientificname", bird.getScientific_Name());
            intent.putExtra("thumbname", bird.getThumbnailUrl());
            intent.putExtra("author", bird.getAuthor());
            intent.putExtra("othernames", bird.getOtherNames());
            intent.putExtra("family", bird.getFamily());
            intent.putExtra("iucn", bird.getConservationStatus());
            intent.putExtra("fnca", bird.getBhutanWildlifeSchedule());
            intent.putExtra("diet", bird.getDiet());
            intent.putExtra("sexes", bird.getDimorphism());
            intent.putExtra("rangeinbhutan", bird.getRangeBhutan());
            intent.putExtra("habitat", bird.getHabitat());
            intent.putExtra("trend", bird.getPopulationTrend());
            intent.putExtra("birdOrder", bird.getBirdOrder());
            mContext.startActivity(intent);
        });
        return gridView;
    }


    /**
     * Opens thumbnails/<name>.jpg through a context for this app's package, and returns null after
     * printing the error when the file can't be opened or decoded.
     */
    private Drawable getThumb(String s) {
        Drawable d = null;
        Context ctx;
        try {
            ctx = mContext.createPackageContext("com.wordpress.brarora.bhutanesebirds", 0);
            AssetManager assets = ctx.getAssets();
            InputStream ims = assets.open(ASSETS_DIR+s+FILE_EXTENSION);
            d=Drawable.createFromStream(ims, null);
            ims.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Lowercases the query in the default locale and keeps, in the order of the copy, each bird
     * whose common or scientific name contains it; the else-if adds a bird at most once when both
     * names match. "kingfisher" keeps every bird with Kingfisher in its common name, and an empty
     * query restores the whole sorted list.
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
     * Holds a cell's two views so that findViewById runs once per inflated cell.
     */
    public class ViewHolder {
        TextView commonName;
        ImageView mIcon;
    }

}
