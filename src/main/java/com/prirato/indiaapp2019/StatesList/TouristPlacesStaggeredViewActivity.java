/*
 * Shows the tourist places of one state as a two-column staggered grid, with a banner ad. onCreate
 * applies the current theme and reads the state index from the launching intent's "images" extra.
 * It titles the action bar with that state's name, then builds a names list from the state's
 * places in StatesListViewAdapter.stateList and a parallel images list from the matching
 * PlacesImages array. Both lists go to a MasonryAdapter in initializeRecyclerView. The AdView is
 * set up in initAd, then paused, resumed and destroyed along with the activity.
 */
package com.prirato.indiaapp2019.StatesList;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.Adapter.StatesListViewAdapter;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.Util;

import java.util.ArrayList;
import java.util.Objects;

public class TouristPlacesStaggeredViewActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Place names in list order; position i here pairs with position i in images, and
     * MasonryAdapter receives both lists together.
     */
    private ArrayList<String> names = new ArrayList<>();
    /**
     * Public and static, so each onCreate of any instance replaces it with a new list for the
     * state being shown.
     */
    public static ArrayList<Integer> images;
    private static final String TAG = "TouristPlacesStaggeredV";


    private AdView masonaryAdView;
    /**
     * Index of the chosen state in StatesListViewAdapter.stateList; because it is static, a failed
     * read of the extra leaves the value from an earlier launch, or 0 on the first.
     */
    public static int intentValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView inflates the layout, or the views are built
        // with the previous theme.
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.tourist_places_staggered_view);


        // requireNonNull throws if the current theme provides no action bar; the up arrow is
        // handled in onSupportNavigateUp.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        initAd();
        try {
            // A missing extras bundle throws here and is caught below; a bundle without "images"
            // gives 0, the first state.
            intentValue = Objects.requireNonNull(getIntent().getExtras()).getInt("images", 0);
            Log.d(TAG, "" +
                    intentValue);

            // An index outside stateList throws and is caught, leaving the default title.
            String state = StatesListViewAdapter.stateList.get(intentValue)
                    .getState();
            getSupportActionBar().setTitle("" + state);
        } catch (Exception e) {
            Log.d(TAG, "" + e.getMessage());
        }

        // The state's place count sets how many names and images are built; a state with 5 places
        // runs i from 0 to 4.
        int image_size = StatesListViewAdapter.stateList.get(intentValue).getPlaces().size();
        Log.d(TAG, "" + image_size);
        // A fresh list on every create, so images from a previously shown state are not carried
        // over.
        images = new ArrayList<>();
        for (int i = 0; i < image_size; i++) {

            // Names are added outside the try, so every place gets a name even when its image
            // lookup fails.
            names.add(StatesListViewAdapter.stateList.get(intentValue).getPlaces().get(i).getPlace());

            try {
                // Cases 0 to 35 pick the PlacesImages array at the same position as the state in
                // stateList and take its i-th entry; an index with no case adds no image. If an
                // array has fewer entries than the place count, the index exception is caught and
                // logged and no image is added for that place.
                switch (intentValue) {
                    case 0:
                        images.add(PlacesImages.andhaman[i]);
                        break;

                    case 1:
                        images.add(PlacesImages.andra[i]);
                        break;
                    case 2:

                        images.add(PlacesImages.arunachal[i]);

                        break;
                    case 3:
                        images.add(PlacesImages.assam[i]);

                        break;
                    case 4:
                        images.add(PlacesImages.bihar[i]);

                        break;
                    case 5:
                        images.add(PlacesImages.chhattisgarh[i]);
                        break;
                    case 6:
                        images.add(PlacesImages.dadra[i]);
                        break;
                    case 7:
                        images.add(PlacesImages.daman[i]);
                        break;
                    case 8:
                        images.add(PlacesImages.delhi[i]);
                        break;
                    case 9:
                        images.add(PlacesImages.goa[i]);
                        break;
                    case 10:
                        images.add(PlacesImages.gujarath[i]);
                        break;
                    case 11:
                        images.add(PlacesImages.haryana[i]);
                        break;
                    case 12:
                        images.add(PlacesImages.himachal[i]);
                        break;
                    case 13:
                        images.add(PlacesImages.jk[i]);
                        break;
                    case 14:
                        images.add(PlacesImages.jharkhand[i]);
                        break;
                    case 15:
                        images.add(PlacesImages.karnataka[i]);
                        break;
                    case 16:
                        images.add(PlacesImages.kerala[i]);
                        break;
                    case 17:
                        images.add(PlacesImages.ladahk[i]);
                        break;
                    case 18:
                        images.add(PlacesImages.lakshadweep[i]);
                        break;
                    case 19:
                        images.add(PlacesImages.madhyapradesh[i]);
                        break;
                    case 20:
                        images.add(PlacesImages.maharastra[i]);
                        break;
                    case 21:
                        images.add(PlacesImages.manipur[i]);
                        break;
                    case 22:
                        images.add(PlacesImages.megalaya[i]);
                        break;
                    case 23:
                        images.add(PlacesImages.mizrom[i]);
                        break;
                    case 24:
                        images.add(PlacesImages.nagaland[i]);
                        break;
                    case 25:
                        images.add(PlacesImages.orissa[i]);
                        break;
                    case 26:
                        images.add(PlacesImages.pondicherry[i]);
                        break;
                    case 27:
                        images.add(PlacesImages.punjab[i]);
                        break;
                    case 28:
                        images.add(PlacesImages.rajasthan[i]);
                        break;
                    case 29:
                        images.add(PlacesImages.sikkim[i]);
                        break;
                    case 30:
                        images.add(PlacesImages.tamilnadu[i]);
                        break;
                    case 31:
                        images.add(PlacesImages.telugana[i]);
                        break;
                    case 32:
                        images.add(PlacesImages.tripura[i]);
                        break;
                    case 33:
                        images.add(PlacesImages.up[i]);
                        break;
                    case 34:
                        images.add(PlacesImages.uttrakhand[i]);
                        break;
                    case 35:
                        images.add(PlacesImages.westbengal[i]);
                        break;
                }

            } catch (Exception e) {
                Log.d(TAG, "" + e.getMessage());
            }

        }

        // Runs only after both lists are filled, because the adapter is handed the lists
        // themselves.
        initializeRecyclerView();

    }

    private void initializeRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        // Two columns laid out vertically; each column keeps its own item heights, which gives the
        // staggered look, and the adapter pairs names with images by position.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        recyclerView.addItemDecoration(decoration);
        MasonryAdapter adapter = new MasonryAdapter(TouristPlacesStaggeredViewActivity.this, names, images);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Treats the action bar up arrow like the back button; returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Starts the Mobile Ads SDK and loads one banner into masonaryAdView; the initialization
     * callback and every listener callback are empty, so load results affect only what the view
     * shows.
     */
    private void initAd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        masonaryAdView = findViewById(R.id.masonaryAdView);
        // A default request with no extra targeting, sent right after initialize without waiting
        // for its callback.
        AdRequest adRequest = new AdRequest.Builder().build();
        masonaryAdView.loadAd(adRequest);
        masonaryAdView.setAdListener(new AdListener() {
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
     * The ad is paused before the activity and resumed after it; the null check skips the call if
     * the view was not found in the layout.
     */
    @Override
    public void onPause() {
        if (masonaryAdView != null) {
            masonaryAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (masonaryAdView != null) {
            masonaryAdView.resume();
        }
    }

    /**
     * The ad view is destroyed before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (masonaryAdView != null) {
            masonaryAdView.destroy();
        }
        super.onDestroy();
    }
}
