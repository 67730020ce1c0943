/*
 * Counts of videos, users and categories returned by getStats; with no setters, each stays 0 until
 * filled from the response.
 */
package com.branenex.pahadisong.model;

public class Stats {

    private int videoCount;
    private int userCount;
    private int categoryCount;

    public int getVideoCount() {
        return videoCount;
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public int getUserCount() {
        return userCount;
    }
}
