/*
 * Holds one sighting record as ten strings: serial number, date, names, time, place, coordinates,
 * altitude and notes, each with a getter and setter. Implementing Serializable lets a whole record
 * be passed as an Intent extra or in a Bundle, and because every field is a String, all of them
 * are serialized with it.
 */
package com.wordpress.brarora.bhutanesebirds.model;

import java.io.Serializable;

public class Record implements Serializable {

    private String SlNo;
    /**
     * The date and time are kept as separate plain strings, and no format is enforced here.
     */
    private String Date;
    private String CommonName;
    private String ScientificName;
    private String Time;
    private String PlaceName;
    /**
     * Longitude, latitude and altitude are stored as text, so callers must parse them before any
     * numeric use.
     */
    private String Longitude;
    private String Latitude;
    private String Altitude;
    private String Notes;

    public String getSlNo() {
        return SlNo;
    }

    public void setSlNo(String slNo) {
        SlNo = slNo;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getCommonName() {
        return CommonName;
    }

    public void setCommonName(String commonName) {
        CommonName = commonName;
    }

    public String getScientificName() {
        return ScientificName;
    }

    public void setScientificName(String scientificName) {
        ScientificName = scientificName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getPlaceName() {
        return PlaceName;
    }

    public void setPlaceName(String placeName) {
        PlaceName = placeName;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getAltitude() {
        return Altitude;
    }

    public void setAltitude(String altitude) {
        Altitude = altitude;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

}
