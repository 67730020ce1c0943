/*
 * Launcher screen: it inflates its binding, fills the pager with a single trending page and
 * mirrors that page in the tab layout. Only while no user id is saved, it asks the backend for one
 * keyed by this device's ANDROID_ID and saves the reply. Every creation also starts
 * MyNewIntentService, whether or not the id reply has come back.
 */
package com.branenex.pahadisong;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.branenex.pahadisong.databinding.ActivityHomeBinding;
import com.branenex.pahadisong.fragment.TrendingFragment;
import com.branenex.pahadisong.services.ApiClient;
import com.branenex.pahadisong.services.ApiService;
import com.branenex.pahadisong.services.MyNewIntentService;
import com.branenex.pahadisong.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: the home layout with the trending list as its one tab. On the first start it gets
 * a user id for this device; every start fetches the new-video notification.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHomeBinding binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With this behavior only the page on screen reaches the resumed state.
        binding.viewpagerMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new TrendingFragment();
            }

            @Override
            public int getCount() {
                // A count of 1 means getItem and getPageTitle are only asked for position 0.
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(R.string.trending);
            }
        });
        // Called after setAdapter, since the tabs are built from the adapter's page titles at this
        // point.
        binding.tablayoutMain.setupWithViewPager(binding.viewpagerMain);

        if (Util.getUserId(this).isEmpty()) {
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            apiService.getUserId(deviceId).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    // body() is null for a non-2xx reply or a JSON null; nothing is saved then, so
                    // the next start asks again.
                    if (response.body() != null) {
                        // The application context outlives the activity, so the id is still saved
                        // if the reply arrives after the activity is gone.
                        Util.setUserId(getApplicationContext(), response.body());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // Asked again on the next start.
                }
            });
        }

        // ContextCompat calls startForegroundService on API 26 and later, and startService before
        // that.
        ContextCompat.startForegroundService(this, new Intent(this, MyNewIntentService.class));
    }
}
