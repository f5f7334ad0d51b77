/*
 * Shows one tourist place. It reads a state index and a place index from the launching intent,
 * looks the place up in StatesListViewAdapter.stateList, and fills the title and details text from
 * it; the image comes from TouristPlacesStaggeredViewActivity.images. Three buttons open a Google
 * search or the place's wiki link inside WebViewActivity, or a maps URL through any app that
 * handles ACTION_VIEW. All three share one click timestamp, so an accepted tap on any of them
 * blocks all three for 1000 ms. A banner ad is requested in onCreate and then paused, resumed and
 * destroyed along with the activity lifecycle.
 */
package com.prirato.indiaapp2019.StatesList;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.Adapter.StatesListViewAdapter;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.WebView.WebViewActivity;

import java.util.Objects;

public class PlaceDetailView extends AppCompatActivity {


    private static final String TAG = "PlaceDetailView";

    TextView txtPlaceDetails;
    ImageView expandedImage,wikiSearch,googleSearch,mapLocate;


    int statePositionValue,placePositionValue;
    private AdView placesDetailAdView;
    /**
     * Shared by the three button listeners, so the 1000 ms threshold counts from the last accepted
     * tap on any of them.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_detail_view);

        Toolbar toolbar = findViewById(R.id.toolbar);

        txtPlaceDetails =findViewById(R.id.txtPlaceDetails);
        expandedImage = findViewById(R.id.expandedImage);
        wikiSearch = findViewById(R.id.wikiSearch);
        googleSearch = findViewById(R.id.googleSearch);
        mapLocate = findViewById(R.id.mapLocate);
        placesDetailAdView=findViewById(R.id.placesDetailAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        placesDetailAdView.loadAd(adRequest);

        setSupportActionBar(toolbar);

        // requireNonNull makes a missing action bar fail here at once with a NullPointerException,
        // not at a later call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Throws if the intent carries no extras at all. A missing key falls back to index 0, so
        // an intent without stateNumber shows a place from the first state.
        statePositionValue = Objects.requireNonNull(getIntent().getExtras()).getInt("stateNumber", 0);

        placePositionValue = Objects.requireNonNull(getIntent().getExtras()).getInt("placeNumber", 0);
        Log.d(TAG, "spv"+statePositionValue);
        Log.d(TAG, "ppv"+placePositionValue);


        // The image list is indexed by place position alone. If the lookup fails, it is logged and
        // the layout's own image stays.
        try {
            expandedImage.setImageResource(TouristPlacesStaggeredViewActivity.images.get(placePositionValue));
        }catch (Exception ex){
            Log.d(TAG, ""+ex.getMessage());
        }

        // Both indices must fall inside stateList and that state's places list. Unlike the image
        // lookup, this one is not caught, so an out-of-range index throws out of onCreate.
        Objects.requireNonNull(getSupportActionBar()).setTitle(StatesListViewAdapter.stateList.get(statePositionValue).getPlaces().get(placePositionValue).getPlace());
        // Final so the maps listener can still read the name after onCreate returns.
        final String placeName = StatesListViewAdapter.stateList.get(statePositionValue).getPlaces().get(placePositionValue).getPlace();
        toolbar.setTitle(placeName);

        txtPlaceDetails.setText(StatesListViewAdapter.stateList.get(statePositionValue).getPlaces().get(placePositionValue).getDetails());

        googleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The place name is encoded, so spaces and symbols stay part of the search term.
                String url = ""+"http://www.google.com/#q="+  Uri.encode(StatesListViewAdapter.stateList.get(statePositionValue).getPlaces().get(placePositionValue).getPlace());
                // With a place named Red Fort, the URL ends in #q=Red%20Fort, because Uri.encode
                // turns the space into %20.
                Intent intent = new Intent(PlaceDetailView.this, WebViewActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("INTENTBACK",3);
                startActivity(intent);
            }
        });

        wikiSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(PlaceDetailView.this, WebViewActivity.class);
                // Unlike the search button, the stored wiki link is passed without encoding; it is
                // only converted to a string.
                intent.putExtra("URL", ""+ StatesListViewAdapter.stateList.get(statePositionValue).getPlaces().get(placePositionValue).getWikilink());
                intent.putExtra("INTENTBACK",3);
                startActivity(intent);
            }
        });

        mapLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // startActivity throws ActivityNotFoundException when no installed app handles the
                // view intent. The catch logs it, so the tap then does nothing.
                try {

                    String uriNavigate="http://maps.google.co.in/maps?q="+Uri.encode(placeName);
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(uriNavigate));
                    startActivity(intent);

                }catch (Exception ex){
                    Log.d(TAG, ""+ex.getMessage());
                }

            }
        });

        // Every callback is empty, so ad events have no effect on the screen.
        placesDetailAdView.setAdListener(new AdListener() {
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

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow finishes this activity the same way the back key does, and
        // returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public void onPause() {

        if (placesDetailAdView != null) {
            // The ad is paused before the superclass pause and resumed after the superclass
            // resume, so it runs only while the activity is in the foreground.
            placesDetailAdView.pause();
        }

        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (placesDetailAdView != null) {
            placesDetailAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (placesDetailAdView != null) {
            // The ad view is destroyed before super.onDestroy, while the activity is still intact.
            placesDetailAdView.destroy();
        }
        super.onDestroy();
    }


}
