/*
 * Shows one list of Indian office holders, picked by an integer category passed in the launching
 * intent. onCreate reads that category, sets the title, and prepares a web-page intent for the
 * update link. It then parses the GK_Persons.json asset into PersonsData objects, each holding its
 * ContentsItem rows, and hands the matching category's rows to a PersonsAdapter on a vertical
 * RecyclerView. A banner ad is loaded last, and the lifecycle overrides pause, resume and destroy
 * it along with the activity.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.View;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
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
import com.prirato.indiaapp2019.GeneralKnowledge.Adapter.PersonsAdapter;
import com.prirato.indiaapp2019.GeneralKnowledge.Data.PersonData.ContentsItem;
import com.prirato.indiaapp2019.GeneralKnowledge.Data.PersonData.PersonsData;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.Util;
import com.prirato.indiaapp2019.WebView.WebViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonsActivity extends AppCompatActivity {
    private static final String TAG = "PersonsActivity";
    RecyclerView gk_recyclerview;
    PersonsAdapter personsAdapter;
    TextView txtgkCategoryTitle, txtupdatedList;
    Intent webViewIntent;
    /**
     * Static, so the value is shared by every instance and readable from other classes; each
     * onCreate overwrites it with the category of the most recently created screen.
     */
    public static int categoryitem;
    PersonsData personsData;
    ContentsItem contentsItem;
    List<PersonsData> personsDataList = new ArrayList<>();
    List<ContentsItem> contentsItemList = new ArrayList<>();
    /**
     * Elapsed-realtime stamp of the last accepted click on the link; starting at 0 lets the first
     * click through unless the device booted less than a second ago.
     */
    private long mLastClickTime = 0;
    private AdView personsAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_expandable_list_main);

        gk_recyclerview = findViewById(R.id.factsRecyclerView);
        txtgkCategoryTitle = findViewById(R.id.txtgkCategoryTitle);
        txtupdatedList = findViewById(R.id.txtupdatedList);
        txtupdatedList.setVisibility(View.VISIBLE);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Categories 1, 2 and 3 select a list; a missing key gives 0, and requireNonNull throws if
        // the intent carries no extras at all.
        categoryitem=Objects.requireNonNull(getIntent().getExtras()).getInt("GKCATEGORYITEM",0);
        Log.d(TAG, "position " + categoryitem);

        webViewIntent = new Intent(this, WebViewActivity.class);

        // For any value outside 1 to 3 the title keeps its layout text and the intent gets no URL
        // extra.
        switch (categoryitem){
            case 1:
                txtgkCategoryTitle.setText("Prime Ministers of India");
                webViewIntent.putExtra("URL","https://en.wikipedia.org/wiki/List_of_Prime_Ministers_of_India");
                break;
            case 2:
                txtgkCategoryTitle.setText("Presidents of India");
                webViewIntent.putExtra("URL","https://en.wikipedia.org/wiki/List_of_presidents_of_India");
                break;
            case 3:
                txtgkCategoryTitle.setText("Vice-Presidents of India");
                webViewIntent.putExtra("URL","https://en.wikipedia.org/wiki/List_of_Vice_Presidents_of_India");
                break;
            default:break;
        }

        txtupdatedList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                else {
                    // Only accepted clicks move the stamp, so a click at 5000 ms opens the page,
                    // one at 5600 ms is dropped, and one at 6100 ms opens it again.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    startActivity(webViewIntent);
                }
            }
        });

        try {

            JSONArray jsonArray = new JSONArray(loadJSONfromAsset());
            personsDataList.clear();
            // Each array element is one category object with a "category" string and a "contents"
            // array of objects carrying "name" and "year"; the array order fixes the index each
            // category gets below.
            for(int j=0;j<jsonArray.length();j++){
                personsData = new PersonsData();
                JSONObject jsonObject = jsonArray.getJSONObject(j);

                personsData.setCategory(""+jsonObject.getString("category"));
                int contentLength = jsonObject.getJSONArray("contents").length();
                JSONArray contentsList = jsonObject.getJSONArray("contents");

                // A fresh list per category keeps each PersonsData owning its own rows; reusing
                // one list would give every category the combined entries.
                contentsItemList = new ArrayList<>();
                for(int k=0;k<contentLength;k++) {
                    contentsItem = new ContentsItem();
                    JSONObject newOne = contentsList.getJSONObject(k);
                    contentsItem.setName(""+newOne.getString("name"));
                    contentsItem.setYear(""+newOne.getString("year"));
                    Log.d(TAG, "" + newOne.getString("year"));
                    Log.d(TAG, "" + newOne.getString("name"));
                    contentsItemList.add(contentsItem);
                }
                personsData.setContents(contentsItemList);
                personsDataList.add(personsData);
            }


        } catch (JSONException e) {
            // A parse error ends the loop, leaving only the categories read before it in
            // personsDataList.
            e.printStackTrace();
            Log.d(TAG, "err " + e.getMessage());
        }

        if(personsDataList != null && gk_recyclerview!=null) {
            // The array index is categoryitem minus one, so category 2 takes the second object in
            // the asset. Other values create no adapter, so setAdapter below receives null and the
            // list stays empty.
            switch (categoryitem){
                case 1:
                    personsAdapter = new PersonsAdapter(PersonsActivity.this, personsDataList.get(0).getContents());
                    break;
                case 2:
                    personsAdapter = new PersonsAdapter(PersonsActivity.this, personsDataList.get(1).getContents());
                    break;
                case 3:
                    personsAdapter = new PersonsAdapter(PersonsActivity.this, personsDataList.get(2).getContents());
                    break;
                default:break;
            }

            LinearLayoutManager llm = new LinearLayoutManager(this);
            gk_recyclerview.setLayoutManager(llm);
            gk_recyclerview.setAdapter(personsAdapter);
        }

        // initAd also assigns personsAdView, which the lifecycle overrides check for null.
        initAd();
    }
    /**
     * Starts the ads SDK, finds the banner in the layout and requests an ad; every listener
     * callback is empty, so load results and clicks get only the SDK's own handling.
     */
    private void initAd() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        personsAdView = findViewById(R.id.GKAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        personsAdView.loadAd(adRequest);
        // Set an AdListener on the AdView to respond to lifecycle events.
        personsAdView.setAdListener(new AdListener() {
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
     * Reads GK_Persons.json as one UTF-8 string, sizing the buffer from available() and filling it
     * with a single read; returns null if opening or reading throws IOException.
     */
    public String loadJSONfromAsset(){
        String json ;

        try {
            InputStream is = getAssets().open("GK_Persons.json");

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
        // Sends the toolbar up arrow through back handling so it finishes this screen; returning
        // true marks the event handled.
        onBackPressed();
        return true;
    }

    //Pause Advertisement call
    @Override
    public void onPause() {
        // Pausing before super halts ad work while the screen is not in the foreground; onResume
        // restarts it after super.
        if (personsAdView != null) {
            personsAdView.pause();
        }
        super.onPause();
    }

    //Resume Advertisement call
    @Override
    public void onResume() {
        super.onResume();
        if (personsAdView != null) {
            personsAdView.resume();
        }
    }

    //Destroy Advertisement call
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (personsAdView != null) {
            personsAdView.destroy();
        }
        super.onDestroy();
    }
}
