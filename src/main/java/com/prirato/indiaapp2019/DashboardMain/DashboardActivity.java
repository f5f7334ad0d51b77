/*
 * Hosts the dashboard's four-page swipe pager and keeps its second page in step with the network
 * state. onCreate restores the saved theme, builds the pager adapter and observes
 * ConnectionLiveData. Each real change of connectivity flips the adapter's isConnected flag and
 * makes the pager check its pages again, which swaps page 1 between the map and the offline page.
 * While the activity is started it listens on EventBus for CustomEvent, which jumps to page 1. The
 * search box in the action bar filters the states list through StatesFragment's static adapter
 * once that adapter exists.
 */
package com.prirato.indiaapp2019.DashboardMain;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.prirato.indiaapp2019.DashboardMain.GridMenu.GridMenuFragment;
import com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.NoConnectionFragment;
import com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.View.MapFragment;
import com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.View.StatesFragment;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.Util;
import com.prirato.indiaapp2019.test.ConnectionLiveData;
import com.prirato.indiaapp2019.test.ConnectionModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Launcher: a pager with the home grid, the map (or the no-connection page while offline), the
 * states list and the settings.
 */
public class DashboardActivity extends AppCompatActivity {
    /**
     * The length sets the page count and the order gives the tab titles, so getItem's switch must
     * keep the same order.
     */
    private static final String[] PAGE_TITLES = {"Home", "Map", "States", "Settings"};
    ViewPager dashboardViewPager;
    DashboardPagerAdapter dashboardPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same file and key as SettingsFragment.setSharedPref, so the picked theme survives a restart.
        Util.theme = getSharedPreferences("ThemeColor.txt", MODE_PRIVATE).getInt("theme", Util.THEME_DEFAULT);
        // The theme is applied before setContentView, because views take the theme that is in
        // force when they are inflated.
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_dashboard);

        dashboardViewPager = findViewById(R.id.dashboardViewPager);
        dashboardPagerAdapter = new DashboardPagerAdapter(getSupportFragmentManager());
        // All four pages stay alive: the map and the places screens read the list StatesFragment fills.
        dashboardViewPager.setOffscreenPageLimit(3);
        dashboardViewPager.setAdapter(dashboardPagerAdapter);

        new ConnectionLiveData(this).observe(this, new Observer<ConnectionModel>() {
            @Override
            public void onChanged(@Nullable ConnectionModel connection) {
                // A null value is ignored, and so is a repeated callback that reports the state
                // already shown, so the pages are rebuilt only on a real change.
                if (connection != null && connection.getIsConnected() != dashboardPagerAdapter.isConnected) {
                    dashboardPagerAdapter.isConnected = connection.getIsConnected();
                    // This makes the pager call getItemPosition for each live page. A
                    // POSITION_NONE answer there drops the old page 1, and getItem then builds the
                    // other kind of page.
                    dashboardPagerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is paired with the unregister in onStop, so a CustomEvent reaches this activity
        // only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onCustomEvent(CustomEvent customEvent) {
        if (customEvent.isSetSecondFragment()) {
            // Index 1 is the map slot, or the no-connection page while offline.
            dashboardViewPager.setCurrentItem(1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        // Without this the expanded SearchView keeps its default width cap and does not span the
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchText) {
                filterStates(searchText);
                // Returning false leaves the SearchView's default handling of a submit in place;
                // the filter has already run on the same text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchText) {
                filterStates(searchText);
                return false;
            }
        });
        // Returning true is what makes the inflated menu show.
        return true;
    }

    private void filterStates(String searchText) {
        // The adapter is a static field of StatesFragment that may still be null. Text typed
        // before it exists is dropped and is not applied later.
        if (StatesFragment.statesListViewAdapter != null) {
            StatesFragment.statesListViewAdapter.getFilter().filter(searchText);
        }
    }

    static class DashboardPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * This starts as true, so the first build shows the map. The first observer callback that
         * reports offline turns it false and swaps the page.
         */
        boolean isConnected = true;

        DashboardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new GridMenuFragment();
                case 1:
                    // The choice is made when the page is built. For example, if the device is
                    // offline at that moment, page 1 is a NoConnectionFragment until the observer
                    // reports a connection.
                    return isConnected ? MapFragment.newInstance(1) : new NoConnectionFragment();
                case 2:
                    return StatesFragment.newInstance(2);
                default:
                    return new SettingsFragment();
            }
        }

        /** Swaps the map page for the no-connection page, and back, when the connection changes. */
        @Override
        public int getItemPosition(Object object) {
            // Every other page reports UNCHANGED and keeps its instance. For example, when the
            // connection drops, the live MapFragment returns NONE, the pager destroys it, and
            // getItem(1) returns a NoConnectionFragment.
            if ((object instanceof MapFragment && !isConnected)
                    || (object instanceof NoConnectionFragment && isConnected)) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @Override
        public int getCount() {
            return PAGE_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return PAGE_TITLES[position];
        }
    }
}
