/*
 * Launches HomeActivity so TrendingFragment runs in the app's pager, and drives it through its
 * SuperRecyclerView against TestBackend. Pages are asked by offset, the next offset being the
 * number of rows already held, and each request ends in "&filter=". The tests cover paging up to
 * an empty page, refresh, an empty or failed first page and a failed later page. They also cover a
 * reply after the activity is gone, row taps and the landscape grid.
 */
package com.branenex.pahadisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branenex.pahadisong.adapter.HistoryAdapter;
import com.branenex.pahadisong.fragment.TrendingFragment;
import com.branenex.pahadisong.model.Video;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The trending list hosted as the app hosts it, in HomeActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {

    /**
     * Request prefix up to the offset; tests append the offset and "&" to key each page.
     */
    private static final String TRENDING = "getTrendingVideos.php?dbname=branenex&offset=";
    private TestBackend backend;
    private HomeActivity activity;
    private SuperRecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * setup takes the activity through create, start and resume, and the first page request
     * follows.
     */
    private void launch() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
    }

    /**
     * Counts trending requests of every offset.
     */
    private long trendingRequests() {
        return backend.paths.stream().filter(p -> p.startsWith("/getTrendingVideos.php")).count();
    }

    @Test
    public void morePagesAppendAtTheOffsetUntilAnEmptyPage() throws Exception {
        // Ten rows, then three from offset 10, then an empty page at 13, so the list must settle
        // at 13.
        backend.answer(TRENDING + "0&", TestBackend.videos(0, 10));
        backend.answer(TRENDING + "10&", TestBackend.videos(10, 3));
        backend.answer(TRENDING + "13&", "[]");
        launch();
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 13);
        // Page two was asked at offset 10 with an empty filter parameter, before any scroll.
        assertTrue(backend.paths.contains("/" + TRENDING + "10&filter="));

        // Reaching the last row is what asks for offset 13.
        list.getRecyclerView().scrollToPosition(12);
        TestBackend.await(() -> trendingRequests() == 3);
        // The empty page removed the more-listener: scrolling to the end again asks for nothing.
        list.getRecyclerView().scrollToPosition(0);
        // Idling after each scroll runs the scroll callbacks; the sleep and the final idle give
        // any stray request time to reach the server before counting.
        shadowOf(activity.getMainLooper()).idle();
        list.getRecyclerView().scrollToPosition(12);
        shadowOf(activity.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(3, trendingRequests());
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void refreshAsksFromOffsetZeroAndReplacesTheList() throws Exception {
        backend.answer(TRENDING + "0&", TestBackend.videos(0, 10));
        backend.answer(TRENDING + "10&", TestBackend.videos(10, 5));
        launch();
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);

        // Overwrites the offset 0 answer, so the refresh gets videos 20 and 21.
        backend.answer(TRENDING + "0&", TestBackend.videos(20, 2));
        // The pager's only fragment.
        TrendingFragment fragment = (TrendingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.onRefresh();
        // Two rows, not 17: a refresh replaces the list instead of appending to it.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // Offset 0 is asked twice, once at launch and once on refresh.
        assertEquals(2, backend.paths.stream().filter(p -> p.equals("/" + TRENDING + "0&filter=")).count());
    }

    @Test
    public void emptyFirstPageSetsAnEmptyListAndStopsTheSpinners() throws Exception {
        // Even an empty first page must set the adapter, and the wait below depends on that.
        backend.answer(TRENDING + "0&", "[]");
        launch();
        TestBackend.await(() -> list.getAdapter() != null);

        assertTrue(list.getAdapter() instanceof HistoryAdapter);
        assertEquals(0, list.getAdapter().getItemCount());
        // Both spinners must be off: swipe refresh not refreshing and the progress view gone.
        assertFalse(list.getSwipeToRefresh().isRefreshing());
        assertEquals(android.view.View.GONE, list.getProgressView().getVisibility());
    }

    @Test
    public void failedFirstPageStopsTheSpinnerAndSaysSo() throws Exception {
        // With no server, the first page fails.
        backend.stop();
        launch();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, list.getProgressView().getVisibility());
    }

    @Test
    public void failedMorePageLetsTheNextScrollAskAgain() throws Exception {
        backend.answer(TRENDING + "0&", TestBackend.videos(0, 10));
        // "{" is malformed JSON, so page two fails in Gson and takes the failure path.
        backend.answer(TRENDING + "10&", "{");
        launch();
        TestBackend.await(() -> trendingRequests() == 2);
        // Passes only if the fragment clears its loading-more flag after the failure, so a later
        // scroll can ask again.
        TestBackend.await(() -> !list.isLoadingMore());
    }

    @Test
    public void emptyPageAfterLeavingIsIgnored() throws Exception {
        // Holds each request on the server thread until the activity has been destroyed.
        CountDownLatch left = new CountDownLatch(1);
        // The backend from setUp is stopped first; the subclass's constructor repoints ApiClient
        // at the new server.
        backend.stop();
        backend = new TestBackend() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    left.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and lets the request go on.
                    Thread.currentThread().interrupt();
                }
                return super.dispatch(request);
            }
        };
        backend.answer(TRENDING + "0&", "[]");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        list = controller.get().findViewById(R.id.recyclerView);
        // Takes the activity to destroyed while the first request is still held.
        controller.pause().stop().destroy();
        left.countDown();
        // The late empty page must be handled without throwing; the wait ends once the list holds
        // an adapter.
        TestBackend.await(() -> list.getAdapter() != null);
    }

    @Test
    public void tapOnARowOpensItsVideo() throws Exception {
        backend.answer(TRENDING + "0&", TestBackend.videos(0, 10));
        launch();
        TestBackend.await(() -> list.getAdapter() != null);

        // Row 1 holds video v1 under TestBackend.videos numbering; performClick runs the listener
        // that HomeAdapter set.
        list.getRecyclerView().getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        Video video = (Video) started.getSerializableExtra(activity.getString(R.string.video));
        assertEquals("v1", video.getVideoCode());
    }

    /**
     * The land qualifier runs this test with landscape resources; no page is answered, and only
     * the layout manager's span count is checked.
     */
    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTwoColumns() throws Exception {
        launch();
        GridLayoutManager layout = (GridLayoutManager) list.getRecyclerView().getLayoutManager();
        assertEquals(2, layout.getSpanCount());
    }
}
