/*
 * Inflates each generated view binding from a themed inflater and checks one bound view id per
 * screen. It then removes a view from the home layout and checks the error that bind throws.
 */
package com.branenex.pahadisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import com.branenex.pahadisong.databinding.ActivityAboutUsBinding;
import com.branenex.pahadisong.databinding.ActivityFavoriteBinding;
import com.branenex.pahadisong.databinding.ActivityHomeBinding;
import com.branenex.pahadisong.databinding.ActivityLatestBinding;
import com.branenex.pahadisong.databinding.ActivityMainBinding;
import com.branenex.pahadisong.databinding.ActivityNotificationsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each screen binding inflates its layout in the app's theme and binds every view. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Wrapping the application in AppTheme gives the layouts' AppCompat and Material views the
     * theme attributes they read while inflating.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachBindingBindsItsLayout() {
        // Each line checks that the binding field carries the id of the view with that name in its
        // layout.
        assertEquals(R.id.categories, ActivityMainBinding.inflate(inflater).categories.getId());
        assertEquals(R.id.viewpager_main, ActivityHomeBinding.inflate(inflater).viewpagerMain.getId());
        assertEquals(R.id.webView, ActivityAboutUsBinding.inflate(inflater).webView.getId());
        assertEquals(R.id.recyclerView, ActivityFavoriteBinding.inflate(inflater).recyclerView.getId());
        assertEquals(R.id.progress_circular, ActivityLatestBinding.inflate(inflater).progressCircular.getId());
        assertEquals(R.id.backIV, ActivityNotificationsBinding.inflate(inflater).backIV.getId());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // Inflated directly rather than through the binding, so a view can be removed before bind
        // looks it up.
        View root = inflater.inflate(R.layout.activity_home, null, false);
        View tabs = root.findViewById(R.id.tablayout_main);
        ((ViewGroup) tabs.getParent()).removeView(tabs);
        try {
            ActivityHomeBinding.bind(root);
            fail("bound without tablayout_main");
        } catch (NullPointerException e) {
            // The message gives the full resource name of the first view that bind failed to find.
            assertEquals("Missing required view with ID: com.branenex.pahadisong:id/tablayout_main", e.getMessage());
        }
    }
}
