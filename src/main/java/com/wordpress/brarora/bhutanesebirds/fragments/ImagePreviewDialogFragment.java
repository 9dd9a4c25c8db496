/*
 * Shows a list of bird photos, passed in as fragment arguments, in a full-screen dialog with one
 * ViewPager page per photo. onCreateView reads the serialized list and the starting index, sets
 * PhotoPagerAdapter over the shared photos field and jumps straight to the start page. The first
 * page and every page selected later go through showPhotoDetails, which fills the counter, bird
 * name and caption labels from the same list. Each page loads its image with Glide from the app's
 * bundled assets, so getPhotoUrl is taken as a path relative to the assets folder.
 */
package com.wordpress.brarora.bhutanesebirds.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.wordpress.brarora.bhutanesebirds.R;
import com.wordpress.brarora.bhutanesebirds.model.BirdPhoto;

import java.util.List;

/**
 * Full-screen preview of the photo at "position" of the "photos" argument, with its bird's common
 * name and caption; a swipe pages to the other photos.
 */
public class ImagePreviewDialogFragment extends DialogFragment {
    private static final String ASSETS_URI = "file:///android_asset/";
    private List<BirdPhoto> photos;
    private TextView lblCount, lblTitle, lblCaption;

    public static ImagePreviewDialogFragment newInstance() {
        return new ImagePreviewDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen, no-title theme makes the dialog cover the whole screen instead of
        // floating over the caller.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_slider, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        lblCount = view.findViewById(R.id.lbl_count);
        lblTitle = view.findViewById(R.id.title);
        lblCaption = view.findViewById(R.id.caption);

        // The caller must put a serializable List under "photos" and an int under "position". The
        // cast is unchecked, so a list of another element type fails only when an element is read
        // as a BirdPhoto.
        photos = (List<BirdPhoto>) getArguments().getSerializable("photos");
        int position = getArguments().getInt("position");

        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPhotoDetails(position);
            }
        });
        // Jumps without animation. When the position is already current, as 0 is at first, no
        // page-selected event fires, so the next line fills the labels for the starting page.
        viewPager.setCurrentItem(position, false);
        showPhotoDetails(position);
        return view;
    }

    private void showPhotoDetails(int position) {
        BirdPhoto photo = photos.get(position);
        // The counter is one-based: index 2 of a five-photo list reads "3 of 5".
        lblCount.setText((position + 1) + " of " + photos.size());
        lblTitle.setText(photo.getBird().getCommon_Name());
        lblCaption.setText(photo.getCaption());
    }

    /**
     * Each page is a single ImageView inflated for its position and filled from the fragment's
     * photos field.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = (ImageView) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.image_fullscreen_preview, container, false);
            // Glide is bound to the fragment, so pending loads follow the fragment's lifecycle.
            Glide.with(ImagePreviewDialogFragment.this)
                    .load(Uri.parse(ASSETS_URI + photos.get(position).getPhotoUrl()))
                    .into(imageView);
            // The adapter must add the page to the container itself. The returned view is also the
            // key that isViewFromObject matches and destroyItem removes.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Undoes the addView in instantiateItem when the pager drops a page outside its
            // offscreen range.
            container.removeView((View) object);
        }
    }
}
