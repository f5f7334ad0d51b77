/*
 * Shows award groups in an ExpandableListView, each award with its own list of entries that have a
 * name and a description. onCreate applies the theme, inflates the layout, enables the up arrow,
 * reads the category extra, moves the group indicator to the right edge and starts the banner ad.
 * It then parses the GK_Awards.json asset into AwardsData objects and hands them to AwardsAdapter.
 * The lifecycle overrides pass pause, resume and destroy on to the same banner.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.View;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prirato.indiaapp2019.GeneralKnowledge.Adapter.AwardsAdapter;
import com.prirato.indiaapp2019.GeneralKnowledge.Data.AwardsData.AwardsData;
import com.prirato.indiaapp2019.GeneralKnowledge.Data.AwardsData.ContentsItem;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AwardsActivity extends AppCompatActivity {
    private static final String TAG = "AwardsActivity";
    /**
     * Static, so the last value read from an intent stays visible across the class after this
     * activity ends; in this file it is only logged.
     */
    public static int categoryitem;
    AwardsData awardsData;
    List<AwardsData> awardsDataList = new ArrayList<>();
    AwardsAdapter awardsAdapter;
    ExpandableListView expandableListView;
    ContentsItem contentsItem;
    List<ContentsItem> contentsItemList = new ArrayList<>();
    private AdView awardAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that the chosen theme applies to the inflated views.
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_statesand_districts);

        expandableListView = findViewById(R.id.expandableListView);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Throws a NullPointerException if the starting intent carries no extras; when extras
        // exist but lack the GKCATEGORYITEM key, the value is 0.
        categoryitem = Objects.requireNonNull(getIntent().getExtras()).getInt("GKCATEGORYITEM", 0);
        Log.d(TAG, "position " + categoryitem);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Places the expand indicator between 50dp and 10dp from the right edge; on a 1080 px wide
        // screen at density 3.0, that spans pixels 930 to 1050.
        expandableListView.setIndicatorBounds(width - GetPixelFromDips(50), width - GetPixelFromDips(10));

        initAd();

        try {

            // Expects a top-level array whose objects each hold an awardName string and a contents
            // array of objects with name and desc strings; a missing key throws JSONException.
            JSONArray obj = new JSONArray(loadJSONfromAsset());
            awardsDataList.clear();
            for (int i = 0; i < obj.length(); i++) {
                awardsData = new AwardsData();
                JSONObject jo_inside = obj.getJSONObject(i);

                awardsData.setAwardName("" + jo_inside.getString("awardName"));

                JSONArray contents = jo_inside.getJSONArray("contents");
                int contentsSize = contents.length();
                JSONArray jsonArray = jo_inside.getJSONArray("contents");
                // Each award needs a fresh list: with a single reused list, every AwardsData would
                // share one list holding the entries of all awards.
                contentsItemList = new ArrayList<>();
                for (int j = 0; j < contentsSize; j++) {

                    contentsItem = new ContentsItem();
                    JSONObject jo_inside1 = jsonArray.getJSONObject(j);

                    contentsItem.setName("" + jo_inside1.getString("name"));
                    contentsItem.setDesc("" + jo_inside1.getString("desc"));

                    Log.d(TAG, "" + jo_inside1.getString("desc"));
                    Log.d(TAG, "" + jo_inside1.getString("name"));


                    contentsItemList.add(contentsItem);
                }

                awardsData.setContents(contentsItemList);
                awardsDataList.add(awardsData);


            }

        } catch (JSONException e) {
            // A parse error ends the loop, but the awards already added stay in awardsDataList, so
            // the screen may show only part of the set, or nothing.
            e.printStackTrace();
            Log.d(TAG, "err " + e.getMessage());
        }

        if (awardsDataList != null && expandableListView != null) {

            awardsAdapter = new AwardsAdapter(this, awardsDataList);
            expandableListView.setAdapter(awardsAdapter);

        }

    }

    /**
     * Rounds to the nearest whole pixel: 3 dp at density 1.5 is 4.5 px, plus 0.5 gives 5.0, and
     * the cast gives 5.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }


    /**
     * Reads the whole asset into a byte array sized by available() and decodes it as UTF-8; after
     * an IOException it returns null.
     */
    public String loadJSONfromAsset() {
        String json = null;
        try {

            InputStream is = getAssets().open("GK_Awards.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {

            ex.printStackTrace();

            return null;

        }
        return json;
    }

    private void initAd() {

        // The completion callback is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        this.awardAdView = findViewById(R.id.districtsAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.awardAdView.loadAd(adRequest);

        this.awardAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public boolean onSupportNavigateUp() {

        // Makes the toolbar up arrow act like the back button; returning true marks the navigation
        // as handled.
        onBackPressed();

        return true;
    }

    @Override
    public void onPause() {
        // Pausing before super here, and resuming after super in onResume, keeps the banner
        // stopped while the activity is not in the foreground.
        if (this.awardAdView != null) {
            this.awardAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.awardAdView != null) {
            this.awardAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity itself is torn down.
        if (this.awardAdView != null) {
            this.awardAdView.destroy();
        }
        super.onDestroy();
    }
}
