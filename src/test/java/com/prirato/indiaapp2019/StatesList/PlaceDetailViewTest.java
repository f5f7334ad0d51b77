/*
 * Robolectric tests for the place detail screen reached from the dashboard map. openMunnar taps
 * Kerala's label, taps the second card, then opens the activity that tap starts. The tests check
 * the title, description and image, and follow each search button to the page or intent it starts.
 * Glide is torn down after every test.
 */
package com.prirato.indiaapp2019.StatesList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;
import com.prirato.indiaapp2019.WebView.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class PlaceDetailViewTest {

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance, and tearing it down keeps loads from one test out
        // of the next.
        Glide.tearDown();
    }

    /** Map page -> Kerala -> the Munnar card. */
    private static PlaceDetailView openMunnar() {
        TouristPlacesStaggeredViewActivity places = TouristPlacesStaggeredViewActivityTest.openPlaces(R.id.mapKerala);
        // Card 1 is Munnar, the second of Kerala's three places.
        Screens.tapRow((RecyclerView) places.findViewById(R.id.recyclerView), 1);
        return (PlaceDetailView) Screens.open(Screens.started(places));
    }

    private static String pageOpenedBy(PlaceDetailView detail, int button) {
        // Taps the button and checks that the started intent targets WebViewActivity. It then
        // opens that activity and returns the URL its WebView last loaded.
        Screens.tap(detail.findViewById(button));
        Intent intent = Screens.started(detail);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebView page = Screens.open(intent).findViewById(R.id.webView);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void aCardShowsItsPlaceNameDetailsAndImage() throws Exception {
        PlaceDetailView detail = openMunnar();

        assertEquals("Munnar", detail.getSupportActionBar().getTitle());
        assertEquals("A hill station in the Western Ghats surrounded by tea estates.",
                ((TextView) detail.findViewById(R.id.txtPlaceDetails)).getText().toString());
        // Polls until the header image shows the same resource that is pinned to Munnar's card,
        // index 1 of PlacesImages.kerala.
        assertTrue(TouristPlacesStaggeredViewActivityTest.shows(
                (ImageView) detail.findViewById(R.id.expandedImage), PlacesImages.kerala[1]));
    }

    @Test
    public void googleWikiAndMapButtonsOpenThePlacesPages() {
        PlaceDetailView detail = openMunnar();

        assertEquals("http://www.google.com/#q=Munnar", pageOpenedBy(detail, R.id.googleSearch));
        assertEquals("https://en.wikipedia.org/wiki/Munnar", pageOpenedBy(detail, R.id.wikiSearch));
        // The map button starts an implicit view intent with no WebViewActivity component, so it
        // is checked here directly rather than through pageOpenedBy.
        Screens.tap(detail.findViewById(R.id.mapLocate));
        Intent map = Screens.started(detail);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.co.in/maps?q=Munnar", map.getDataString());
    }
}
