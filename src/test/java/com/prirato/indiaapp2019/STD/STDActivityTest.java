/*
 * Tests the STD code tile (position 10) and its list of fifteen cities and codes. A row tap opens
 * a dialog whose positive button starts a dialer intent for that row's code. The toolbar search
 * filters rows by city name in any case, or by code. Queries go through the search helper, which
 * waits for the filter's asynchronous result before reading the rows on screen.
 */
package com.prirato.indiaapp2019.STD;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class STDActivityTest {

    @Test
    public void tileListsCodesAndATapDialsTheCode() {
        Activity std = Screens.openTile(Screens.launch(), 10);
        RecyclerView list = std.findViewById(R.id.stdRecyclerView);
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Ahmedabad", "079"), row(list, 0));

        Screens.tapRow(list, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to copy Bengaluru-080 to dialer ?",
                shadowOf(dialog).getMessage().toString());
        // Confirming the dialog starts the dial intent, and idling runs any work it posted before
        // the started intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Intent dial = Screens.started(std);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:080", dial.getDataString());
    }

    @Test
    public void searchKeepsRowsByCityAnyCaseOrByCode() throws InterruptedException {
        Activity std = Screens.openTile(Screens.launch(), 10);
        RecyclerView list = std.findViewById(R.id.stdRecyclerView);
        SearchView search = Screens.openSearch(std);

        assertEquals(Arrays.asList("Mumbai"), search(search, list, "mUM"));
        assertEquals(Arrays.asList("Chennai", "Hyderabad", "Thiruvananthapuram"), search(search, list, "04"));
        assertEquals(Arrays.asList(), search(search, list, "zzz"));
        // An empty query brings back all fifteen rows. The helper counts laid-out children, so
        // this relies on the tall screen fitting every row.
        assertEquals(15, search(search, list, "").size());
    }

    private static List<String> row(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return Arrays.asList(((TextView) item.findViewById(R.id.cityName)).getText().toString(),
                ((TextView) item.findViewById(R.id.cityCode)).getText().toString());
    }

    /** Types the text, waits for the filter (it runs on its own thread) and returns the cities shown. */
    private static List<String> search(SearchView search, RecyclerView list, String text) throws InterruptedException {
        // A one-element array lets the anonymous observer set a flag this method can read, since
        // captured locals must be effectively final.
        final boolean[] published = {false};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                published[0] = true;
            }
        };
        list.getAdapter().registerAdapterDataObserver(observer);
        search.setQuery(text, false);
        // Polls for at most 500 rounds of 10 ms, about five seconds. The sleep gives the filter's
        // thread time to finish, and idling runs the result it posts to the main looper, which
        // notifies the observer. If nothing is published, the loop just ends and the rows shown at
        // that point are returned.
        for (int i = 0; i < 500 && !published[0]; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        // Unregistering keeps observers from earlier queries from piling up on the adapter.
        list.getAdapter().unregisterAdapterDataObserver(observer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the rows out
        List<String> cities = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cities.add(((TextView) list.getChildAt(i).findViewById(R.id.cityName)).getText().toString());
        }
        return cities;
    }
}
