/*
 * Shows the list of text entries for one general-knowledge category. The category index arrives as
 * the "GKCATEGORYITEM" intent extra and is used twice: to look up the title in
 * CategoryAdapter.factsDataList, and to choose which parsed group's entries go into the
 * RecyclerView. loadContents turns the text from loadJSONfromAsset (the bundled GK_Common.json
 * asset) into GeneralKnowledgeData groups and then binds one of them. A banner ad is requested
 * after the content is bound, and the lifecycle overrides pause, resume and destroy it along with
 * the activity.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.View;

import android.content.Intent;
import android.graphics.Typeface;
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
import com.prirato.indiaapp2019.GeneralKnowledge.Adapter.CategoryAdapter;
import com.prirato.indiaapp2019.GeneralKnowledge.Adapter.CommonContentAdapter;
import com.prirato.indiaapp2019.GeneralKnowledge.GeneralKnowledgeData;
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

public class CommonContentActivity  extends AppCompatActivity {
    private static final String TAG = "CommonContentActivity";

    /**
     * Holds the group being built during parsing; each loop iteration replaces it with a new
     * object.
     */
    GeneralKnowledgeData response;
    TextView txtgkCategoryTitle;
    RecyclerView gkrecyclerView;
    /**
     * One GeneralKnowledgeData per top-level JSON object, in file order; loadContents clears it
     * first so a second call does not append duplicates.
     */
    List<GeneralKnowledgeData> listdataHeader = new ArrayList<GeneralKnowledgeData>();
    /**
     * Reassigned for every group, so each GeneralKnowledgeData keeps its own list instead of all
     * groups sharing one.
     */
    List<String> childData = new ArrayList<String>();
    CommonContentAdapter factscontentAdapter;
    /**
     * Static, so it is shared by every instance and holds the index from the most recent onCreate.
     */
    public static int categoryitem;

    //AdMob
    private  AdView commoncontentAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views use it.
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_general_knowledge_view);
        // requireNonNull throws if the current theme provides no action bar; the next line relies
        // on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The font is loaded from the app assets and is applied only to the category title.
        Typeface typefacefont = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        txtgkCategoryTitle = findViewById(R.id.txtgkCategoryTitle);
        txtgkCategoryTitle.setTypeface(typefacefont);
        gkrecyclerView = findViewById(R.id.gkrecyclerView);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // An intent with no extras fails here; extras without the key fall back to 0, the first
        // category.
        categoryitem = Objects.requireNonNull(extras).getInt("GKCATEGORYITEM",0);
        // The same index must be valid in CategoryAdapter.factsDataList and must also be a case
        // handled by loadContents.
        txtgkCategoryTitle.setText(CategoryAdapter.factsDataList.get(categoryitem));

        loadContents(categoryitem);

        //Ads
        initAd();
    }

    /**
     * Starts the Mobile Ads SDK and requests one banner for the layout's commoncontentAdView;
     * nothing on screen depends on the outcome.
     */
    private void initAd() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Admob
        commoncontentAdView = findViewById(R.id.commoncontentAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        commoncontentAdView.loadAd(adRequest);
        // Every callback is empty, so load failures, clicks and overlays change nothing in this
        // activity.
        commoncontentAdView.setAdListener(new AdListener() {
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
     * Builds listdataHeader from the asset, then binds one group chosen by position. For example,
     * [{"category":"A","contents":["x","y"]}] yields one GeneralKnowledgeData with question "A"
     * and answer ["x","y"].
     */
    private void loadContents(int position) {
        try {
            JSONArray jsonarray = new JSONArray(loadJSONfromAsset());
            int length = jsonarray.length();
            Log.d(TAG, "" + jsonarray.length());
            listdataHeader.clear();

            for (int i =0;i<length;i++){
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                response = new GeneralKnowledgeData();

                Log.d(TAG, " "+jsonobject.get("category"));
                Log.d(TAG, " "+jsonobject.get("contents"));
                // The category text is stored through setQuestion; the ""+ concatenation turns any
                // JSON value into a string.
                response.setQuestion(""+jsonobject.get("category"));

                JSONArray array = jsonobject.getJSONArray("contents");
                childData =new ArrayList<>();
                for (int j = 0; j< array.length(); j++){
                    Log.d(TAG, ""+array.get(j));
                    // Each entry is stringified with ""+, so numbers or nested JSON values are
                    // shown as their text form.
                    childData.add(""+array.get(j));
                }
                response.setAnswer(childData);
                listdataHeader.add(response);
            }

            if (listdataHeader!=null) {
                // The category index maps to a file group as 0→0, 5→1, 6→2, 7→3 and 8→4. For
                // example, categoryitem 6 shows the third JSON object's contents. These cases need
                // at least five objects in the asset.
                switch (position) {
                    case 0:
                        factscontentAdapter = new CommonContentAdapter(CommonContentActivity.this, listdataHeader.get(0).getAnswer());
                        break;
                    case 5:
                        factscontentAdapter = new CommonContentAdapter(CommonContentActivity.this, listdataHeader.get(1).getAnswer());
                        break;
                    case 6:
                        factscontentAdapter = new CommonContentAdapter(CommonContentActivity.this, listdataHeader.get(2).getAnswer());
                        break;
                    case 7:
                        factscontentAdapter = new CommonContentAdapter(CommonContentActivity.this, listdataHeader.get(3).getAnswer());
                        break;
                    case 8:
                        factscontentAdapter = new CommonContentAdapter(CommonContentActivity.this, listdataHeader.get(4).getAnswer());
                        break;
                }

                // A vertical LinearLayoutManager is attached before the adapter so the
                // RecyclerView can lay out rows.
                LinearLayoutManager layoutManager = new LinearLayoutManager(CommonContentActivity.this);
                gkrecyclerView.setLayoutManager(layoutManager);
                gkrecyclerView.setAdapter(factscontentAdapter);
            }

        } catch (JSONException e) {
            // A JSON error stops loading at this point; the title stays set but no adapter is
            // attached.
            e.printStackTrace();
            Log.d(TAG, "exception "+e.getMessage());
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; returns
     * null if opening or reading throws IOException.
     */
    public String loadJSONfromAsset() {

        String json =null;
        try{
            InputStream is = getAssets().open("GK_Common.json");
            int size = is.available();
            Log.d(TAG, "" + size);
            byte[] buffer = new byte[size];
            Log.d(TAG, "" + buffer);
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        }catch (IOException ex){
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
        // The action-bar Up button goes through onBackPressed, so it leaves the screen the same
        // way as the Back key.
        onBackPressed();
        return true;
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it
        // follows the activity's visible state.
        if (commoncontentAdView != null) {
            commoncontentAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (commoncontentAdView != null) {
            commoncontentAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy, releasing its resources while the
        // activity is still valid.
        if (commoncontentAdView != null) {
            commoncontentAdView.destroy();
        }
        super.onDestroy();
    }
}
