/*
 * Checks request paths and Gson mapping against TestBackend with synchronous execute calls. setUp
 * must create the TestBackend before getClient. The backend's constructor repoints
 * ApiClient.BASE_URL, and getClient rebuilds its Retrofit only when that URL has changed.
 */
package com.branenex.pahadisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.branenex.pahadisong.model.HomeFragmentModel;
import com.branenex.pahadisong.model.Stats;
import com.branenex.pahadisong.services.ApiClient;
import com.branenex.pahadisong.services.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiService calls through ApiClient, as the app makes them, against a mock backend. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private TestBackend backend;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        api = ApiClient.getClient().create(ApiService.class);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void callGoesToItsPathWithDbnameAndItsQueryNames() throws Exception {
        backend.answer("getSearchVideos.php", "[]");
        api.getSearchVideos("u1", "bedu", 20).execute();
        // The path that TestBackend records includes the query, with dbname ahead of the call's
        // own parameters in their declared order.
        assertEquals("/getSearchVideos.php?dbname=branenex&userid=u1&keyword=bedu&offset=20", backend.paths.get(0));
    }

    @Test
    public void gsonFillsModelsFromTheirKeys() throws Exception {
        backend.answer("getAdsForVideoApp2.php", "{\"youtubekey\":\"K1\"}");
        backend.answer("getHomeFragment.php", "{\"newVideos\":[{\"videoCode\":\"a\",\"title\":\"T\"}]}");
        backend.answer("getStats.php", "{\"videoCount\":5}");

        assertEquals("K1", api.getAds("u1", "p").execute().body().getYoutubeKey());
        HomeFragmentModel home = api.getHomeFragment("u1", 0).execute().body();
        assertEquals("T", home.getNewVideos().get(0).getTitle());
        // Keys missing from the JSON leave object fields null and int fields 0, as getUserCount
        // shows.
        assertNull(home.getOldsongs());
        Stats stats = api.getStats().execute().body();
        assertEquals(5, stats.getVideoCount());
        assertEquals(0, stats.getUserCount());
    }
}
