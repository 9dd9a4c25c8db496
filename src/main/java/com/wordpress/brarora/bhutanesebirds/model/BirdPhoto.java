/*
 * Holds one photo: its id, URL, caption, the owning bird's id and, optionally, the full Bird. It
 * is Parcelable, so it can travel in an Intent or Bundle. writeToParcel and the private Parcel
 * constructor must keep the same field order, and the creator builds instances through that
 * constructor. Equality and hashing use only id.
 */
package com.wordpress.brarora.bhutanesebirds.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BirdPhoto implements Parcelable {

    private int id;
    private String photoUrl;
    private String caption;
    private int bird_id;
    /**
     * This is kept separately from bird_id and may be null. writeParcelable and readParcelable
     * carry a null value across the parcel.
     */
    private Bird bird;

    public BirdPhoto() {
    }

    private BirdPhoto(Parcel in) {
        this.id = in.readInt();
        this.photoUrl = in.readString();
        this.caption = in.readString();
        this.bird_id = in.readInt();
        // Passes Bird's class loader so the nested Bird can be rebuilt. The read order is id,
        // photoUrl, caption, bird_id, bird, matching writeToParcel.
        this.bird = in.readParcelable(Bird.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getBird_id() {
        return bird_id;
    }

    public void setBird_id(int bird_id) {
        this.bird_id = bird_id;
    }

    /**
     * The result may be null.
     */
    public Bird getBird() {
        return bird;
    }

    public void setBird(Bird bird) {
        this.bird = bird;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With prime 31 and seed 1, an id of 5 gives 31*1+5 = 36. This agrees with equals, which
        // also compares only id.
        result = prime * result + id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class match is required, so a subclass instance never equals a BirdPhoto with
        // the same id.
        if (getClass() != obj.getClass())
            return false;
        BirdPhoto bird_photos = (BirdPhoto) obj;
        return id == bird_photos.id;
    }

    @Override
    public String toString() {
        // The bird is printed through Bird's toString, which gives its id and common name, or
        // "null" if no bird is set.
        return "Birds [id=" + id + ", photoUrl=" + photoUrl + ", caption=" + caption + ", birdCommonName=" + bird + "]";
    }


    public static final Creator<BirdPhoto> CREATOR = new Creator<BirdPhoto>() {
        public BirdPhoto createFromParcel(Parcel in) {
            return new BirdPhoto(in);
        }

        public BirdPhoto[] newArray(int size) {
            return new BirdPhoto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getPhotoUrl());
        dest.writeString(getCaption());
        dest.writeInt(getBird_id());
        // The nested Bird is written last and with the same flags, matching the constructor that
        // reads it back last.
        dest.writeParcelable(getBird(), flags);
    }
}
