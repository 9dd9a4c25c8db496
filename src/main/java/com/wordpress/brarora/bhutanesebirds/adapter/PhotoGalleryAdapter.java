/*
 * Binds a list of photos to thumbnail views, loading each one from the app's assets with Glide and
 * showing a placeholder drawable until it arrives. Taps are not attached to the item views.
 * PhotoThumbTouchListener sits on the RecyclerView, feeds touches to a GestureDetector and maps
 * the touch point to the child under it. The adapter stores the caller's list reference, so both
 * see the same items.
 */
package com.wordpress.brarora.bhutanesebirds.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wordpress.brarora.bhutanesebirds.R;
import com.wordpress.brarora.bhutanesebirds.model.BirdPhoto;

import java.util.List;

/**
 * Grid of photo thumbnails. Each photo's URL is a path inside the app's assets.
 */
public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.PhotoViewHolder> {
    private static final String ASSETS_URI = "file:///android_asset/";
    private Context mContext;
    private List<BirdPhoto> photos;

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }

    public PhotoGalleryAdapter(Context context, List<BirdPhoto> photos) {
        this.mContext = context;
        this.photos = photos;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_thumbnail, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // Glide clears any earlier request on a recycled holder's image view before starting this
        // load.
        Glide.with(mContext)
                .load(Uri.parse(ASSETS_URI + photos.get(position).getPhotoUrl()))
                .placeholder(R.drawable.bird)
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Reports a tap or a long press on a thumbnail with the adapter position under it.
     */
    public static class PhotoThumbTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public PhotoThumbTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // Because onSingleTapUp returns true, the detector's onTouchEvent returns true on the
            // up event of a completed tap, and onInterceptTouchEvent uses that as the click
            // signal.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses come through this callback and not as a return value, so the
                    // child is looked up again from the event's position.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // When no child lies under the point, the short-circuit keeps the event from reaching
            // the detector, so touches in the gaps between thumbnails never count as taps.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView still scrolls as
            // usual.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
