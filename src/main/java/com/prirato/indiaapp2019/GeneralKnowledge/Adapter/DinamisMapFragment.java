/*
 * Holds a title and an image id that the pager adapter sets before the page is shown, and saves
 * both in its state bundle. The two values are only read in onViewCreated, so setters called after
 * the view exists do not change what is displayed. Glide loads the int as a drawable resource id.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.OnViewClickListner;

/**
 * One pager page with a title, a map image loaded with Glide, and left/right areas. Their clicks
 * go to the listener passed at construction, or to the host activity when the system re-creates it.
 */
public class DinamisMapFragment extends Fragment {
    TextView mTitle;
    ImageView indiaMapView;
    private OnViewClickListner onViewClickListner;
    LinearLayout mapLeftClick, mapRightClick;
    private String detail;
    /**
     * A drawable resource id, passed to Glide as is.
     */
    private int Thumbnail;

    /**
     * The system re-creates a page through this constructor; the title and image come back from
     * the saved state.
     */
    public DinamisMapFragment() {
    }

    /**
     * Used by the pager adapter; the page then reports clicks to that listener.
     */
    public DinamisMapFragment(OnViewClickListner onViewClickListner) {
        this.onViewClickListner = onViewClickListner;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is only used when no listener was given; a host that does not implement
        // OnViewClickListner fails with ClassCastException here.
        if (onViewClickListner == null) {
            onViewClickListner = (OnViewClickListner) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null, and the values come from the setters called by the
        // adapter.
        if (savedInstanceState != null) {
            detail = savedInstanceState.getString("detail");
            Thumbnail = savedInstanceState.getInt("thumbnail");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving both values lets a re-created page, built with the empty constructor, show the
        // same title and image.
        outState.putString("detail", detail);
        outState.putInt("thumbnail", Thumbnail);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dynamic_india_map, container, false);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTitle = view.findViewById(R.id.mTitle);
        indiaMapView = view.findViewById(R.id.indiaMapView);
        mapLeftClick = view.findViewById(R.id.mapLeftClick);
        mapRightClick = view.findViewById(R.id.mapRightClick);

        mTitle.setText(getDetail());
        // With Thumbnail still 0, Glide has no valid resource to load.
        Glide.with(this).load(getThumbnail()).into(indiaMapView);

        mapLeftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both areas pass the clicked view itself, so the listener tells left from right
                // by that view's id.
                onViewClickListner.onItemClick(view);
            }
        });

        mapRightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClickListner.onItemClick(view);
            }
        });

    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(int thumbnail) {
        Thumbnail = thumbnail;
    }
}
