/*
 * A plain holder for one song recording: id, file, type, the owning bird's id, remarks, recorder
 * and location. It also has an isPlaying flag that setPlaying can change after construction. The
 * no-argument constructor leaves every field at its default, and the full constructor sets all
 * eight at once.
 */
package com.wordpress.brarora.bhutanesebirds.model;

public class BirdSong {

    private int song_id;
    private String file;
    private String type;
    /**
     * Links the song to a bird by its id number rather than by holding a Bird object.
     */
    private int bird_id;
    private String remarks;
    private String recorder;
    private String location;
    /**
     * This is a primitive boolean, so it is false after the no-argument constructor.
     */
    private boolean isPlaying;

    public BirdSong() {
    }

    /**
     * isPlaying arrives here as a boxed Boolean and is unboxed on assignment, so it must not be
     * null or a NullPointerException is thrown.
     */
    public BirdSong(int song_id, String file, String type, int bird_id, String remarks, String recorder, String location, Boolean isPlaying) {
        this.song_id = song_id;
        this.file = file;
        this.type = type;
        this.bird_id = bird_id;
        this.remarks = remarks;
        this.recorder = recorder;
        this.location = location;
        this.isPlaying = isPlaying;
    }

    public int getSong_id() {
        return song_id;
    }

    public void setSong_id(int song_id) {
        this.song_id = song_id;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBird_id() {
        return bird_id;
    }

    public void setBird_id(int bird_id) {
        this.bird_id = bird_id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
