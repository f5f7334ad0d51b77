/*
 * Shows a static no-connection layout and sets up no listeners or state, so the screen that places
 * it decides when it appears and when it is replaced.
 */
package com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prirato.indiaapp2019.R;

public class NoConnectionFragment extends Fragment {
    private static final String TAG = "NoConnectionFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.no_connection, container, false);
    }
}
