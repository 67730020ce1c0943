/*
 * Plain data for an ad entry: a key read from the JSON field youtubekey and an attached Video,
 * with a getter and setter for each.
 */
package com.branenex.pahadisong.model;

import com.google.gson.annotations.SerializedName;

public class Ad {

    @SerializedName("youtubekey")
    private String youtubeKey;
    private Video video;

    public String getYoutubeKey() {
        return youtubeKey;
    }

    public void setYoutubeKey(String youtubeKey) {
        this.youtubeKey = youtubeKey;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
