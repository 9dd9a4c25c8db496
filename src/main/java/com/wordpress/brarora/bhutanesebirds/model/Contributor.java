/*
 * Describes one contributor with an image path, names, a photo count, an address and a numeric id.
 * Every field is private and reached through a getter and setter pair.
 */
package com.wordpress.brarora.bhutanesebirds.model;

public class Contributor {

    private String imgPath;
    private String names;
    /**
     * The photo count is kept as a string.
     */
    private String contributorsPhotoCount;
    private String address;
    private int contributor_id;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getContributorsPhotoCount() {
        return contributorsPhotoCount;
    }

    public void setContributorsPhotoCount(String contributorsPhotoCount) {
        this.contributorsPhotoCount = contributorsPhotoCount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The id is stored as an int but returned as its decimal string, so 12 gives "12" and an unset
     * id gives "0". The setter takes an int, so the getter and setter have different types.
     */
    public String getContributor_id() {
        return String.valueOf(contributor_id);
    }

    public void setContributor_id(int id) {
        this.contributor_id = id;
    }
}
