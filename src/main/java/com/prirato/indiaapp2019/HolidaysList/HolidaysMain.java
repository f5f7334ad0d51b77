/*
 * Sets the theme, enables the up arrow and fills a ViewPager with one year's holiday fragment per
 * tab. The tab count and the tab titles both come from YEARS, so adding a year needs an entry
 * there and a matching case in getItem.
 */
package com.prirato.indiaapp2019.HolidaysList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.Util;

import java.util.Objects;

/**
 * Government holidays in four tabs, 2019 to 2022; each tab is the fragment for that year.
 */
public class HolidaysMain extends AppCompatActivity {

    private static final String[] YEARS = {"2019", "2020", "2021", "2022"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_holidays_main);

        // requireNonNull throws a NullPointerException right away if the theme gives this activity
        // no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ViewPager viewPager = findViewById(R.id.holidaysViewPager);
        // FragmentPagerAdapter keeps each year fragment that has been shown in the FragmentManager
        // and only removes its view when it goes off screen.
        viewPager.setAdapter(new HolidaysPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like Back.
        onBackPressed();
        return true;
    }

    /**
     * Tab i shows YEARS[i]; the order here must match the year index each fragment reads.
     */
    private static class HolidaysPagerAdapter extends FragmentPagerAdapter {

        HolidaysPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                // Positions 1 to 3 are listed. The default case covers position 0, which maps to
                // 2019, and any other value.
                case 1:
                    return Holidays2020.newInstance();
                case 2:
                    return Holidays2021.newInstance();
                case 3:
                    return Holidays2022.newInstance();
                default:
                    return Holidays2019.newInstance();
            }
        }

        @Override
        public int getCount() {
            // There are four tabs, one for each entry in YEARS.
            return YEARS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return YEARS[position];
        }
    }
}
