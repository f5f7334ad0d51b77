package com.prirato.indiaapp2019.Facts;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter with one FactsPageFragment per fact text. The context is the activity hosting the
 * pager; each page finds it as its OnViewClickListner when attached.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> data;

    /**
     * ctx is not stored. Each page finds its listener through onAttach.
     */
    public FragmentAdapter(Context ctx, FragmentManager fm, List<String> data) {
        super(fm);
        this.data = data;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return FactsPageFragment.newInstance(data.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager rather than a NullPointerException.
        if (data != null)
            return data.size();
        else
            return 0;
    }
}
