/*
 * Shows the languages spoken in Indian states under a fixed title. onCreate parses the text from
 * loadJSONfromAsset (the bundled GK_Langauges.json asset) into LangaugesData groups, each holding
 * ContentsItem rows with state, main and other fields. It then shows the first group's rows in a
 * RecyclerView. A banner ad is requested between parsing and binding, and the lifecycle overrides
 * pause, resume and destroy it with the activity.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.View;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.prirato.indiaapp2019.GeneralKnowledge.Adapter.LangaugesAdapter;
import com.prirato.indiaapp2019.GeneralKnowledge.Data.LangaugesData.ContentsItem;
import com.prirato.indiaapp2019.GeneralKnowledge.Data.LangaugesData.LangaugesData;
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

public class LangaugesActivity extends AppCompatActivity {
    private static final String TAG = "LangaugesActivity";

    /**
     * langaugesData and contentsItem hold the objects currently being built; each loop iteration
     * replaces them.
     */
    LangaugesData langaugesData;
    ContentsItem contentsItem;
    List<LangaugesData> langaugesDataList = new ArrayList<LangaugesData>();
    /**
     * Reassigned for each group, so every LangaugesData owns a separate row list.
     */
    List<ContentsItem> contentsItemList = new ArrayList<ContentsItem>();
    RecyclerView langaugesRecyclerView;
    TextView txtgkCategoryTitle, txtupdatedList;
    LangaugesAdapter langaugesAdapter;

    //AdMob
    private  AdView langaugeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_expandable_list_main);
        langaugesRecyclerView = findViewById(R.id.factsRecyclerView);
        txtgkCategoryTitle = findViewById(R.id.txtgkCategoryTitle);
        txtupdatedList = findViewById(R.id.txtupdatedList);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The shared layout's updated-list text is hidden and its title view shows fixed text
        // instead.
        txtupdatedList.setVisibility(View.GONE);
        txtgkCategoryTitle.setVisibility(View.VISIBLE);
        txtgkCategoryTitle.setText("Languages by States in India");
        // For example, [{"category":"X","contents":[{"state":"S","main":"M","other":"O"}]}]
        // becomes one LangaugesData "X" holding one ContentsItem with state S, main M and other O.
        try {
            JSONArray jsonarray = new JSONArray(loadJSONfromAsset());
            // Cleared before parsing so the list holds only this asset's groups.
            langaugesDataList.clear();
            for (int i = 0; i < jsonarray.length(); i++){
                langaugesData = new LangaugesData();
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                langaugesData.setCategory(""+jsonobject.getString("category"));
                int length = jsonobject.getJSONArray("contents").length();
                JSONArray array = jsonobject.getJSONArray("contents");
                contentsItemList = new ArrayList<>();
                for (int j=0;j<length;j++){
                    contentsItem = new ContentsItem();
                    JSONObject object = array.getJSONObject(j);
                    // getString throws JSONException when a key is missing, which ends all
                    // parsing. Groups added before that point stay in the list.
                    contentsItem.setState(""+object.getString("state"));
                    contentsItem.setMain(""+object.getString("main"));
                    contentsItem.setOther(""+object.getString("other"));
                    contentsItemList.add(contentsItem);
                }
                langaugesData.setContents(contentsItemList);
                langaugesDataList.add(langaugesData);
            }

        } catch (JSONException e) {
            // Parse errors are only logged; onCreate continues with whatever groups were already
            // added.
            e.printStackTrace();
            Log.d(TAG, "err "+e.getMessage());
        }

        //Ads
        initAd();

        if (langaugesDataList!=null && langaugesRecyclerView!=null){
            // Only the first group's rows are shown, so the asset must yield at least one group.
            langaugesAdapter = new LangaugesAdapter(LangaugesActivity.this,
                    langaugesDataList.get(0).getContents());

            LinearLayoutManager layoutManager = new LinearLayoutManager(LangaugesActivity.this);
            langaugesRecyclerView.setLayoutManager(layoutManager);
            langaugesRecyclerView.setAdapter(langaugesAdapter);
        }
    }

    /**
     * Starts the Mobile Ads SDK and loads one banner into the layout's GKAdView; all listener
     * callbacks are empty.
     */
    private void initAd() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Admob
        langaugeAdView = findViewById(R.id.GKAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        langaugeAdView.loadAd(adRequest);
        langaugeAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; returns
     * null when an IOException is thrown.
     */
    public String loadJSONfromAsset() {
        String json =null;
        try{
            InputStream is = getAssets().open("GK_Langauges.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        }catch (IOException ex){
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
        // The action-bar Up button goes through onBackPressed, so it leaves the screen the same
        // way as the Back key.
        onBackPressed();
        return true;
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, matching the
        // activity's visible state.
        if (langaugeAdView != null) {
            langaugeAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (langaugeAdView != null) {
            langaugeAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy so its resources are released while the
        // activity is still valid.
        if (langaugeAdView != null) {
            langaugeAdView.destroy();
        }
        super.onDestroy();
    }
}
