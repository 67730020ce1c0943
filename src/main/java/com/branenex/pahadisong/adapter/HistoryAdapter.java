/*
 * Adds nothing to HomeAdapter; TrendingFragmentTest expects the trending list to use this type.
 */
package com.branenex.pahadisong.adapter;

import android.content.Context;

import com.branenex.pahadisong.model.Video;

import java.util.ArrayList;

/**
 * Video rows as HomeAdapter shows them.
 */
public class HistoryAdapter extends HomeAdapter {

    public HistoryAdapter(Context context, ArrayList<Video> videos) {
        super(context, videos);
    }
}
