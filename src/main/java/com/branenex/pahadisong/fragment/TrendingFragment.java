/*
 * Shows trending videos from the server in a scrolling list with pull-to-refresh and load-more
 * paging. onCreateView sets up the list and calls getRecyclerviewData, which restarts at offset 0
 * and puts the first page into a new HomeAdapter; onRefresh calls the same method. onMoreAsked
 * asks for the page starting at offset and appends it to that adapter, so it needs the first load
 * to have set one. Both paths advance the shared offset by the number of videos received, and an
 * empty page ends paging by removing the more listener.
 */
package com.branenex.pahadisong.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.branenex.pahadisong.R;
import com.branenex.pahadisong.adapter.HistoryAdapter;
import com.branenex.pahadisong.adapter.HomeAdapter;
import com.branenex.pahadisong.model.Video;
import com.branenex.pahadisong.services.ApiClient;
import com.branenex.pahadisong.services.ApiService;
import com.branenex.pahadisong.util.ApplovinManager;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

 
    private SuperRecyclerView recyclerView;
    private HomeAdapter adapter;
    private ApiService apiService = null;
    private ArrayList<Video> videoArraylist;
    /**
     * Count of videos loaded so far, sent as the offset query so the server returns the next page;
     * pages of 10 and then 10 take it from 0 to 10 to 20.
     */
    private int offset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trending, container, false);
        ApplovinManager.getInstance().showBannerMaxFragment(requireActivity(), rootView);

        // Any exception while setting up the views is swallowed, so the first load below still
        // starts.
        try {
            ImageView imageView = rootView.findViewById(R.id.background);
            Glide.with(getContext()).load(R.drawable.background)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            recyclerView = rootView.findViewById(R.id.recyclerView);

            // Landscape shows two columns per row; portrait shows one.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }
            else {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            // This fragment handles both the pull-to-refresh and the scroll-to-end callbacks.
            recyclerView.setRefreshListener(this);
            recyclerView.setOnMoreListener(this);
            recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                    android.R.color.holo_green_light, android.R.color.holo_red_light);
        } catch (Exception e) {
            // Do Nothing
        }

        getRecyclerviewData();
        return rootView;
    }
    private void getRecyclerviewData() {
        // Restarting at 0 makes a refresh load the first page again.
        offset = 0;
        apiService = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<Video>> call = apiService.getTrendingVideos(offset, "");
        call.enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {
                videoArraylist = response.body();
                if (videoArraylist != null && videoArraylist.size() > 0) {
                    offset += videoArraylist.size();
                    // A new adapter replaces the whole list, so pages appended before a refresh
                    // are dropped.
                    adapter = new HomeAdapter(getContext(), videoArraylist);
                    recyclerView.setAdapter(adapter);
                } else {
                    // With no videos the list is given an empty adapter and both spinners are
                    // stopped.
                    recyclerView.setAdapter(new HistoryAdapter(getContext(), new ArrayList<Video>()));
                    recyclerView.hideProgress();
                    recyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                // Both spinners are stopped, and the failure is shown while the fragment is attached.
                recyclerView.hideProgress();
                recyclerView.setRefreshing(false);
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getRecyclerviewData();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Requests the page that starts after the videos already shown.
        apiService = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<Video>> call = apiService.getTrendingVideos(offset, "");
        call.enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        offset += response.body().size();
                        // The new page is appended to the adapter made by the first load, then the
                        // whole list is redrawn.
                        adapter.add(response.body());
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page means there is no more to load: the flag is cleared, the
                        // more listener is removed so scrolling no longer asks, and the bottom
                        // spinner is hidden.
                        recyclerView.setLoadingMore(false);
                        recyclerView.removeMoreListener();
                        recyclerView.hideMoreProgress();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                // Loading stops, so the next scroll to the end asks for this page again.
                recyclerView.setLoadingMore(false);
                recyclerView.hideMoreProgress();
            }
        });
    }
}
