/*
 * Holds one family row as three strings: an id, the family name and a Birds value. The fields are
 * package-private, so code in the same package can read them directly as well as through the
 * accessors.
 */
package com.wordpress.brarora.bhutanesebirds.model;

public class BirdFamiliesModel {

    String id;
    String Family;
    String Birds;

    public String getBirds() {
        return Birds;
    }

    public void setBirds(String birds) {
        Birds = birds;
    }

    public String getFamily() {
        return Family;
    }

    public void setFamily(String family) {
        Family = family;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
