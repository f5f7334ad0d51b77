/*
 * Builds the national identity screen. onCreate applies the theme, sets the layout, enables the up
 * arrow and starts a banner ad. It then asks getIdentiyList for the records parsed from the
 * NationalIdentities.json asset and shows them through NationalIdentityAdapter in a vertical
 * LinearLayoutManager. Each array element supplies a title, an identity, a body and an integer
 * image. A JSONException stops parsing but keeps the records already read. The banner ad follows
 * the activity lifecycle through pause, resume and destroy.
 */
package com.prirato.indiaapp2019.NationalIdentity;

import android.os.Bundle;
import android.util.Log;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NationalIdentityActivity extends AppCompatActivity {

    private static final String TAG = "NationalIdentityActivit";

    RecyclerView recyclerView;
    NationalIdentityAdapter nationalIdentityAdapter;
    List<NationalIdentityData> identityDataList = new ArrayList<>();
    private AdView identityAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.onActivityCreateSetTheme(NationalIdentityActivity.this);
        setContentView(R.layout.identity_main);

        recyclerView = findViewById(R.id.recyclerView);
        // Unlike requireNonNull, this call fails with a plain NullPointerException if the theme
        // has no action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        initAd();

        // This replaces the field's initial empty list with the newly parsed one.
        identityDataList = getIdentiyList();
        // getIdentiyList always returns a list, so the null test on it never fails. Only a missing
        // recyclerView skips the adapter setup.
        if (identityDataList != null && recyclerView != null) {
            nationalIdentityAdapter = new NationalIdentityAdapter(NationalIdentityActivity.this, identityDataList);

            RecyclerView.LayoutManager mLayoutManager;
            mLayoutManager = new LinearLayoutManager(NationalIdentityActivity.this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(nationalIdentityAdapter);
        }
    }

    private void initAd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        identityAdView = findViewById(R.id.identityAdView);
        AdRequest request = new AdRequest.Builder().build();
        identityAdView.loadAd(request);
        identityAdView.setAdListener(new AdListener() {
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

    private List<NationalIdentityData> getIdentiyList() {
        // This local list shadows the field of the same name. The method builds and returns its
        // own list, leaving the field to be set by the caller.
        List<NationalIdentityData> identityDataList = new ArrayList<>();
        try {
            JSONArray m_jArry = new JSONArray(loadJSONfromAsset());
            int size = m_jArry.length();
            Log.d(TAG, "" + m_jArry.length());
            identityDataList.clear();
            for (int i = 0; i < size; i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                NationalIdentityData novelsData = new NationalIdentityData();
                Log.d(TAG, " " + jo_inside.get("title"));
                Log.d(TAG, " " + jo_inside.get("identity"));
                // get returns whatever type the JSON holds, and concatenating with "" turns
                // numbers or booleans into text. A missing key throws JSONException.
                novelsData.setTitle("" + jo_inside.get("title"));
                novelsData.setIdentity("" + jo_inside.get("identity"));
                novelsData.setBody("" + jo_inside.get("body"));
                // The image value must read as an integer. Integer.parseInt throws
                // NumberFormatException otherwise, and the JSONException catch does not handle
                // that exception.
                novelsData.setImage(Integer.parseInt("" + jo_inside.get("image")));
                identityDataList.add(novelsData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "exception " + e.getMessage());
        }
        return identityDataList;
    }

    public String loadJSONfromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("NationalIdentities.json");
            // The buffer is sized by available(), and the file is read with a single read call,
            // then decoded as UTF-8.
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
            // Returning null on an IOException passes null on to the JSONArray constructor in
            // getIdentiyList.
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
        return true;
    }

    @Override
    public void onPause() {
        if (identityAdView != null) {
            identityAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (identityAdView != null) {
            identityAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (identityAdView != null) {
            identityAdView.destroy();
        }
        super.onDestroy();
    }
}
