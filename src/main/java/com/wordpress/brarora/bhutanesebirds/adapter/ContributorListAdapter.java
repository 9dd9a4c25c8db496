/*
 * Binds a list of contributors into a RecyclerView, each row showing a round profile picture, a
 * name and an address. onCreateViewHolder inflates the row, and the holder looks up its three
 * views once. onBindViewHolder fills them from the contributor at that position and loads the
 * picture from the app's assets through Glide.
 */
package com.wordpress.brarora.bhutanesebirds.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wordpress.brarora.bhutanesebirds.R;
import com.wordpress.brarora.bhutanesebirds.model.Contributor;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.util.List;

public class ContributorListAdapter extends RecyclerView.Adapter<ContributorListAdapter.ContributorViewHolder> {

    /**
     * Asset folder for profile pictures; the contributor's image path is appended as it is, so it
     * must include its file extension.
     */
    private static final String ASSETS_DIR = "contributors_old/";
    private Context mContext;
    private List<Contributor> contributorList;

    public static class ContributorViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView profilePic;
        public TextView name;
        public TextView address;

        /**
         * Creates a new item view to be added to the RecyclerView.
         * @param itemView The view that is the container for the item.
         */
        public ContributorViewHolder(View itemView) {
            super(itemView);
            profilePic = itemView.findViewById(R.id.contributorImg);
            name =itemView.findViewById(R.id.contributor_Name);
            address = itemView.findViewById(R.id.ContributorAddress);
        }
    }

    /**
     * Adapter constructor that takes the context and the contributor list.
     */
    public ContributorListAdapter(Context context, List<Contributor> contributorList) {
        this.mContext = context;
        this.contributorList=contributorList;
    }

    @Override
    public ContributorListAdapter.ContributorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View contributorView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contributor_list_single, parent, false);

        // Create a new view holder.
        ContributorViewHolder holder = new ContributorViewHolder(contributorView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ContributorListAdapter.ContributorViewHolder holder, int position) {
            final Contributor contributors = contributorList.get(position);
            String imagePath = contributors.getImgPath();
            holder.name.setText(contributors.getNames());
            holder.address.setText(contributors.getAddress());
            // The picture is decoded once here to test it and again for Glide; if decoding gives
            // null, no image load is started.
            if (getProfilePic(imagePath) != null) {
                Glide.with(mContext).load(getProfilePic(imagePath)).into(holder.profilePic);
            }
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which the adapter holds by reference.
        return contributorList.size();
    }

    /**
     * Opens the file from the app's own assets and returns null, after printing the error, when
     * the file is missing or can't be read.
     */
    private Drawable getProfilePic(String s) {
        Drawable d = null;
        AssetManager am = mContext.getAssets();

        try {
            InputStream ims = am.open(ASSETS_DIR+s);
            d=Drawable.createFromStream(ims, null);
            ims.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return d;
    }
}
