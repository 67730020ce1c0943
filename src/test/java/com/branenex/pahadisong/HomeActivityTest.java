/*
 * Starts HomeActivity against a TestBackend and waits on the main looper until both the trending
 * list's first page and the user id reply have landed. It then checks the list, the tab title, the
 * saved id and the started service.
 */
package com.branenex.pahadisong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branenex.pahadisong.services.MyNewIntentService;
import com.branenex.pahadisong.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Created inside the test and stopped by tearDown.
     */
    private TestBackend backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void startListsTrendingSavesUserIdAndStartsTheService() throws Exception {
        backend = new TestBackend();
        backend.answer("getUserId.php", "\"u42\"");
        // TestBackend matches by prefix, so the trailing & ties each key to one offset; without
        // it, offset=1 would also answer offset=10.
        backend.answer("getTrendingVideos.php?dbname=branenex&offset=0&", TestBackend.videos(0, 10));
        backend.answer("getTrendingVideos.php?dbname=branenex&offset=10&", "[]");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SuperRecyclerView list = activity.findViewById(R.id.recyclerView);
        TestBackend.await(() -> list.getAdapter() != null && !Util.getUserId(activity).isEmpty());

        RecyclerView recycler = list.getRecyclerView();
        TextView firstTitle = recycler.getChildAt(0).findViewById(R.id.title);
        assertEquals("Title 0", firstTitle.getText().toString());
        // Ten rows: only the first page, since the page at offset 10 is empty.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Trending", ((TabLayout) activity.findViewById(R.id.tablayout_main)).getTabAt(0).getText());
        assertEquals("u42", Util.getUserId(activity));
        // Robolectric records startForegroundService as a started service on the activity's
        // shadow.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(MyNewIntentService.class.getName(), service.getComponent().getClassName());
    }
}
