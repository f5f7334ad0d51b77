/*
 * Lists city STD dialing codes from the bundled StateCodes.json in a RecyclerView and lets the
 * user narrow the list from a search field in the action bar. onCreate starts the banner through
 * initAd, parses each JSON object into a Response holding a city and a code, and builds STDAdapter
 * on the finished list. The search view made in onCreateOptionsMenu sends every text change and
 * submit to that adapter's filter, which reads std_adapter as set in onCreate. The banner is
 * paused, resumed and destroyed along with the activity.
 */
package com.prirato.indiaapp2019.STD;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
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

public class STDActivity extends AppCompatActivity {

    private static final String TAG = "STDActivity";

    STDAdapter std_adapter;

    RecyclerView recyclerView;

    /**
     * The full, unfiltered list. The adapter keeps this reference as its source and builds a
     * separate list for each non-empty search.
     */
    List<Response> std_mainList = new ArrayList<>();
    Response response;
    SearchView searchView;

    private AdView stdAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_std__main);

        recyclerView = findViewById(R.id.stdRecyclerView);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The ad is requested before parsing, so the banner still loads when the JSON fails.
        initAd();


        try {

            // Each array element must be an object with "City" and "Code" strings. A missing key
            // throws JSONException, and the catch then skips the adapter setup below.
            JSONArray jsonArray = new JSONArray(loadJSONfromAsset());
            int length = jsonArray.length();

            std_mainList.clear();

            for (int k = 0 ; k < length; k++) {

                response = new Response();

                JSONObject jsonObject = jsonArray.getJSONObject(k);

                /**
                 * fetching parameters from JSON
                 */
                response.setCity("" + jsonObject.getString("City"));
                response.setCode("" + jsonObject.getString("Code"));

                /**
                 * adding items to List
                 */
                std_mainList.add(response);

            }

            // Needs at least one parsed entry: an empty array makes get(0) throw
            // IndexOutOfBoundsException, which the JSONException catch does not catch.
            Log.d(TAG, "" + std_mainList.get(0).getCity());
            Log.d(TAG, "" + std_mainList.get(0).getCode());

            //setAdapter
            if (std_mainList != null && recyclerView != null) {
                std_adapter = new STDAdapter(STDActivity.this, std_mainList);
                // A vertical LinearLayoutManager is set together with the adapter, since
                // RecyclerView lays out no rows without a layout manager.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(STDActivity.this);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(std_adapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "exception " + e.getMessage());
        }


    }

    private void initAd() {
        // The completion callback is empty, so the ad request below goes out without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        stdAdView = findViewById(R.id.stdAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        stdAdView.loadAd(adRequest);
        stdAdView.setAdListener(new AdListener() {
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

    /**
     * Works like the RTO screen's loader but reads StateCodes.json: the buffer is sized by
     * available(), filled with one read() and decoded as UTF-8, and the method returns null on
     * IOException.
     */
    public String loadJSONfromAsset(){

        String json;

        try {
            InputStream is = this.getAssets().open("StateCodes.json");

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
        // The toolbar Up arrow acts like Back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d(TAG, "onCreateOptionsMenu");

        // The search_menu item action_search must have a SearchView as its action view for the
        // cast below to succeed.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);

        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Links the field to this activity's searchable configuration.
        // setMaxWidth(Integer.MAX_VALUE) lets it stretch across the action bar.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                std_adapter.getFilter().filter(query);
                Log.d(TAG, "onQueryTextSubmit");
                // Returning false leaves SearchView's default submit handling in place after the
                // list has been filtered.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                std_adapter.getFilter().filter(query);
                Log.d(TAG, "onQueryTextChange");
                // Each keystroke runs a new filter pass on the full text typed so far, so deleting
                // all text brings back the full list.
                return false;
            }
        });
        return true;
    }

    @Override
    public void onPause() {
        // Pauses the banner while the screen is hidden, matching resume in onResume and the
        // release in onDestroy.
        if (stdAdView != null) {
            stdAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (stdAdView != null) {
            stdAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (stdAdView != null) {
            stdAdView.destroy();
        }
        super.onDestroy();
    }

}
