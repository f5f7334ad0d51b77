/*
 * Checks the RTO tile (position 12) in three tests, each launching the app afresh through Screens.
 * The first covers the expandable list of five states, where expanding the first shows a city and
 * its code. The second covers the Vahan row, which toggles an info panel and an arrow. The third
 * covers the Vahan link, which must start one web screen for two quick clicks and load the Vahan
 * page in its WebView.
 */
package com.prirato.indiaapp2019.RTO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class RTOMainActivityTest {

    @Test
    public void tileListsStatesThatExpandToCityAndCode() {
        Activity rto = Screens.openTile(Screens.launch(), 12);
        ExpandableListView list = rto.findViewById(R.id.rtoExpandListView);
        assertEquals(5, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Delhi", text(list.getChildAt(0), R.id.txtHeader));

        // getChildAt counts laid-out rows, headers and children together. Clicking flat position 0
        // expands Delhi, so after layout index 1 holds its first child and later headers move
        // down.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the rows out
        assertEquals("Mall Road", text(list.getChildAt(1), R.id.txtChildText));
        assertEquals("DL-1", text(list.getChildAt(1), R.id.txtRTOCode));
        assertEquals("Gujarat", text(list.getChildAt(4), R.id.txtHeader));
    }

    @Test
    public void vahanRowTogglesItsPanelAndArrow() {
        Activity rto = Screens.openTile(Screens.launch(), 12);
        View panel = rto.findViewById(R.id.linVahanInfo);
        View arrow = rto.findViewById(R.id.imgArrow);
        assertEquals(View.GONE, panel.getVisibility());

        // Screens.tap moves the clock on two seconds before clicking, so each of the two taps on
        // this row comes well apart from the one before.
        Screens.tap(rto.findViewById(R.id.txtVahan));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(90f, arrow.getRotation(), 0f);

        Screens.tap(rto.findViewById(R.id.txtVahan));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(0f, arrow.getRotation(), 0f);
    }

    @Test
    public void vahanLinkOpensTheVahanPageOnceForTwoQuickTaps() {
        Activity rto = Screens.openTile(Screens.launch(), 12);
        Screens.tap(rto.findViewById(R.id.txtVahan));
        View link = rto.findViewById(R.id.vahanWeb);
        assertEquals("Vahan", ((TextView) link).getText().toString());

        Screens.tap(link);
        // Unlike Screens.tap, performClick does not advance the clock, so this click lands at the
        // same time as the first.
        link.performClick(); // within 1000 ms of the first tap
        Intent web = Screens.started(rto);
        // getNextStartedActivity takes intents off a queue, so a null second call shows that the
        // two clicks started only one activity.
        assertNull(Screens.started(rto));

        WebView page = Screens.open(web).findViewById(R.id.webView);
        assertEquals("https://vahan.nic.in/nrservices/", shadowOf(page).getLastLoadedUrl());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
