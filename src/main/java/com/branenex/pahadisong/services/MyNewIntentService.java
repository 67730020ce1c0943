/*
 * Posts one notification about a video that the server picks for this user and app package. All
 * the work starts in onCreate: on Android O and later the service first goes to the foreground
 * with an empty, minimal notification, then enqueues the request. A returned video's thumbnail is
 * downloaded by an AsyncTask whose onPostExecute posts a big-picture notification that opens
 * VideoPlayActivity with that video. onHandleWork is empty, so work enqueued to this service adds
 * nothing. The video field carries the response to the task, and the service stops itself after a
 * null body, a failed request or posting.
 */
package com.branenex.pahadisong.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.branenex.pahadisong.R;
import com.branenex.pahadisong.VideoPlayActivity;
import com.branenex.pahadisong.model.Video;
import com.branenex.pahadisong.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyNewIntentService extends JobIntentService {

    /**
     * Set in the response callback before the task starts, and read in onPostExecute as the extra
     * for the tap intent.
     */
    Video video;
    @Override
    protected void onHandleWork(@NonNull Intent intent) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            String channelName = "Fetching new video";
            // IMPORTANCE_MIN gives the empty placeholder notification the lowest prominence.
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            Notification notification = notificationBuilder.setContentTitle("")
                    .setContentText("")
                    .build();

            // Foreground id 1 differs from id 2 used for the video notification, so posting that
            // one does not replace this one.
            startForeground(1, notification);
        }


        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<Video> call = apiService.getNotificationVideo(Util.getUserId(getApplicationContext()), getPackageName());
        call.enqueue(new Callback<Video>() {
            @Override
            public void onResponse(@NonNull Call<Video> call, @NonNull Response<Video> response) {
                // With a null body no notification is built, and the service stops.
                if (response.body() != null) {
                    video = response.body();
                    // The thumbnail is fetched over plain HTTP from YouTube's image host, with the
                    // video's code as a path segment.
                    String imageURL = "http://img.youtube.com/vi/" + video.getVideoCode() + "/0.jpg";
                    // execute runs doInBackground on a worker thread and then onPostExecute on the
                    // main thread with its result.
                    new generatePictureStyleNotification(getApplicationContext(), video.getTitle(), video.getDescription(), imageURL).execute();
                } else {
                    stopSelf();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Video> call, @NonNull Throwable t) {
                stopSelf();
            }
        });

    }

    /**
     * An inner class, so it can call the service's stopSelf and getString and read the video
     * field.
     */
    class generatePictureStyleNotification extends AsyncTask<String, Void, Bitmap> {

        private Context mContext;
        private String title, message, imageUrl;

        public generatePictureStyleNotification(Context context, String title, String message, String imageUrl) {
            super();
            this.mContext = context;
            this.title = title;
            this.message = message;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            InputStream in;
            HttpURLConnection connection = null;
            try {

                URL url = new URL(this.imageUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                in = connection.getInputStream();
                // BitmapFactory returns null if the bytes can't be decoded as an image.
                return BitmapFactory.decodeStream(in);
            } catch (MalformedURLException e) {
                // After a download error the method returns null, and onPostExecute still runs and
                // posts the notification without a picture.
                stopSelf();
            } catch (IOException e) {
                stopSelf();
            } finally {
                // Disconnecting releases the connection and its input stream.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            Intent intent = new Intent(mContext, VideoPlayActivity.class);
            intent.putExtra(getString(R.string.video), video);
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once. FLAG_UPDATE_CURRENT puts this
            // video in a PendingIntent that an earlier, untapped notification still holds.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 100, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getNotificationChannel returns null until the channel exists, so it is created
                // once and later runs reuse its stored settings.
                String channelId = getString(R.string.default_notification_channel_id);
                String channelTitle = getString(R.string.default_notification_channel_title);
                NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                if(channel == null) {
                    channel = new NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_HIGH);
                    channel.enableVibration(true);
                    // The pattern alternates wait and vibrate times in milliseconds, starting with
                    // a 100 ms wait.
                    channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationManager.createNotificationChannel(channel);
                }
                notification = new Notification.Builder(mContext, channelId)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(result)
                        .setAutoCancel(true)
                        .setStyle(new Notification.BigPictureStyle().bigPicture(result))
                        .build();
            }
            else {
                // Before Android O notifications have no channel, so the builder takes only the
                // context.
                notification = new Notification.Builder(mContext)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(result)
                        .setAutoCancel(true)
                        .setStyle(new Notification.BigPictureStyle().bigPicture(result))
                        .build();

            }

            try {
                // With the fixed id 2, a newer video notification replaces an earlier one still
                // shown.
                notificationManager.notify(2, notification);
            } catch (Exception e) {
                stopSelf();
            }
            // The service stops after posting whether notify succeeded or threw.
            stopSelf();
        }
    }

}
