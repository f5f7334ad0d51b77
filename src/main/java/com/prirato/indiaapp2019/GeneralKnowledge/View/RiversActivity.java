/*
 * Lists rivers from the RiversOfIndia.json asset in a vertical RecyclerView and narrows the list
 * through a toolbar search field. onCreate sets up the shared list layout, hides its link text,
 * starts the banner ad, then parses each asset object into a RiversData row bound to a
 * RiversAdapter. The search menu built afterwards passes each typed or submitted query to that
 * adapter's filter. The lifecycle overrides pause, resume and destroy the banner.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.View;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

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
import com.prirato.indiaapp2019.GeneralKnowledge.Adapter.RiversAdapter;
import com.prirato.indiaapp2019.GeneralKnowledge.Data.RiversData.RiversData;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RiversActivity extends AppCompatActivity {
    private static final String TAG = "RiversActivity";
    RecyclerView riversRecyclerview;
    RiversAdapter riversAdapter;
    RiversData riversData;
    /**
     * Holds one RiversData per asset object in file order; the adapter is built from this full
     * list.
     */
    List<RiversData> reversDataList = new ArrayList<>();
    TextView txtgkCategoryTitle, txtupdatedList;
    SearchView searchView;
    private AdView riversAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_expandable_list_main);

        riversRecyclerview = findViewById(R.id.factsRecyclerView);
        txtgkCategoryTitle = findViewById(R.id.txtgkCategoryTitle);
        txtupdatedList = findViewById(R.id.txtupdatedList);

        txtgkCategoryTitle.setText("Rivers");
        // PersonsActivity uses the same layout; GONE hides the update link and also frees the
        // space it would take.
        txtupdatedList.setVisibility(View.GONE);

        // Vertical layout manager for the rivers list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        riversRecyclerview.setLayoutManager(linearLayoutManager);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

         // Called before parsing, so the ad request is issued even when parsing fails.
         initAd();

        try {

            JSONArray jsonArray = new JSONArray(loadJSONfromAsset());
            reversDataList.clear();
            // Each object needs all five keys; getInt and getString throw JSONException on a
            // missing one, ending the loop with the rows read so far kept.
            for(int j=0;j<jsonArray.length();j++){
                riversData = new RiversData();
                JSONObject jsonObject = jsonArray.getJSONObject(j);

                // The concatenations produce the keys "S.No." here and "Length (km)" below.
                riversData.setSNo(jsonObject.getInt("S." + "" + "No."));
                riversData.setRivers(jsonObject.getString("Rivers"));
                riversData.setOrigin(jsonObject.getString("Origin"));
                riversData.setLengthKm(jsonObject.getString("Length" + " " + "(km)"));
                riversData.setEnd(jsonObject.getString("End"));
                reversDataList.add(riversData);

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "err " + e.getMessage());
        }

        // The adapter gets the whole parsed list, which is empty if the first object failed; the
        // layout manager was attached earlier.
        if(reversDataList != null && riversRecyclerview!=null) {

            riversAdapter = new RiversAdapter(RiversActivity.this, reversDataList);
            riversRecyclerview.setAdapter(riversAdapter);

        }

    }
    /**
     * Starts the ads SDK, finds the banner and requests an ad; the listener callbacks are all
     * empty.
     */
    private void initAd() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        riversAdView = findViewById(R.id.GKAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        riversAdView.loadAd(adRequest);
        // Set an AdListener on the AdView to respond to lifecycle events.
        riversAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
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
     * Returns RiversOfIndia.json as a UTF-8 string read in one call into a buffer sized by
     * available(), or null on IOException.
     */
    public String loadJSONfromAsset(){
        String json ;

        try {
            InputStream is = getAssets().open("RiversOfIndia.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            //Read the entire asset into a local byte buffer.
            is.read(buffer);
            is.close();
            //Convert byte to String.
            json = new String(buffer, StandardCharsets.UTF_8);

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
        // Treats the toolbar up arrow as back, finishing this screen, and reports the event
        // handled.
        onBackPressed();
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu and wires its action view; requireNonNull throws if the search
        // service is unavailable.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        //getting the search view from the menu item
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        searchView.setSearchableInfo(Objects.requireNonNull(searchManager).getSearchableInfo(getComponentName()));
        // Lets the expanded field span the full toolbar width instead of the view's default cap.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchText) {
                // filter recycler view when query submitted
                riversAdapter.getFilter().filter(searchText);
                Log.d("skjfncidnflcwks","onQueryTextSubmit");
                // Returning false leaves the SearchView free to run its default submit action
                // after filtering starts.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchText) {
                // filter recycler view when text is changed
                riversAdapter.getFilter().filter(searchText);
                Log.d("skjfncidnflcwks","onQueryTextChange");
                // Filtering on every change narrows the list per keystroke; Filter.filter runs off
                // the main thread and publishes results back on it.
                return false;
            }
        });
        return true;
    }
    //Pause Advertisement call
    @Override
    public void onPause() {
        // Pausing before super halts ad work while in the background; onResume restarts it after
        // super.
        if (riversAdView != null) {
            riversAdView.pause();
        }
        super.onPause();
    }

    //Resume Advertisement call
    @Override
    public void onResume() {
        super.onResume();
        if (riversAdView != null) {
            riversAdView.resume();
        }
    }

    //Destroy Advertisement call
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (riversAdView != null) {
            riversAdView.destroy();
        }
        super.onDestroy();
    }

}
