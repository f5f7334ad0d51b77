/*
 * Splits the bundled states-and-districts JSON into two lists, states and union territories, and
 * shows each in its own vertical RecyclerView through a StatesAdapter, under bold headings and
 * beside a banner ad. onCreate applies the theme, inflates the layout and starts ads through
 * initAd. It then parses every entry into a Response carrying name, capital, type, a DistrictsItem
 * list and an IdentitiesItem list. The entry's stateType decides which of the two lists receives
 * it. Both adapters are created only after parsing ends, and the ad view is paused, resumed and
 * destroyed in step with the activity.
 */
package com.prirato.indiaapp2019.StatesAndDistricts;

import android.annotation.SuppressLint;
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
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.StatesAndDistricts.Data.DistrictsItem;
import com.prirato.indiaapp2019.StatesAndDistricts.Data.IdentitiesItem;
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

public class StatesActivity extends AppCompatActivity {

    private static final String TAG = "StatesActivity";
    /**
     * Holds the states adapter first and is then overwritten with the union territories adapter;
     * the states RecyclerView keeps its own reference, so both lists stay bound.
     */
    StatesAdapter factsAdapter;
    Response response;
    IdentitiesItem identitiesItem;
    DistrictsItem districtsItem;
    RecyclerView statesRecyclerView, utsRecyclerView;
    TextView txtStates, txtUTs;
    List<Response> statesList = new ArrayList<>();
    List<Response> utsList = new ArrayList<>();
    /**
     * Like the response, districtsItem and identitiesItem fields, these are reassigned on each
     * loop pass and end up holding only the last entry's objects.
     */
    List<IdentitiesItem> stateIdentitiesList = new ArrayList<>();
    List<DistrictsItem> stateDistrictsList = new ArrayList<>();
    private AdView statesAdView;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Util.onActivityCreateSetTheme(this);

        setContentView(R.layout.activity_states);

        // One Typeface object is shared by both headings.
        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");

        statesRecyclerView = findViewById(R.id.statesRecyclerView);
        utsRecyclerView = findViewById(R.id.utsRecyclerView);
        txtUTs = findViewById(R.id.txtUTs);
        txtStates = findViewById(R.id.txtStates);

        // The counts 9 and 28 are fixed text; they are not taken from the sizes of utsList and
        // statesList.
        txtUTs.setText("9 " + getResources().getString(R.string.union_territories));
        txtStates.setText("28 " + getResources().getString(R.string.state) + "s");

        txtUTs.setTypeface(customFont);
        txtStates.setTypeface(customFont);

        // initAd looks up the ad view with findViewById, so it has to run after setContentView.
        initAd();

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        try {
            // The rest of this try block is skipped on the first JSONException, so entries after a
            // malformed one are never added to either list.
            JSONArray jsonArray = new JSONArray(loadJSONfromAsset());
            int lengthOfArray = jsonArray.length();
            Log.d(TAG, "array length : " + lengthOfArray);
            statesList.clear();
            utsList.clear();
            for (int x = 0; x < lengthOfArray; x++) {

                JSONObject jsonObject = jsonArray.getJSONObject(x);
                response = new Response();
                // get accepts any JSON value and "" + turns it into text; a missing key throws
                // JSONException.
                response.setStateName("" + jsonObject.get("stateName"));
                response.setCapital("" + jsonObject.get("capital"));
                response.setStateType("" + jsonObject.get("stateType"));

                JSONArray jsonArray1 = jsonObject.getJSONArray("districts");
                Log.d(TAG, "array1 length : " + jsonArray1.length());
                // Fresh lists per entry keep each Response's districts and identities separate;
                // reusing one list would give every state the same items.
                stateDistrictsList = new ArrayList<>();
                Log.d(TAG, "" + stateDistrictsList.size());
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(j);

                    districtsItem = new DistrictsItem();
                    districtsItem.setName("" + jsonObject1.get("name"));
                    stateDistrictsList.add(districtsItem);
                }

                // Keys must match exactly: "Identities" and the identity fields below are
                // capitalised except "main" and "other", and any missing key throws.
                JSONArray jsonArray2 = jsonObject.getJSONArray("Identities");
                stateIdentitiesList = new ArrayList<>();
                Log.d(TAG, "array2 length : " + jsonArray2.length());
                for (int k = 0; k < jsonArray2.length(); k++) {
                    JSONObject jsonObject1 = jsonArray2.getJSONObject(k);

                    identitiesItem = new IdentitiesItem();
                    identitiesItem.setLanguage("" + jsonObject1.get("Language"));
                    identitiesItem.setTree("" + jsonObject1.get("Tree"));
                    identitiesItem.setFlower("" + jsonObject1.get("Flower"));
                    identitiesItem.setDance("" + jsonObject1.get("Dance"));
                    identitiesItem.setCapital("" + jsonObject1.get("Capital"));
                    identitiesItem.setAnimal("" + jsonObject1.get("Animal"));
                    identitiesItem.setBird("" + jsonObject1.get("Bird"));
                    identitiesItem.setMain("" + jsonObject1.get("main"));
                    identitiesItem.setOther("" + jsonObject1.get("other"));
                    stateIdentitiesList.add(identitiesItem);
                }
                response.setDistricts(stateDistrictsList);
                response.setIdentities(stateIdentitiesList);

                // stateType "1" marks a union territory
                if (jsonObject.get("stateType").equals("1")) {
                    utsList.add(response);
                    Log.d(TAG, "" + jsonObject.get("stateName"));
                } else {
                    statesList.add(response);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "exception " + e.getMessage());
        }

        // statesList is set at declaration and never set to null here, so this check in effect
        // depends on statesRecyclerView and guards both adapters.
        if (statesList != null && statesRecyclerView != null) {
            //Creating the adapter for the states
            factsAdapter = new StatesAdapter(StatesActivity.this, statesList);

            //Setting the adapter to the states RecyclerView
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StatesActivity.this);
            statesRecyclerView.setLayoutManager(linearLayoutManager);
            statesRecyclerView.setAdapter(factsAdapter);

            // A second adapter over utsList; an empty utsList still gives a valid, empty list.
            factsAdapter = new StatesAdapter(StatesActivity.this, utsList);

            //Setting the adapter to the union territories RecyclerView
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(StatesActivity.this);
            utsRecyclerView.setLayoutManager(linearLayoutManager1);
            utsRecyclerView.setAdapter(factsAdapter);
        }


    }

    private void initAd() {
        // The completion callback is empty, so nothing waits for initialization; loadAd below is
        // issued right after initialize is called.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        statesAdView = findViewById(R.id.statesAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        statesAdView.loadAd(adRequest);

        // Every callback only calls the base implementation, so ad events have no visible effect
        // here.
        statesAdView.setAdListener(new AdListener() {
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
     * Same asset read as in DistrictsActivity: the buffer is sized by available(), decoded as
     * UTF-8, and null is returned on IOException; the logged buffer is its object reference, not
     * its contents.
     */
    public String loadJSONfromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("IndianStatesAndDistricts.json");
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
        // The up arrow behaves like back and finishes the activity; true reports the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and, in onResume, resumed after super.onResume,
        // following the activity's own state.
        if (statesAdView != null) {
            statesAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statesAdView != null) {
            statesAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (statesAdView != null) {
            // Releases the ad view before the activity's own teardown in super.onDestroy.
            statesAdView.destroy();
        }
        super.onDestroy();
    }


}
