package com.branenex.pahadisong;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.branenex.pahadisong.services.ApiClient;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A MockWebServer as the app's backend, with ApiClient pointed at it: a request whose path and
 * query start with a key given to answer gets that body, any other gets 404.
 */
public class TestBackend extends Dispatcher {

    public final List<String> paths = new CopyOnWriteArrayList<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final MockWebServer server = new MockWebServer();

    public TestBackend() throws IOException {
        server.setDispatcher(this);
        server.start();
        ApiClient.BASE_URL = server.url("/").toString();
    }

    public void answer(String pathAndQuery, String body) {
        bodies.put("/" + pathAndQuery, body);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        paths.add(request.getPath());
        for (Map.Entry<String, String> entry : bodies.entrySet()) {
            if (request.getPath().startsWith(entry.getKey())) {
                return new MockResponse().setBody(entry.getValue());
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** JSON array of count videos numbered from first: videoCode "v<n>", title "Title <n>". */
    public static String videos(int first, int count) {
        StringBuilder json = new StringBuilder("[");
        for (int n = first; n < first + count; n++) {
            json.append(n > first ? "," : "").append("{\"videoCode\":\"v").append(n)
                    .append("\",\"title\":\"Title ").append(n).append("\"}");
        }
        return json.append("]").toString();
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met in 5 s");
            }
            Thread.sleep(10);
        }
    }
}
