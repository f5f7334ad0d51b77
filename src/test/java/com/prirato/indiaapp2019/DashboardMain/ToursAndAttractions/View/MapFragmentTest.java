/*
 * Checks the Map page of the dashboard's pager. The Tours tile switches to it, and every state
 * label on the map opens the places screen for that state. When connectivity drops, a
 * no-connection page takes the map's place until the network returns. Connectivity is changed
 * through Robolectric's ConnectivityManager shadow and announced with the CONNECTIVITY_ACTION
 * broadcast that ConnectionLiveData's receiver listens for. collectLabels finds labels by the
 * prefix of their resource entry name, and shows counts a fragment only while it has a view.
 */
package com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.DashboardMain.DashboardActivity;
import com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.NoConnectionFragment;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;
import com.prirato.indiaapp2019.StatesList.TouristPlacesStaggeredViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class MapFragmentTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void toursTileShowsTheMapPage() {
        DashboardActivity dashboard = Screens.launch();
        ViewPager pager = dashboard.findViewById(R.id.dashboardViewPager);

        // Row 4 of the home grid is Tours & Attractions. It moves the dashboard pager to page 1
        // instead of starting an activity.
        Screens.tapRow((RecyclerView) dashboard.findViewById(R.id.recyclerview_id), 4);

        assertEquals(1, pager.getCurrentItem());
        assertEquals("Map", pager.getAdapter().getPageTitle(1));
        assertNotNull(dashboard.findViewById(R.id.mapKerala));
    }

    /** All 40 labels show; each, the second labels of Assam, Gujarat, Maharashtra, Mizoram too, opens its state. */
    @Test
    public void everyLabelOpensTheStateItNames() {
        DashboardActivity dashboard = Screens.launch();
        List<TextView> labels = new ArrayList<>();
        // Walking from the root view finds labels in any nested layout. The count of 40 holds only
        // while every map label id starts with "map" and no other TextView id does.
        collectLabels(dashboard.findViewById(R.id.mapKerala).getRootView(), labels);
        assertEquals(40, labels.size());

        for (TextView label : labels) {
            assertTrue(label.getText() + " is hidden", label.isShown());
            Screens.tap(label);
            Intent intent = Screens.started(dashboard);
            assertEquals(TouristPlacesStaggeredViewActivity.class.getName(), intent.getComponent().getClassName());
            AppCompatActivity places = (AppCompatActivity) Screens.open(intent);
            String title = places.getSupportActionBar().getTitle().toString();
            // Labels write "&" where screen titles write "and", so a label "A & B" must open a
            // title beginning "A and B". startsWith allows extra text after the name in the title.
            String named = label.getText().toString().replace("&", "and");
            assertTrue(label.getText() + " opened " + title, title.startsWith(named));
            places.finish();
        }
    }

    @Test
    public void offlineShowsNoConnectionInTheMapsPlaceAndTheMapWhenBackOnline() {
        DashboardActivity dashboard = Screens.launch();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the original network can be restored in the second half of the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        // A disconnected wifi NetworkInfo is still the active network, but isConnected() returns
        // false, so ConnectionLiveData reports the device as not connected.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the queued broadcast and runs the fragment swap it causes before the
        // assertions read the screen.
        Screens.idle();
        assertTrue(shows(dashboard, NoConnectionFragment.class));
        assertFalse(shows(dashboard, MapFragment.class));
        // A null lookup shows the map layout was removed from the view hierarchy, not merely
        // hidden.
        assertNull(dashboard.findViewById(R.id.mapKerala));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.idle();
        assertTrue(shows(dashboard, MapFragment.class));
        assertFalse(shows(dashboard, NoConnectionFragment.class));
        assertNotNull(dashboard.findViewById(R.id.mapKerala));
    }

    private static boolean shows(DashboardActivity dashboard, Class<? extends Fragment> page) {
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            // A fragment the manager still holds but that has no view is not on screen. Requiring
            // a view keeps a detached map from counting as shown.
            if (page.isInstance(fragment) && fragment.getView() != null) {
                return true;
            }
        }
        return false;
    }

    private static void collectLabels(View view, List<TextView> labels) {
        // getResourceEntryName throws for NO_ID, so the id check must come before the name lookup.
        // A matching label is not searched further for children.
        if (view instanceof TextView && view.getId() != View.NO_ID
                && view.getResources().getResourceEntryName(view.getId()).startsWith("map")) {
            labels.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLabels(((ViewGroup) view).getChildAt(i), labels);
            }
        }
    }
}
