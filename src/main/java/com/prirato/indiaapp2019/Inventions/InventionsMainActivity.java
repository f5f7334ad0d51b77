/*
 * Builds the inventions screen. onCreate applies the theme, sets the layout, enables the up arrow
 * and starts a banner ad. It then parses the Inventions.json asset, a JSON array of objects, into
 * InventiionsData records holding a title and a body, and shows them through InventionsAdapter in
 * a vertical LinearLayoutManager. A JSONException ends parsing but keeps the entries already
 * added, and those entries are still displayed. The banner is paused, resumed and destroyed along
 * with the activity, and the up arrow goes back through onBackPressed.
 */
package com.prirato.indiaapp2019.Inventions;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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

public class InventionsMainActivity extends AppCompatActivity {

    private static final String TAG = "InventionsMainActivity";

    TextView itemPrice;
    List<InventiionsData> inventiionsDataList = new ArrayList<>();
    InventiionsData inventiionsData;
    InventionsAdapter inventionsAdapter;
    RecyclerView inventionsRecyclerView;
    private AdView inventionAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, because views inflated afterwards take their
        // styling from the theme that is active at inflation.
        Util.onActivityCreateSetTheme(InventionsMainActivity.this);
        setContentView(R.layout.inventions_main);

        // requireNonNull throws a NullPointerException if the applied theme provides no action
        // bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        inventionsRecyclerView = findViewById(R.id.recyclerView);
        // This runs after setContentView because initAd looks up the AdView in the inflated
        // layout.
        initAd();

        try {
            JSONArray m_jArry = new JSONArray(loadJSONfromAsset());
            Log.d(TAG, "" + m_jArry);

            //clear list
            inventiionsDataList.clear();

            int size = m_jArry.length();

            for (int i = 0; i < size; i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);

                // A fresh object is created for each element so that every list entry is distinct.
                // The field only holds the current item during the loop.
                inventiionsData = new InventiionsData();

                // getString throws JSONException when the key is absent, which ends the loop and
                // leaves the items parsed so far in the list.
                inventiionsData.setTitle("" + jo_inside.getString("title"));
                inventiionsData.setBody("" + jo_inside.getString("body"));

                inventiionsDataList.add(inventiionsData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The list field is initialised at declaration and never set to null. In practice this
        // check only skips setup when the layout has no recyclerView id.
        if (inventiionsDataList != null && inventionsRecyclerView != null) {
            Log.d(TAG, "" + inventiionsDataList.size());
            inventionsAdapter = new InventionsAdapter(InventionsMainActivity.this, inventiionsDataList);

            RecyclerView.LayoutManager mLayoutManager;
            mLayoutManager = new LinearLayoutManager(InventionsMainActivity.this);
            inventionsRecyclerView.setLayoutManager(mLayoutManager);
            inventionsRecyclerView.setAdapter(inventionsAdapter);
        }
        Log.d(TAG, "exception " + inventiionsDataList.size());
    }

    private void initAd() {
        // The completion listener does nothing, and the ad request below is made straight away
        // without waiting for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        inventionAdView = findViewById(R.id.inventionAdView);
        AdRequest request = new AdRequest.Builder().build();
        inventionAdView.loadAd(request);
        // Every callback only calls the superclass, so ad events have no effect on the screen.
        inventionAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
    }

    public String loadJSONfromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("Inventions.json");
            // The buffer is sized by available(), and the whole file is read with a single read
            // call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8, so the asset must use that encoding.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // On an IOException the method returns null instead of text, and that null is passed
            // on to the JSONArray constructor in onCreate.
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
        onBackPressed();
        // Returning true reports the up navigation as handled.
        return true;
    }

    @Override
    public void onPause() {
        if (inventionAdView != null) {
            // The ad is paused before the activity's own pause handling, and it is resumed in
            // onResume only after super.onResume.
            inventionAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (inventionAdView != null) {
            inventionAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (inventionAdView != null) {
            inventionAdView.destroy();
        }
        super.onDestroy();
    }
}
