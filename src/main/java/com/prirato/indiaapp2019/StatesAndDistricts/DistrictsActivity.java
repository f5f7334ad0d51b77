/*
 * Shows every state from the bundled states-and-districts JSON as an expandable list, with each
 * state's districts as its children, plus a search box that narrows the list and a banner ad.
 * onCreate reads the asset through loadJSONfromAsset and builds one Response per JSON entry,
 * holding its name, capital and its own DistrictsItem list. It then hands the whole list to
 * DistrictsAdapter. The search view created in onCreateOptionsMenu sends each query change and
 * submit into that adapter's filter, so it relies on onCreate having built the adapter first. The
 * ad view is loaded in onCreate and is paused, resumed and destroyed in step with the activity.
 */
package com.prirato.indiaapp2019.StatesAndDistricts;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.StatesAndDistricts.Data.DistrictsItem;
import com.prirato.indiaapp2019.StatesAndDistricts.Data.Response;
import com.prirato.indiaapp2019.Utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistrictsActivity extends AppCompatActivity {

    private static final String TAG = "DistrictsActivity";
    ExpandableListView expandableListView;
    DistrictsAdapter districtsAdapter;
    /**
     * response and districtsItem are scratch fields: the parsing loop assigns a new object to each
     * on every pass, so after onCreate they hold only the last state and last district parsed.
     */
    Response response;
    DistrictsItem districtsItem;
    /**
     * Holds one Response per JSON array entry, in file order; the adapter is given this same list
     * object, not a copy.
     */
    List<Response> responseList = new ArrayList<>();
    List<DistrictsItem> districtsItemList = new ArrayList<>();
    private AdView districtsAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView, so whatever it sets is already in effect when the layout
        // is inflated.
        Util.onActivityCreateSetTheme(this);

        setContentView(R.layout.activity_statesand_districts);
        expandableListView = findViewById(R.id.expandableListView);

        // requireNonNull turns a missing action bar into an immediate NullPointerException here;
        // the next line then reuses the action bar without a check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        districtsAdView = findViewById(R.id.districtsAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        districtsAdView.loadAd(adRequest);

        try {
            // Parsing runs synchronously on the main thread; a JSONException at any entry stops
            // the loop, and responseList keeps the states read so far, which are still shown.
            JSONArray jsonArray = new JSONArray(loadJSONfromAsset());
            responseList.clear();
            for (int x = 0; x < jsonArray.length(); x++) {

                Log.d(TAG, "000");

                response = new Response();
                JSONObject jsonObject = jsonArray.getJSONObject(x);
                // getString coerces numbers and booleans to text and throws JSONException for a
                // missing key; the "" + prefix leaves the string unchanged.
                response.setStateName("" + jsonObject.getString("stateName"));
                Log.d("TAG", "" + jsonObject.getString("stateName"));
                response.setCapital("" + jsonObject.getString("capital"));
                Log.d(TAG, "" + jsonObject.getString("capital"));
                int lengthOfArray = jsonObject.getJSONArray("districts").length();
                JSONArray jsonArray1 = jsonObject.getJSONArray("districts");

                // A new list per state is required, because reusing one list would make every
                // Response share the same districts; with two states of 3 and 5 districts, each
                // gets its own list of 3 or 5 items.
                districtsItemList = new ArrayList<>();
                for (int j = 0; j < lengthOfArray; j++) {

                    districtsItem = new DistrictsItem();
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                    districtsItem.setName("" + jsonObject1.getString("name"));
                    districtsItemList.add(districtsItem);

                }
                Log.d(TAG, "" + districtsItemList.size());
                response.setDistricts(districtsItemList);
                responseList.add(response);

            }

            Log.d(TAG, "" + responseList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // responseList is set at declaration and never set to null here, so the check matters only
        // for expandableListView; an empty list still yields an adapter with zero groups.
        if (responseList != null && expandableListView != null) {
            //Creating the adapter with the list of states and their districts
            districtsAdapter = new DistrictsAdapter(DistrictsActivity.this, responseList);

            //Setting Our Adapter to ExpandableListView
            expandableListView.setAdapter(districtsAdapter);

        }


        // Each callback only calls the base implementation, so ad events change nothing on screen.
        districtsAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });

    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; returns
     * null if opening or reading throws IOException.
     */
    public String loadJSONfromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("IndianStatesAndDistricts.json");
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through the back action, which finishes this activity;
        // true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d(TAG, "onCreateOptionsMenu");
        // Inflation must come first so that action_search exists for findItem below.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE removes the width cap so the expanded search field can fill the
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter the list when query submitted
                districtsAdapter.getFilter().filter(query);
                Log.d(TAG, "onQueryTextSubmit");
                // Returning false leaves the SearchView free to run its default submit action with
                // the searchable info set above.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter the list when text is changed
                districtsAdapter.getFilter().filter(query);
                Log.d(TAG, "onQueryTextChange");
                return false;
            }
        });
        return true;
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity pauses and, in onResume, resumed only after the
        // activity has resumed.
        if (districtsAdView != null) {
            districtsAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (districtsAdView != null) {
            districtsAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity's own teardown in super.onDestroy.
        if (districtsAdView != null) {
            districtsAdView.destroy();
        }
        super.onDestroy();
    }
}
