/*
 * Stand-in for the AppLovin MAX banner: the ad SDK is an ad service that can't be had here, so
 * this shows no ad and leaves the screen as it is.
 */
package com.branenex.pahadisong.util;

import android.app.Activity;
import android.view.View;

public class ApplovinManager {

    private static ApplovinManager instance;

    public static ApplovinManager getInstance() {
        if (instance == null) {
            instance = new ApplovinManager();
        }
        return instance;
    }

    public void showBannerMaxFragment(Activity activity, View rootView) {
        // No ad SDK: no banner is shown.
    }
}
