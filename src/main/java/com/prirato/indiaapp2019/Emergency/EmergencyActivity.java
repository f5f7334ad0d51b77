/*
 * Screen that parses a bundled JSON asset of emergency number groups into EmergencyData objects,
 * each holding a title and its NumbersItem list. It then shows the first group's numbers in a
 * RecyclerView through Emergency_Adapter. onCreate sets the theme and layout, starts the banner
 * ad, reads the asset through loadJSONfromAsset and parses it. A JSONException anywhere stops
 * parsing and leaves the list with no adapter. The banner ad is paused, resumed and destroyed
 * along with the activity lifecycle.
 */
package com.prirato.indiaapp2019.Emergency;

import android.os.Bundle;
import android.util.Log;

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

public class EmergencyActivity extends AppCompatActivity {

    EmergencyData response;
    NumbersItem numResponse;
    /**
     * Every parsed group in file order; it is cleared before parsing so it holds only the groups
     * from this asset.
     */
    List<EmergencyData> std_mainList = new ArrayList<>();
    /**
     * Rebound to a fresh list for each group, so after parsing this field holds the last group's
     * numbers.
     */
    List<NumbersItem> emergencyNumbers = new ArrayList<>();
    Emergency_Adapter std_adapter;
    RecyclerView recyclerView;
    private SearchView searchView;
    private AdView emergencyAdView;
    private static final String TAG = "EmergencyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_std__main);
        // requireNonNull throws if the theme provides no action bar, which is why the next line
        // can call getSupportActionBar without a check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Looked up before parsing; the adapter is attached only if this view exists in the
        // layout.
        recyclerView = findViewById(R.id.stdRecyclerView);

        initAd();

        try {
            // The asset must hold a top-level array of objects, each with a string title and a
            // numbers array of objects with name and number; a missing key makes getString or
            // getJSONArray throw JSONException.
            JSONArray obj = new JSONArray(loadJSONfromAsset());
            int length = obj.length();
            std_mainList.clear();

            for (int i = 0; i < length; i++) {
                response = new EmergencyData();
                JSONObject jsonObject = obj.getJSONObject(i);
                response.setTitle("" + jsonObject.getString("title"));
                Log.d(TAG, "" + jsonObject.getString("title"));
                JSONArray jsonArray = jsonObject.getJSONArray("numbers");
                // A new list per group keeps the groups from sharing one list; reusing it would
                // give every EmergencyData the same combined numbers.
                emergencyNumbers = new ArrayList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    Log.d(TAG, "" + jsonArray.get(j));
                    JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                    numResponse = new NumbersItem();
                    numResponse.setName("" + jsonObject1.getString("name"));
                    numResponse.setNumber("" + jsonObject1.getString("number"));

                    emergencyNumbers.add(numResponse);
                }
                response.setNumbers(emergencyNumbers);
                std_mainList.add(response);
            }
            Log.d(TAG, "" + std_mainList.size());
            if (std_mainList != null && recyclerView != null) {
                Log.d(TAG, "" + std_mainList.size());
                // Only the first group's numbers (index 0) are shown; the other parsed groups stay
                // in std_mainList.
                std_adapter = new Emergency_Adapter(EmergencyActivity.this, std_mainList.get(0).getNumbers());
                LinearLayoutManager manager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(std_adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "exception " + e.getMessage());
        }
    }

    private void initAd() {
        // The completion callback is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        emergencyAdView = findViewById(R.id.stdAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        emergencyAdView.loadAd(adRequest);
        // Every listener callback is empty, so the ad's load, click and failure events have no
        // effect on the screen.
        emergencyAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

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
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }


    /**
     * Reads the whole asset into a byte buffer sized by available() and decodes it as UTF-8; it
     * returns null, after printing the stack trace, when the asset cannot be opened or read.
     */
    public String loadJSONfromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("NationalEmergencyNumbers.json");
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
        // Sends the toolbar's up arrow through the same back handling; returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause here and resumed after super.onResume below, so it
        // runs only while the activity is in the foreground.
        if (emergencyAdView != null) {
            emergencyAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (emergencyAdView != null) {
            emergencyAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad view's resources before the activity itself is torn down.
        if (emergencyAdView != null) {
            emergencyAdView.destroy();
        }
        super.onDestroy();
    }

}
