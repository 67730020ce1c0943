/*
 * Starts MyNewIntentService directly with a saved user id and reads what it posts under id 2
 * through the shadow NotificationManager. The cases are a video, a null body and a failed call.
 * The tests also check that the notification's tap intent carries the latest video into
 * VideoPlayActivity.
 */
package com.branenex.pahadisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.branenex.pahadisong.model.Video;
import com.branenex.pahadisong.services.MyNewIntentService;
import com.branenex.pahadisong.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** MyNewIntentService started as HomeActivity starts it, and the video its notification opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private static final String NOTIFICATION = "getNotificationVideo1.php";
    private TestBackend backend;
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Saved before any service starts, so its request carries userid=u7.
        Util.setUserId(app, "u7");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void newVideoIsNotifiedAndItsTapPlaysIt() throws Exception {
        backend.answer(NOTIFICATION, "{\"videoCode\":\"abc\",\"title\":\"Bedu Pako\",\"description\":\"New song\"}");
        // create runs onCreate, which these tests expect to make the request.
        Robolectric.buildService(MyNewIntentService.class).create();
        TestBackend.await(() -> notifications.getNotification(2) != null);

        // The service must keep this query order: dbname, userid, then the app's package name.
        assertEquals("/" + NOTIFICATION + "?dbname=branenex&userid=u7&package=com.branenex.pahadisong",
                backend.paths.get(0));
        Notification notification = notifications.getNotification(2);
        assertEquals("Bedu Pako", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New song", notification.extras.getString(Notification.EXTRA_TEXT));

        // send fires the PendingIntent; Robolectric records the resulting activity start on the
        // application's shadow.
        notification.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Building the player from that same intent checks that the Video extra survives the round
        // trip.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
        assertEquals("Bedu Pako", ((TextView) player.findViewById(R.id.title)).getText().toString());
        WebView webView = player.findViewById(R.id.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The shadow WebView keeps the last URL passed to loadUrl.
        assertEquals("https://www.youtube.com/embed/abc", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void nullBodyPostsNoNotificationAndStopsTheService() throws Exception {
        // A literal JSON null makes Gson return a null body, which must post nothing and stop the
        // service.
        backend.answer(NOTIFICATION, "null");
        MyNewIntentService service = Robolectric.buildService(MyNewIntentService.class).create().get();
        TestBackend.await(() -> shadowOf(service).isStoppedBySelf());
        assertNull(notifications.getNotification(2));
    }

    @Test
    public void untappedNotificationIsReplacedWithTheNewVideo() throws Exception {
        // Both videos use notification id 2, so the second replaces the first; the tap must then
        // carry the newer video, not the first one.
        backend.answer(NOTIFICATION, "{\"videoCode\":\"old\",\"title\":\"Old\"}");
        Robolectric.buildService(MyNewIntentService.class).create();
        TestBackend.await(() -> notifications.getNotification(2) != null);
        // answer overwrites the body under the same key before the second start.
        backend.answer(NOTIFICATION, "{\"videoCode\":\"new\",\"title\":\"New\"}");
        Robolectric.buildService(MyNewIntentService.class).create();
        TestBackend.await(() -> "New".equals(notifications.getNotification(2).extras.getString(Notification.EXTRA_TITLE)));

        notifications.getNotification(2).contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("new", ((Video) started.getSerializableExtra(app.getString(R.string.video))).getVideoCode());
    }

    @Test
    public void failedCallStopsTheService() throws Exception {
        // With the server down the call fails to connect and takes the failure path.
        backend.stop();
        MyNewIntentService service = Robolectric.buildService(MyNewIntentService.class).create().get();
        TestBackend.await(() -> shadowOf(service).isStoppedBySelf());
        assertNull(notifications.getNotification(2));
    }
}
