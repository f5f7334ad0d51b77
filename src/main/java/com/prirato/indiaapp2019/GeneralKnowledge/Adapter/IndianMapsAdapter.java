/*
 * Feeds a pager with one DinamisMapFragment per IndiaMaps item, each given that item's title and
 * thumbnail. The first fragment made for a position is cached and returned on later calls. ctx is
 * cast to OnViewClickListner for every page, so it must implement that interface.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.prirato.indiaapp2019.GeneralKnowledge.Data.IndiaMaps;
import com.prirato.indiaapp2019.Utils.OnViewClickListner;

import java.util.List;

public class IndianMapsAdapter extends FragmentStatePagerAdapter
{
    private Context ctx;
    private Fragment fragments[];
    private List<IndiaMaps> data;

    public IndianMapsAdapter(Context ctx, FragmentManager fm,List<IndiaMaps> data)
    {
        super(fm);
        this.ctx = ctx;
        this.data = data;
        // The cache is sized once here, so data must be non-null at construction even though
        // getCount allows null. A list that grows later would index past the array.
        this.fragments = new Fragment[data.size()];
    }

    @Override
    public Fragment getItem(int position)
    {
        String detail = data.get(position).getTitle();
        int Thumbnail = data.get(position).getThumbnail();


        DinamisMapFragment fragment;
        // A new fragment is built on every call; once a slot is filled, the new one is simply
        // discarded.
        fragment = new DinamisMapFragment((OnViewClickListner) ctx);

        fragment.setDetail(detail);
        fragment.setThumbnail(Thumbnail);

        // Reuse the fragment created the first time this page was requested.
        if(fragments[position]==null){
            fragments[position] = fragment;
        }

        // A cached fragment keeps the title and thumbnail from the first request, even if the data
        // at that position changes later.
        return fragments[position];
    }

    @Override
    public int getCount()
    {
        // A null list reports zero pages.
        if(data!=null)
            return data.size();
        else
            return 0;
    }

}
