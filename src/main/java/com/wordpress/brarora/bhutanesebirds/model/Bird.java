package com.wordpress.brarora.bhutanesebirds.model;

import android.os.Parcel;
import android.os.Parcelable;

//The Parcelable interface allows you to send the object to other components of your app by using an Intent. You enable parcelability by implementing the Parcelable interface and overriding its methods.

//The Android framework includes many framework classes that implement Parcelable and are thus available and efficient for you to use, including the Intent class and a number of classes that can be used in an IPC transaction with the Messenger class. When you have an existing Java class that you would like to make parcelable, however, you must perform and additional steps to implement Parcelable in that class.

//Overview of implementing Parcelable:
//Add implements Parcelable to the class definition.
//Override writeToParcel(Parcel dest, int flags) to write the current value of your object to the received Parcel.
//Add a CREATOR field used by a factory object that returns instances of your class. You can implement the factory on your Parcelable by adding a CREATOR static field. The factory needs to provide two functions:
        //1-createFromParcel(Parcel in) -Implement to create a new instance of the Parcelable class,
        //2- newArray(int size) - Implement to create a new array of the Parcelable class.
//Add a constructor that takes the Parcel as a parameter. In the example shown below, this constructor is private.
//Check contents of a parcel by overriding describeContents(). You use this interface to check for special object types. By default this should return 0;

//create parcel object from bird class so that bird class is passable across fragments and activities
public class Bird implements Parcelable {

    /**
     * Only bird_id decides identity. equals and hashCode compare this field alone, so two birds
     * with the same id are equal even when their other fields differ.
     */
    private int bird_id;
    private String Family;
    private String Scientific_Name;
    private String Common_Name;
    private String Author;
    private String Dimorphism;
    private String Population_Trend;
    private String IUCN_Logo;
    private String Conservation_Status;
    private String Habitat;
    private String OtherNames;
    private String Diet;
    private String Range_Bhutan;
    private String Bhutan_Wildlife_Schedule;
    private String ThumbnailUrl;
    private String BirdOrder;


    public Bird() {
    }

    /**
     * The parameters follow the order used by writeToParcel and Bird(Parcel), not the field
     * declaration order. Since every argument after the id is a String, swapping two of them still
     * compiles.
     */
    public Bird(int bird_id, String common_Name, String scientific_Name,
                String author, String thumbnailUrl, String family,
                String otherNames, String bhutan_Wildlife_Schedule, String conservation_Status,
                String range_Bhutan, String habitat, String diet, String dimorphism,
                String iucn_Logo,String population_Trend,String birdOrder) {
        this.bird_id = bird_id;
        Common_Name = common_Name;
        Scientific_Name = scientific_Name;
        Author = author;
        ThumbnailUrl = thumbnailUrl;
        Family = family;
        OtherNames=otherNames;
        Bhutan_Wildlife_Schedule=bhutan_Wildlife_Schedule;
        Conservation_Status=conservation_Status;
        Range_Bhutan=range_Bhutan;
        Habitat=habitat;
        Diet=diet;
        Dimorphism=dimorphism;
        IUCN_Logo=iucn_Logo;
        Population_Trend=population_Trend;
        BirdOrder=birdOrder;
    }


    /**
     * Sets only Common_Name. The id stays 0 and every other string stays null.
     */
    private Bird(String common_Name) {
        this.Common_Name = common_Name;

    }

    public int get_id() {
        return bird_id;
    }

    public String getCommon_Name() {
        return Common_Name;
    }

    public void setCommon_Name(String CommonName) {
        this.Common_Name = CommonName;
    }

    public String getScientific_Name() {
        return Scientific_Name;
    }

    public void setScientific_Name(String ScientificName) {
        this.Scientific_Name = ScientificName;
    }

    public void set_id(int id) {
        this.bird_id = id;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String ThumbnailUrl) {
        this.ThumbnailUrl = ThumbnailUrl;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getFamily() {
        return Family;
    }

    public void setFamily(String family) {
        Family = family;
    }

    public String getBirdOrder() {
        return BirdOrder;
    }

    public void setBirdOrder(String birdOrder) {
        BirdOrder = birdOrder;
    }

    public String getOtherNames() {
        return OtherNames;
    }

    public void setOtherNames(String otherNames) {
        OtherNames = otherNames;
    }

    public String getBhutanWildlifeSchedule() {
        return Bhutan_Wildlife_Schedule;
    }

    public void setBhutanWildlifeSchedule(String bhutan_Wildlife_Schedule) {
        Bhutan_Wildlife_Schedule = bhutan_Wildlife_Schedule;
    }

    public String getConservationStatus() {
        return Conservation_Status;
    }

    public void setConservationStatus(String conservation_Status) {
        Conservation_Status = conservation_Status;
    }

    public String getRangeBhutan() {
        return Range_Bhutan;
    }

    public void setRangeBhutan(String range_Bhutan) {
        Range_Bhutan = range_Bhutan;
    }

    public String getHabitat() {
        return Habitat;
    }

    public void setHabitat(String habitat) {
        Habitat = habitat;
    }

    public String getDiet() {
        return Diet;
    }

    public void setDiet(String diet) {
        Diet = diet;
    }

    public String getDimorphism() {
        return Dimorphism;
    }

    public void setDimorphism(String dimorphism) {
        Dimorphism = dimorphism;
    }

    public String getIUCNLogo() {
        return IUCN_Logo;
    }

    public void setIUCNLogo(String iucn_Logo) {
        this.IUCN_Logo = iucn_Logo;
    }

    public String getPopulationTrend() {
        return Population_Trend;
    }

    public void setPopulationTrend(String population_Trend) {
        this.Population_Trend = population_Trend;
    }

    /**
     * Uses the same single field as equals, which keeps the two consistent. For example, bird_id 5
     * gives 31 * 1 + 5 = 36.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + bird_id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain Bird.
        if (getClass() != obj.getClass())
            return false;
        Bird bird = (Bird) obj;
        return bird_id == bird.bird_id;
    }

    // Creator
    public static final Creator<Bird> CREATOR = new Creator<Bird>() {
        public Bird createFromParcel(Parcel in) {
            return new Bird(in);
        }

        // Returns an array of nulls of the requested length.
        public Bird[] newArray(int size) {
            return new Bird[size];
        }
    };

    /* Adds support for Birds class to work with intents. */
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public String toString() {
        // Prints only the id and common name. BirdPhoto.toString embeds this text.
        return "bird_id:" + bird_id + ", Common_Name:" + Common_Name;
    }

    //Flatten this object in to a Parcel.
    //Object dest- The Parcel in which the object should be written.
    //int flags - Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values by position, not by name. Bird(Parcel) must read one int and then
        // fifteen strings in exactly this order. A new field must be added at the same position in
        // both methods, or every later field shifts. Null strings are written and come back as
        // null.
        dest.writeInt(get_id());
        dest.writeString(getCommon_Name());
        dest.writeString(Scientific_Name);
        dest.writeString(Author);
        dest.writeString(ThumbnailUrl);
        dest.writeString(Family);
        dest.writeString(OtherNames);
        dest.writeString(Bhutan_Wildlife_Schedule);
        dest.writeString(Conservation_Status);
        dest.writeString(Range_Bhutan);
        dest.writeString(Habitat);
        dest.writeString(Diet);
        dest.writeString(Dimorphism);
        dest.writeString(IUCN_Logo);
        dest.writeString(Population_Trend);
        dest.writeString(BirdOrder);
    }

    /**
     * Mirrors writeToParcel one for one. Reordering any line here without doing the same there
     * scrambles the fields.
     */
    private Bird(Parcel in) {
        this.bird_id = in.readInt();
        this.Common_Name = in.readString();
        this.Scientific_Name = in.readString();
        this.Author = in.readString();
        this.ThumbnailUrl = in.readString();
        this.Family = in.readString();
        this.OtherNames = in.readString();
        this.Bhutan_Wildlife_Schedule = in.readString();
        this.Conservation_Status = in.readString();
        this.Range_Bhutan = in.readString();
        this.Habitat = in.readString();
        this.Diet = in.readString();
        this.Dimorphism = in.readString();
        this.IUCN_Logo = in.readString();
        this.Population_Trend = in.readString();
        this.BirdOrder = in.readString();
    }
}
