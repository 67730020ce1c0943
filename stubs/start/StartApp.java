/*
 * Start driver of the README's start command (mvn -q test -Pstart): does the launcher's part
 * under Robolectric, the Android host here. It starts the backend stand-in, launches HomeActivity,
 * creates the service that HomeActivity started from its intent as Android would, prints each
 * title the trending list shows and each notification posted, then stops the backend.
 */
package com.branenex.pahadisong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branenex.pahadisong.services.MyNewIntentService;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.net.Socket;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process backend = new ProcessBuilder(java, "stubs/backend/Backend.java").inheritIO().start();
        try {
            for (int tries = 0; ; tries++) {
                try (Socket socket = new Socket("localhost", 8080)) {
                    break;
                } catch (java.io.IOException e) {
                    if (tries > 300) {
                        throw e;
                    }
                    Thread.sleep(100);
                }
            }
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID, "device-1");
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Robolectric only records the service HomeActivity starts, so it is built from that
            // intent and created here, as Android would do.
            Robolectric.buildService(MyNewIntentService.class, shadowOf(activity).getNextStartedService()).create();

            SuperRecyclerView list = activity.findViewById(R.id.recyclerView);
            ShadowNotificationManager notifications = shadowOf(
                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
            long deadline = System.currentTimeMillis() + 20000;
            // Retrofit callbacks are posted to the main looper, so it is idled until the list has
            // an adapter that has stopped loading more and notification 2 is posted, or 20 s pass.
            while ((list.getAdapter() == null || notifications.getNotification(2) == null || list.isLoadingMore())
                    && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            RecyclerView.Adapter adapter = list.getAdapter();
            for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(list.getRecyclerView(), 0);
                adapter.bindViewHolder(row, position);
                System.out.println("trending " + (position + 1) + ": "
                        + ((TextView) row.itemView.findViewById(R.id.title)).getText());
            }
            for (Notification notification : notifications.getAllNotifications()) {
                System.out.println("notification: " + notification.extras.getString(Notification.EXTRA_TITLE)
                        + " / " + notification.extras.getString(Notification.EXTRA_TEXT));
            }
        } finally {
            backend.destroy();
        }
    }
}
