/*
 * Shows the general-knowledge categories as a vertical list: onCreate parses the
 * GK_Categories.json asset into a list of category strings and gives that list to CategoryAdapter
 * in a RecyclerView. The banner ad is not started in onCreate but from the connection observer.
 * GKAdView therefore stays null until the first non-null connection update, and the lifecycle
 * overrides check for that.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.View;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prirato.indiaapp2019.GeneralKnowledge.Adapter.CategoryAdapter;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.Util;
import com.prirato.indiaapp2019.test.ConnectionLiveData;
import com.prirato.indiaapp2019.test.ConnectionModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity {
    private static final String TAG = "CategoryActivity";
    CategoryAdapter gk_adapter;
    RecyclerView gk_recyclerview;
    List<String> categories = new ArrayList<>();
    /**
     * Holds the connection flag from the latest ConnectionModel update; it stays false until the
     * first update arrives.
     */
    Boolean isConnected = false;
    private AdView GKAdView;
    TextView txtgkCategoryTitle, txtupdatedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_expandable_list_main);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        txtupdatedList = findViewById(R.id.txtupdatedList);
        gk_recyclerview = findViewById(R.id.factsRecyclerView);
        txtgkCategoryTitle = findViewById(R.id.txtgkCategoryTitle);

        // The title and updated-list texts of this layout are hidden on this screen.
        txtgkCategoryTitle.setVisibility(View.GONE);
        txtupdatedList.setVisibility(View.GONE);

        try {
            JSONArray obj = new JSONArray(loadJSONfromAsset());
            int arrayLength = obj.length();
            Log.d(TAG, "" + obj.length());
            categories.clear();
            for (int i = 0; i < arrayLength; i++) {
                JSONObject jo_inside = obj.getJSONObject(i);
                // String.valueOf accepts any JSON value, so the number 5 becomes "5"; a missing
                // category key throws JSONException and ends the loop.
                categories.add(String.valueOf(jo_inside.get("category")));
                Log.d(TAG, "Category " + jo_inside.get("category"));
            }

            // If parsing fails before this point, no adapter is attached and the list stays empty.
            if (gk_recyclerview != null && categories != null) {

                gk_adapter = new CategoryAdapter(CategoryActivity.this, categories);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                gk_recyclerview.setLayoutManager(linearLayoutManager);
                gk_recyclerview.setAdapter(gk_adapter);
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
            Log.d(TAG, "exception " + exception.getMessage());
        }

        ConnectionLiveData connectionLiveData = new ConnectionLiveData(this);
        // With this activity as the lifecycle owner, updates arrive only while it is started, and
        // the observer is dropped on destroy.
        connectionLiveData.observe(this, new Observer<ConnectionModel>() {
            @Override
            public void onChanged(@Nullable ConnectionModel connection) {
                if (connection != null) {
                    isConnected = connection.getIsConnected();
                    // Runs on every non-null update, so each connection change initializes the ads
                    // SDK again and sends a fresh ad request to the same banner.
                    initAd();
                }
            }
        });
    }

    /**
     * Repeated calls find the same GKAdView, load a new AdRequest and replace the previous
     * listener; every listener callback is empty.
     */
    private void initAd() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        this.GKAdView = findViewById(R.id.GKAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.GKAdView.loadAd(adRequest);

        this.GKAdView.setAdListener(new AdListener() {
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
     * Reads GK_Categories.json into a buffer sized by available() with a single read, decodes it
     * as UTF-8, and returns null after an IOException.
     */
    public String loadJSONfromAsset() {
        String json = null;
        try {

            InputStream is = CategoryActivity.this.getAssets().open("GK_Categories.json");
            int size = is.available();
            Log.d(TAG, "" + size);
            byte[] buffer = new byte[size];
            Log.d(TAG, "" + buffer);
            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {

            ex.printStackTrace();
            Log.d(TAG, "" + ex.getMessage());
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

        // The toolbar up arrow reuses the back handling; returning true reports the navigation as
        // handled.
        onBackPressed();

        return true;
    }

    @Override
    public void onPause() {
        // The null check matters here: a pause before the first connection update finds no banner
        // yet.
        if (this.GKAdView != null) {
            this.GKAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.GKAdView != null) {
            this.GKAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before super.onDestroy; this is skipped when no ad was ever
        // requested.
        if (this.GKAdView != null) {
            this.GKAdView.destroy();
        }
        super.onDestroy();
    }
}
