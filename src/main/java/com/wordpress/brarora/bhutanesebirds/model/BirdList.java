/*
 * Carries the three strings of a bird list entry: common name, scientific name and thumbnail name.
 * The only constructor takes all three, and the setters can change them afterwards. There is no
 * no-argument constructor, so every instance starts with its values given.
 */
package com.wordpress.brarora.bhutanesebirds.model;

public class BirdList {

    private String commonname;
    private String scientificname;
    private String thumbname;

    public BirdList(String commonname, String scientificname, String thumbname) {
        this.commonname = commonname;
        this.scientificname = scientificname;
        this.thumbname = thumbname;
    }

    public String getCommonname() {
        return commonname;
    }

    public void setCommonname(String commonname) {
        this.commonname = commonname;
    }

    public String getScientificname() {
        return scientificname;
    }

    public void setScientificname(String scientificname) {
        this.scientificname = scientificname;
    }

    public String getThumbname() {
        return thumbname;
    }

    public void setThumbname(String thumbname) {
        this.thumbname = thumbname;
    }

}
