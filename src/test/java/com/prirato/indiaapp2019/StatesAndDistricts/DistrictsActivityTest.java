/*
 * Tests the states and districts tile (position 7), an expandable list of 37 states whose first
 * group expands to its districts. Its toolbar search keeps a state when its own name or one of its
 * districts matches, in any case. The search helper waits on the ExpandableListAdapter with a
 * DataSetObserver, polling until the filter publishes. The shown helper reads each laid-out row's
 * header or child text, so headers and districts come back as one flat list.
 */
package com.prirato.indiaapp2019.StatesAndDistricts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class DistrictsActivityTest {

    @Test
    public void tileListsEveryStateAndATapShowsItsDistricts() {
        Activity districts = Screens.openTile(Screens.launch(), 7);
        ExpandableListView list = districts.findViewById(R.id.expandableListView);
        assertEquals(37, list.getExpandableListAdapter().getGroupCount());

        // Clicking flat position 0 expands Andhra Pradesh. The seven expected rows are its header,
        // the five districts that follow it, then the next state's header.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        layOut();
        assertEquals(Arrays.asList("Andhra Pradesh", "Visakhapatnam", "Krishna", "Guntur", "Chittoor",
                "Anantapur", "Arunachal Pradesh"), shown(list).subList(0, 7));
    }

    @Test
    public void searchKeepsStatesByOwnOrDistrictNameAnyCase() throws InterruptedException {
        Activity districts = Screens.openTile(Screens.launch(), 7);
        ExpandableListView list = districts.findViewById(R.id.expandableListView);
        SearchView search = Screens.openSearch(districts);

        assertEquals(Arrays.asList("Kerala"), search(search, list, "kERALA"));
        // The query matches a district, yet only the state's header comes back, so that group
        // shows collapsed.
        assertEquals(Arrays.asList("Bihar"), search(search, list, "NALANDA"));
        assertEquals(Arrays.asList(), search(search, list, "zzz"));
        assertEquals("Andhra Pradesh", search(search, list, "").get(0));
        // After the empty query the adapter is back to all 37 groups, not a filtered count.
        assertEquals(37, list.getExpandableListAdapter().getGroupCount());
    }

    /** Types the text, waits for the filter (it runs on its own thread) and returns the rows shown. */
    private static List<String> search(SearchView search, ExpandableListView list, String text)
            throws InterruptedException {
        final boolean[] published = {false};
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                published[0] = true;
            }
        };
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        adapter.registerDataSetObserver(observer);
        search.setQuery(text, false);
        // Polls up to 500 rounds of 10 ms, sleeping for the filter thread and idling so its posted
        // result reaches the observer. A query that never publishes just ends the loop without
        // failing.
        for (int i = 0; i < 500 && !published[0]; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        adapter.unregisterDataSetObserver(observer);
        layOut();
        return shown(list);
    }

    private static void layOut() {
        // Advancing the clock 100 ms lets the next frame lay the rows out, so getChildAt sees the
        // updated rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<String> shown(ExpandableListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Header rows carry txtHeader and district rows carry txtChildText. A row with neither
            // would make the next line throw.
            TextView text = row.findViewById(R.id.txtHeader) != null
                    ? row.findViewById(R.id.txtHeader) : row.findViewById(R.id.txtChildText);
            texts.add(text.getText().toString());
        }
        return texts;
    }
}
