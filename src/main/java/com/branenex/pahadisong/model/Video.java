package com.branenex.pahadisong.model;

import java.io.Serializable;

/**
 * One video as the backend sends it, filled by Gson from keys of the same names. Serializable, so
 * it travels as an intent extra to VideoPlayActivity.
 */
public class Video implements Serializable {

    private String videoCode;
    private String title;
    private String description;

    public String getVideoCode() {
        return videoCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
