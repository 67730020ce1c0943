/*
 * Binds a list of Video to item_video rows. Each bind sets the title, has Glide load the thumbnail
 * for the video code, and sets a tap listener that starts VideoPlayActivity with that Video as a
 * Serializable extra.
 */
package com.branenex.pahadisong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branenex.pahadisong.R;
import com.branenex.pahadisong.VideoPlayActivity;
import com.branenex.pahadisong.model.Video;

import java.util.ArrayList;

/**
 * Video rows with thumbnail and title. A tap on a row opens VideoPlayActivity with its video.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private final Context context;
    /**
     * The caller's list itself; add and getItemCount both work on it.
     */
    private final ArrayList<Video> videos;

    public HomeAdapter(Context context, ArrayList<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * Appends a page; the caller notifies the change.
     */
    public void add(ArrayList<Video> more) {
        videos.addAll(more);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Video video = videos.get(position);
        holder.title.setText(video.getTitle());
        Glide.with(context).load("http://img.youtube.com/vi/" + video.getVideoCode() + "/0.jpg")
                .into(holder.thumbnail);
        // Set again on every bind, so a recycled holder opens the video of the row it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra(context.getString(R.string.video), video);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, not on every bind.
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
        }
    }
}
