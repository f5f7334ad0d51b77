/*
 * Shows RTO codes grouped by state, together with a collapsible info panel that links to a web
 * page. onCreate applies the theme, starts a banner ad and wires the panel toggle and the link. It
 * then reads RTOCodes.json from the app assets through loadJSONfromAsset, turns each state object
 * into an RTOData holding its RTOCodesItemData list, and hands the finished list to RTOAdapter.
 * The banner is paused, resumed and destroyed along with the activity's own lifecycle.
 */
package com.prirato.indiaapp2019.RTO;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.Util;
import com.prirato.indiaapp2019.WebView.WebViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RTOMainActivity extends AppCompatActivity {

    private static final String TAG = "RTOMainActivity";
    private static final String VAHAN_URL = "https://vahan.nic.in/nrservices/";
    /**
     * Filled once in onCreate and then passed by reference to the adapter, which reads it for
     * every count and view.
     */
    List<RTOData> responseList = new ArrayList<>();
    /**
     * Reused by the parsing loop. Each pass assigns a new object before filling it, so entries
     * already added to responseList are not overwritten.
     */
    RTOData response;

    RTOAdapter districtsAdapter;
    List<RTOCodesItemData> districtsItemList = new ArrayList<>();
    RTOCodesItemData districtsItem;

    private AdView rtoAdView;

    TextView vahan;
    TextView vahanInfo;
    TextView vahanWeb;
    LinearLayout txtVahan;

    LinearLayout linVahanInfo;
    ImageView imgArrow;

    ExpandableListView rtoExpandListView;

    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated views pick it up.
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_rtomain);

        // requireNonNull throws if the current theme provides no action bar. The next line depends
        // on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        rtoAdView = findViewById(R.id.rtoAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        rtoAdView.loadAd(adRequest);


        Typeface roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface roboto_medium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");

        //Vahan
        txtVahan = findViewById(R.id.txtVahan);
        vahanInfo = findViewById(R.id.vahanInfo);
        vahanWeb = findViewById(R.id.vahanWeb);
        vahan = findViewById(R.id.vahan);
        linVahanInfo = findViewById(R.id.linVahanInfo);
        imgArrow = findViewById(R.id.imgArrow);

        rtoExpandListView = findViewById(R.id.rtoExpandListView);

        //Vahan
        vahan.setTypeface(roboto_medium);
        vahanInfo.setTypeface(roboto_regular);
        vahanWeb.setTypeface(roboto_medium);

        //Vahan
        txtVahan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The arrow follows the panel: a hidden panel leaves it at 0 degrees and a shown
                // panel turns it 90 degrees.
                if(linVahanInfo.getVisibility() == View.VISIBLE){

                    linVahanInfo.setVisibility(View.GONE);
                    imgArrow.setRotation(0);

                } else {

                    linVahanInfo.setVisibility(View.VISIBLE);
                    imgArrow.setRotation(90);

                }
            }
        });

        //Vahan
        vahanWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                // The timestamp changes only when a tap is accepted. With taps at 5000, 5600 and
                // 6100 ms, the second is dropped (600 < 1000) and the third opens the page again
                // (1100 ms after 5000).
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(RTOMainActivity.this, WebViewActivity.class);
                // The page address is sent to WebViewActivity under the "URL" extra key.
                intent.putExtra("URL", VAHAN_URL);
                startActivity(intent);
            }
        });

        try {

            // A JSONException here or at any missing key jumps to the catch. States finished
            // before the failure stay in responseList, and the state being parsed when it failed
            // is not added.
            JSONArray rtoCodesArray = new JSONArray(loadJSONfromAsset());

            responseList.clear();

            for (int k = 0; k < rtoCodesArray.length(); k++) {

                response = new RTOData();

                JSONObject rtoCodeObj = rtoCodesArray.getJSONObject(k);

                /**
                 * fetching parameters from JSON
                 */
                response.setStateName("" + rtoCodeObj.getString("stateName"));
                Log.d(TAG, "" + rtoCodeObj.getString("stateName"));

                // Each state object needs a "stateName" string and a "rtocodes" array, and each
                // element of that array needs "City" and "RTO Code" strings; otherwise getString
                // or getJSONArray throws.
                int rtoPlaces = rtoCodeObj.getJSONArray("rtocodes").length();

                JSONArray rtoPlacesArray = rtoCodeObj.getJSONArray("rtocodes");

                // Each state gets a new list. If one list were reused across states, every RTOData
                // would hold the same children.
                districtsItemList = new ArrayList<>();

                for (int i = 0; i < rtoPlaces; i++) {

                    /**
                     * parsing parameters from JSON
                     */
                    districtsItem = new RTOCodesItemData();

                    JSONObject rtoPlace = rtoPlacesArray.getJSONObject(i);

                    /**
                     * fetching parameters from JSON
                     */
                    districtsItem.setCity("" + rtoPlace.getString("City"));
                    districtsItem.setRTOCode("" + rtoPlace.getString("RTO Code"));
                    Log.d(TAG, "" + rtoPlace.getString("City"));
                    Log.d(TAG, "" + rtoPlace.getString("RTO Code"));

                    districtsItemList.add(districtsItem);

                }
                /**
                 * setting the codes into the state item
                 */
                response.setRTOCodes(districtsItemList);

                /**
                 * adding items to List
                 */
                responseList.add(response);

            }


        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "" + e.getMessage());
        }

        //setAdapter
        if (responseList != null && rtoExpandListView != null) {
            districtsAdapter = new RTOAdapter(RTOMainActivity.this, responseList);
            rtoExpandListView.setAdapter(districtsAdapter);
        }

        //AD Listener
        rtoAdView.setAdListener(new AdListener() {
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

    } // end of  onCreate method

    /**
     * Reads the whole RTOCodes.json asset into a buffer sized by available(), fills it with one
     * read(), and decodes it as UTF-8. Returns null when opening or reading throws IOException.
     */
    public String loadJSONfromAsset(){

        String json;

        try {
            InputStream is = this.getAssets().open("RTOCodes.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow acts like Back and closes this screen; returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        // Pauses the banner while the screen is hidden, matching resume in onResume and the
        // release in onDestroy.
        if (rtoAdView != null) {
            rtoAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rtoAdView != null) {
            rtoAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (rtoAdView != null) {
            rtoAdView.destroy();
        }
        super.onDestroy();
    }

}
