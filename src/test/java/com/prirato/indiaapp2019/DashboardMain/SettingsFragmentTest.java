/*
 * Drives the dashboard's Settings cards under Robolectric. About Us opens a web page loaded from a
 * bundled asset. The theme dialog marks the saved theme, and a pick restarts the screen on the new
 * theme. Rate Us and Share start view and chooser intents for the store listing. Helpers tap a
 * card and take the intent it started, open the theme dialog, and read the resolved primary
 * colour.
 */
package com.prirato.indiaapp2019.DashboardMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.TypedValue;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;
import com.prirato.indiaapp2019.Utils.Util;

import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class SettingsFragmentTest {
    /**
     * Theme options in dialog order, where the array index is the theme number that assertMarked
     * compares with the saved one. The order must match the numbers a pick stores and
     * changeToTheme takes: theme5 is 5 (orange) and theme7 is 7 (brown).
     */
    private static final int[] THEMES = {R.id.themeDefault, R.id.theme1, R.id.theme2, R.id.theme3, R.id.theme4,
            R.id.theme5, R.id.theme6, R.id.theme7, R.id.theme8, R.id.theme9, R.id.theme10, R.id.theme11};

    @After
    public void tearDown() {
        Glide.tearDown();
        // Util.theme is static and outlives the test's activities. Without this reset, a theme
        // picked in one test would colour the dashboard of the next.
        Util.theme = 0;
    }

    /** Taps a Settings card and returns the intent it started. */
    private static Intent tapCard(Activity dashboard, int card) {
        Screens.tap(dashboard.findViewById(card));
        return Screens.started(dashboard);
    }

    private static AlertDialog openThemes(Activity dashboard) {
        Screens.tap(dashboard.findViewById(R.id.cardThemes));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void assertMarked(AlertDialog themes, int saved) {
        for (int i = 0; i < THEMES.length; i++) {
            // An option counts as marked when it has a foreground drawable, and every other option
            // must have none. This catches both a missing mark and an extra one.
            assertEquals("theme " + i, i == saved, themes.findViewById(THEMES[i]).getForeground() != null);
        }
    }

    private static int primaryColour(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, the attribute is followed to its final colour. value.data
        // then holds the same int that ContextCompat.getColor returns for the theme's colour
        // resource.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void aboutUsShowsTheAboutUsPage() throws Exception {
        AppCompatActivity page = (AppCompatActivity) Screens.open(tapCard(Screens.launch(), R.id.cardAboutus));

        assertEquals("About Us", page.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/aboutus.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The "\\A" delimiter makes the Scanner return the whole asset as a single token.
        String html = new Scanner(page.getAssets().open("aboutus.html"), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html.contains("<h2>About Us</h2>"));
    }

    @Test
    public void themesMarksTheSavedThemeAndAPickRestartsTheDashboardOnIt() {
        DashboardActivity dashboard = Screens.launch();
        AlertDialog themes = openThemes(dashboard);
        assertMarked(themes, 0);

        Screens.tap(themes.findViewById(R.id.theme5));

        // A pick finishes the current dashboard and starts a new one. The colour is read from the
        // activity built from that started intent, because the finishing one keeps its old theme.
        assertTrue(dashboard.isFinishing());
        Activity restarted = Screens.open(Screens.started(dashboard));
        assertTrue(restarted instanceof DashboardActivity);
        assertEquals(ContextCompat.getColor(restarted, R.color.orange), primaryColour(restarted));
    }

    @Test
    public void thePickedThemeIsRestoredOnTheNextLaunch() {
        Screens.tap(openThemes(Screens.launch()).findViewById(R.id.theme7));
        Util.theme = 0; // a new launch starts with nothing in memory

        DashboardActivity next = Screens.launch();

        assertEquals(ContextCompat.getColor(next, R.color.brown), primaryColour(next));
        // The restored pick must show both as the primary colour and as the marked option (index
        // 7) in a freshly opened dialog.
        assertMarked(openThemes(next), 7);
    }

    @Test
    public void changeToThemeAloneRestartsAScreenOnTheGivenTheme() {
        Activity facts = Screens.openTile(Screens.launch(), 2);

        Util.changeToTheme(facts, 5);

        // The colour is read from the activity restarted from the intent that changeToTheme
        // started, not from facts, which was created before the change.
        assertEquals(ContextCompat.getColor(facts, R.color.orange), primaryColour(Screens.open(Screens.started(facts))));
    }

    @Test
    public void rateUsStartsTheMarketPage() {
        Intent market = tapCard(Screens.launch(), R.id.cardRateUs);

        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.prirato.indiaapp2019", market.getDataString());
    }

    @Test
    public void rateUsFallsBackToTheStoreWebPageWhenNoAppTakesMarket() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.prirato.indiaapp2019"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // A browser is registered only for the web URL, so nothing resolves the market intent.
        // With checkActivities on, startActivity then fails for the market intent, which forces
        // the card onto its web-page path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Intent started = tapCard(Screens.launch(), R.id.cardRateUs);

        assertEquals(web.getDataString(), started.getDataString());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
    }

    @Test
    public void shareStartsAChooserWithTheStoreLink() {
        Intent chooser = tapCard(Screens.launch(), R.id.cardShare);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, so the share text is read
        // from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.prirato.indiaapp2019"));
    }
}
