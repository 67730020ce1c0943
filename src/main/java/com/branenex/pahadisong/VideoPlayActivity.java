/*
 * Player screen: reads the Video that a list row or the notification tap put under the
 * R.string.video text, shows its title and loads its embed page by video code.
 */
package com.branenex.pahadisong;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.branenex.pahadisong.model.Video;

/**
 * Plays the Video extra stored under R.string.video: its title, and its YouTube embed page in a
 * WebView.
 */
public class VideoPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        Video video = (Video) getIntent().getSerializableExtra(getString(R.string.video));
        TextView title = findViewById(R.id.title);
        title.setText(video.getTitle());
        WebView webView = findViewById(R.id.webView);
        // Set before loadUrl, so the embed page's player script runs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + video.getVideoCode());
    }
}
