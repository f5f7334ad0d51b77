/*
 * Pages through seven bundled India maps in a ViewPager, showing or hiding left and right arrow
 * images according to the current page. setData builds the IndiaMaps list and the adapter and
 * registers the page listener. The listener's visibility check reads the indiaMapsList field,
 * which setData assigns before any page event can arrive. onItemClick, the OnViewClickListner
 * callback, moves one page for clicks on the mapLeftClick or mapRightClick views. An interstitial
 * ad is shown on some page selections and reloaded after every close, so a fresh one can be ready
 * for the next time.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.View;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prirato.indiaapp2019.GeneralKnowledge.Adapter.IndianMapsAdapter;
import com.prirato.indiaapp2019.GeneralKnowledge.Data.IndiaMaps;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.OnViewClickListner;
import com.prirato.indiaapp2019.Utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IndianMapsActivity extends AppCompatActivity implements OnViewClickListner {
    private static final String TAG = "IndianMapsActivity";

    /**
     * Both arrows use the same drawable; the left one is turned by the 180 degree rotation in
     * onCreate.
     */
    ImageView arrow_left, arrow_right;
    /*  "arrow_left" is the left arrow..
        "arrow_right" is the right arrow..
    */

    private ViewPager viewPager;

    /**
     * Assigned in setData from its local list and read by checkVisiblity to find the last page
     * index.
     */
    private List<IndiaMaps> indiaMapsList;

    int CURRENT_POSITION = 0;

    /* "CURRENT_POSITION" is the current position/index of the selected/displayed item in the list
    */

    RelativeLayout swipeLeft, swipeRight;
    // "swipeLeft"  used to swipe the view to left and
    // "swipeRight" used to swipe the view to right
    // Initiate Admob Interstitial Ads
    private InterstitialAd mapInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_main5);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        viewPager = findViewById(R.id.viewPager_itemList);
        swipeLeft = findViewById(R.id.swipeLeft); //left
        swipeRight = findViewById(R.id.swipeRight); //right

        arrow_left = findViewById(R.id.arrow_left);
        arrow_right = findViewById(R.id.arrow_right);
        arrow_left.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));
        arrow_right.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));
        // Rotating the right-pointing drawable half a turn makes it point left, so one image asset
        // serves both arrows.
        arrow_left.setRotation(180);

        setData();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mapInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the ViewPagerInterstitialAd string resource.
        mapInterstitialAd.setAdUnitId(getResources().getString(R.string.ViewPagerInterstitialAd));
        mapInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Display an interstitial ad
        // When closing the Interstitial then new request to load the interstitial ads again..
        mapInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //Load Again when ad is closed (so that new ad is in place ready to be shown up next time)
                mapInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdFailedToLoad(int errorCode) {}

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdClicked() {}

            @Override
            public void onAdLeftApplication() {}
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setData() {
        // Insertion order is page order: index 0 political, 1 rivers, 2 railways, 3 roads, 4
        // physical, 5 climatic, 6 topographic.
        List<IndiaMaps> indiaMapsList = new ArrayList<>();
        indiaMapsList.add(new IndiaMaps(getString(R.string.political), R.drawable.map));
        indiaMapsList.add(new IndiaMaps(getString(R.string.rivers), R.drawable.india_rivers));
        indiaMapsList.add(new IndiaMaps(getString(R.string.railways), R.drawable.india_railway));
        indiaMapsList.add(new IndiaMaps(getString(R.string.roads), R.drawable.india_roadway));
        indiaMapsList.add(new IndiaMaps(getString(R.string.physical), R.drawable.india_physical));
        indiaMapsList.add(new IndiaMaps(getString(R.string.climatic), R.drawable.india_climatic));
        indiaMapsList.add(new IndiaMaps(getString(R.string.topographic), R.drawable.india_topographic));

        this.indiaMapsList = indiaMapsList;

        // The adapter receives the fragment manager along with the list, so pages are supplied
        // through that manager.
        IndianMapsAdapter adapter = new IndianMapsAdapter(this, getSupportFragmentManager(), indiaMapsList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //onScroll
                Log.d(TAG, "onPageScrolled");
                // The first argument is the index of the leftmost page currently visible, so the
                // arrows update during a drag as well as after it settles.
                checkVisiblity(i);
            }

            @Override
            public void onPageSelected(int position) {
                //onScrolled
                Log.d(TAG, "onPageSelected");
                // With seven pages (0..6), only selecting page 0 or page 4 gives position%4 == 0
                // and attempts the interstitial.
                if(position%4==0){
                    if (mapInterstitialAd.isLoaded()) {
                        mapInterstitialAd.show();
                    } else {
                        // If the ad has not loaded yet, this selection shows nothing; no new
                        // request is made here, and the ad is only requested again in onAdClosed.
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
                checkVisiblity(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                //onScrolledState state change
                Log.d(TAG, "onPageScrollStateChanged");
            }
        });
    }

    /**
     * Sets arrow visibility from the page index. With seven maps, index 0 hides the left arrow,
     * index 6 hides the right arrow, and indices 1 to 5 show both.
     */
    private void checkVisiblity(int position) {
        if (position == 0) {
            // start of the list..
            arrow_left.setVisibility(View.INVISIBLE);
            arrow_right.setVisibility(View.VISIBLE);
        } else if (position == indiaMapsList.size() - 1) {
            // end of the list..
            arrow_right.setVisibility(View.INVISIBLE);
            arrow_left.setVisibility(View.VISIBLE);
        } else {
            // middle of the list..
            arrow_right.setVisibility(View.VISIBLE);
            arrow_left.setVisibility(View.VISIBLE);
        }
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
    public void onItemClick(View view) {
        // Clicks from any other view id fall through both cases and are ignored.
        switch (view.getId()) {
            case R.id.mapLeftClick:
                // Moves one page relative to the pager's own current item.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.mapRightClick:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
        }
    }
}
