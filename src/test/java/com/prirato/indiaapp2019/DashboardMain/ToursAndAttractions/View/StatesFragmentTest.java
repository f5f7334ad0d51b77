/*
 * Tests the states list on the dashboard. Its rows must equal the states in the
 * ToursAndPlaces.json asset, a row opens that state's places, and the toolbar search filters rows
 * by name in any case. The very tall screen lets all 36 rows lay out, so rows(), which reads only
 * laid-out children, sees the whole list. search polls until the row count changes because the
 * filter result arrives from another thread.
 */
package com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.View;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.DashboardMain.DashboardActivity;
import com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.Adapter.StatesListViewAdapter;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StatesFragmentTest {
    private DashboardActivity dashboard;
    private RecyclerView states;

    @Before
    public void setUp() {
        // Each test gets a fresh dashboard and the states RecyclerView inside it.
        dashboard = Screens.launch();
        states = dashboard.findViewById(R.id.statesRecyclerView);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < states.getChildCount(); i++) {
            rows.add(((TextView) states.getChildAt(i).findViewById(R.id.stateName)).getText().toString());
        }
        return rows;
    }

    /** Types in the dashboard's toolbar search and waits for the shown list to change (the filter runs on its own thread). */
    private void search(String text) throws InterruptedException {
        // The wait ends only when the laid-out count changes. A search whose result has as many
        // rows as before would wait out all 200 tries of 10 ms, about two seconds, before
        // returning.
        int before = states.getChildCount();
        Toolbar bar = dashboard.findViewById(androidx.appcompat.R.id.action_bar);
        bar.getMenu().findItem(R.id.action_search).expandActionView();
        ((SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        for (int i = 0; i < 200 && states.getChildCount() == before; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
    }

    private String titleOfPlacesOpenedByRow(int position) {
        Screens.tapRow(states, position);
        return ((AppCompatActivity) Screens.open(Screens.started(dashboard))).getSupportActionBar().getTitle().toString();
    }

    @Test
    public void listsTheStatesOfTheAssetAndARowOpensThatStatesPlaces() throws Exception {
        InputStream in = dashboard.getAssets().open("ToursAndPlaces.json");
        JSONArray asset = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < asset.length(); i++) {
            expected.add(asset.getJSONObject(i).getString("state"));
        }
        assertEquals(36, expected.size());
        assertEquals(expected, rows());

        // Row 17 in asset order must open a screen titled "Ladakh", tying a row's position to that
        // same state's places.
        assertEquals("Ladakh", titleOfPlacesOpenedByRow(17));
    }

    @Test
    public void searchFiltersByStateNameInAnyCaseAndEmptyBringsAllBack() throws Exception {
        search("PRADESH");
        assertEquals(Arrays.asList("Andhra Pradesh", "Arunachal Pradesh", "Himachal Pradesh", "Madhya Pradesh",
                "Uttar Pradesh"), rows());

        search("");
        assertEquals(36, rows().size());
    }

    @Test
    public void updateListShowsTheWholeNewList() {
        // statesListViewAdapter and stateList are static, so the test reaches the live adapter
        // directly. subList is only a view backed by stateList, so copying it gives updateList an
        // independent two-item list.
        StatesFragment.statesListViewAdapter.updateList(new ArrayList<>(StatesListViewAdapter.stateList.subList(0, 2)));

        assertEquals(2, states.getAdapter().getItemCount());
    }

    @Test
    public void aFilteredRowOpensTheStateItShows() throws Exception {
        search("bengal");
        // A lowercase query matches "West Bengal", and "PRADESH" above matched mixed-case names,
        // so matching ignores case both ways.
        assertEquals(Arrays.asList("West Bengal"), rows());

        // Position 0 of the filtered list must open West Bengal, not the state at position 0 of
        // the full list.
        assertEquals("West Bengal", titleOfPlacesOpenedByRow(0));
    }
}
