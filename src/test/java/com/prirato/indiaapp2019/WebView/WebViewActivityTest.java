/*
 * Robolectric tests for the web page screen opened by dashboard tiles 0, 1 and 11. Each test
 * checks the action-bar title and the URL the shadow WebView last loaded, and the bundled about
 * page is also read from the assets. The last test fakes a browsing history to check that back
 * steps through WebView history before the activity finishes.
 */
package com.prirato.indiaapp2019.WebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class WebViewActivityTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * The cast fails with ClassCastException if the tile opens any other activity.
     */
    private static WebViewActivity openTile(int position) {
        return (WebViewActivity) Screens.openTile(Screens.launch(), position);
    }

    private static WebView page(WebViewActivity activity) {
        return activity.findViewById(R.id.webView);
    }

    private static String title(AppCompatActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void aboutIndiaTileShowsTheBundledPageUnderItsTitle() throws Exception {
        WebViewActivity activity = openTile(0);

        assertEquals("About India", title(activity));
        String url = shadowOf(page(activity)).getLastLoadedUrl();
        assertEquals("file:///android_asset/aboutindia.html", url);
        // Stripping the asset URL prefix leaves the asset path, aboutindia.html, which the
        // AssetManager opens. try-with-resources closes the stream.
        try (InputStream in = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // The \A delimiter matches only at the start of input, so next returns the whole file
            // as one token.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("<h2>About India</h2>"));
            assertTrue(html.contains("New Delhi is its capital."));
        }
    }

    @Test
    public void wikipediaTileLoadsTheIndiaArticle() {
        WebViewActivity activity = openTile(1);

        assertEquals("Wikipedia", title(activity));
        assertEquals("https://en.wikipedia.org/wiki/India", shadowOf(page(activity)).getLastLoadedUrl());
    }

    @Test
    public void pinCodesTileLoadsTheIndiaPostSearch() {
        WebViewActivity activity = openTile(11);

        assertEquals("Pin Codes", title(activity));
        assertEquals("https://www.indiapost.gov.in/VAS/Pages/findpincode.aspx",
                shadowOf(page(activity)).getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughThePageHistoryBeforeClosing() {
        WebViewActivity activity = openTile(0);
        WebView webView = page(activity);
        // The page's history as the browser keeps it after a link on it is followed.
        shadowOf(webView).pushEntryToHistory("file:///android_asset/aboutindia.html");
        shadowOf(webView).pushEntryToHistory("https://en.wikipedia.org/wiki/New_Delhi");

        // With two history entries, the first back returns the WebView to the earlier page and
        // keeps the activity open.
        activity.onBackPressed();
        assertEquals("file:///android_asset/aboutindia.html", webView.getUrl());
        assertFalse(activity.isFinishing());

        // Once no earlier entry remains, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
