/*
 * Shows a list of facts passed in through the Intent as a swipeable pager, one page per fact's
 * content text. There is also a row of indicator dots and left and right arrows. onCreate reads
 * the list and the start page, then setData builds the adapter, attaches the page listener and
 * creates the dots. Selecting a page updates the dots and arrows, and shows an interstitial ad
 * when the page index is a multiple of four and an ad has loaded. Closing an ad loads the next
 * one. onItemClick moves one page back or forward for views with the leftClick or rightClick ids.
 */
package com.prirato.indiaapp2019.Facts;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.OnViewClickListner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FactsViewActivity extends AppCompatActivity implements OnViewClickListner {
    private ViewPager viewPager;
    private List<FactsData> factsDataList;
    private FragmentAdapter fragmentAdapter;
    private static final String TAG = "FactsViewActivity";
    private LinearLayout indicator;
    /**
     * Set to the adapter's page count in setUiPageViewController; until then it is 0.
     */
    int mDotCount;
    LinearLayout[] mDots;
    private List<String> listItem = new ArrayList<String>();
    /**
     * Page to open first, taken from the "POSITION" extra; it is also the dot marked selected when
     * the dots are built.
     */
    int CURRENT_POSITION = 0;
    private InterstitialAd mInterstitialAd;

    public FactsViewActivity() {
    }

    ImageView arrow_left, arrow_right;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main5);

        indicator = findViewById(R.id.indicators);
        viewPager = findViewById(R.id.viewPager_itemList);
        arrow_left = findViewById(R.id.arrow_left);
        arrow_right = findViewById(R.id.arrow_right);

        // requireNonNull throws if the Intent has no "FACTSDATALIST" extra, so callers must always
        // supply it; a missing "POSITION" falls back to page 0.
        factsDataList = Objects.requireNonNull(this.getIntent().getParcelableArrayListExtra("FACTSDATALIST"));
        CURRENT_POSITION = this.getIntent().getIntExtra("POSITION", 0);
        Log.d(TAG, factsDataList.size() + "");
        // The page listener added here uses mInterstitialAd, which is only created below, but no
        // page change can be delivered before onCreate returns.
        setData();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN lets the content draw under the status bar, and LAYOUT_STABLE
            // keeps the insets the same whether or not that bar is showing.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mInterstitialAd = new InterstitialAd(this);

        // The ad unit id comes from a string resource, and the first ad is requested at once so it
        // can be ready by the first page that shows one.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ViewPagerInterstitialAd));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Only onAdClosed acts: it requests a fresh ad, because a shown interstitial cannot be
        // shown again, and the next page that is a multiple of four needs a loaded one.
        mInterstitialAd.setAdListener(new AdListener() {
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
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setData() {
        // Each fact becomes the string of its content; through the + "" concatenation, a null
        // content would show as the text "null".
        for (int i = 0; i < factsDataList.size(); i++) {
            listItem.add(factsDataList.get(i).getContent() + "");
        }

        fragmentAdapter = new FragmentAdapter(FactsViewActivity.this, getSupportFragmentManager(), listItem);
        viewPager.setAdapter(fragmentAdapter);
        // The start page is set before the listener is added, so this jump runs no listener; the
        // start dot is marked in setUiPageViewController instead.
        viewPager.setCurrentItem(CURRENT_POSITION);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updates the arrows while the user drags, not only when a page settles.
                checkVisiblity(position);
            }

            @Override
            public void onPageSelected(int position) {
                // For example, landing on page 0, 4 or 8 tries to show the ad; if none has loaded
                // yet, nothing is shown and only a log line is written.
                if (position % 4 == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
                // Exactly one dot, the one at the selected index, gets the selected background;
                // all the others are reset.
                for (int i = 0; i < mDotCount; i++) {
                    mDots[i].setBackgroundResource(i == position ? R.drawable.selected_item : R.drawable.nonselected_item);
                }
                checkVisiblity(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged " + state);
            }
        });
        setUiPageViewController();
    }

    /**
     * Hides the arrow that would lead past either end. With a single fact, both arrows hide.
     */
    private void checkVisiblity(int position) {
        if (position == 0) {
            arrow_left.setVisibility(View.INVISIBLE);
            arrow_right.setVisibility(factsDataList.size() > 1 ? View.VISIBLE : View.INVISIBLE);

        } else if (position == factsDataList.size() - 1) {
            arrow_right.setVisibility(View.INVISIBLE);
            arrow_left.setVisibility(View.VISIBLE);

        } else {
            arrow_right.setVisibility(View.VISIBLE);
            arrow_left.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Builds one indicator dot per page and marks the dot of the page shown first as selected.
     */
    private void setUiPageViewController() {
        // Dot count follows the adapter, so it equals the number of facts given to it in setData.
        mDotCount = fragmentAdapter.getCount();
        mDots = new LinearLayout[mDotCount];
        for (int i = 0; i < mDotCount; i++) {
            mDots[i] = new LinearLayout(this);
            mDots[i].setBackgroundResource(R.drawable.nonselected_item);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 1 on each side gives a 2-pixel gap between neighbouring dots.
            params.setMargins(1, 0, 1, 0);
            indicator.addView(mDots[i], params);
            // If the "POSITION" extra is outside 0 to count minus 1, no dot starts selected.
            if (i == CURRENT_POSITION) {
                mDots[i].setBackgroundResource(R.drawable.selected_item);
            }
        }
    }

    @Override
    public void onItemClick(View view) {
        // Views with any other id are ignored.
        switch (view.getId()) {
            case R.id.leftClick:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;

            case R.id.rightClick:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
        }
    }
}
