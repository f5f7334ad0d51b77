/*
 * Builds a list of states from the asset ToursAndPlaces.json and shows it in a RecyclerView.
 * onCreateView reads the file through loadJSONfromAsset and turns each top-level object into a
 * Response holding its state, its capital and a list of PlacesItem built from its places array,
 * then hands the list to a StatesListViewAdapter. The list and the adapter are static and shared
 * by every instance: each new view clears and refills the list, and onDestroyView drops the
 * adapter only while it still belongs to the destroyed view.
 */
package com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.View;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.Adapter.StatesListViewAdapter;
import com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.Data.PlacesItem;
import com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.Data.Response;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.SimpleDividerItemDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatesFragment extends Fragment {
    Response response;
    PlacesItem placesItem;
    public static List<Response> responseList=new ArrayList<>();
    public static List<PlacesItem> placesItemList = new ArrayList<>();
    RecyclerView statesRecyclerView;
    public static StatesListViewAdapter statesListViewAdapter;

    public static StatesFragment newInstance(int position) {
        StatesFragment statesFragment = new StatesFragment();
        Bundle args = new Bundle();
        args.putInt("position",position);
        statesFragment.setArguments(args);
        return statesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.states_fragment, container, false);
        statesRecyclerView = view.findViewById(R.id.statesRecyclerView);
        statesRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(Objects.requireNonNull(getContext())));
        try {
            final JSONArray jsonRootObject = new JSONArray(loadJSONfromAsset());

            //Get the instance of JSONArray that contains JSONObjects

            int length = jsonRootObject.length();
            // Cleared first because the static list outlives each view; without this, re-creating
            // the view would append every state a second time.
            responseList.clear();
            for (int i = 0; i < length; i++) {

                JSONObject jsonObject = jsonRootObject.getJSONObject(i);
                // create java object from the JSONObject
                response = new Response();
                Log.d("rrrtttggg", " " + jsonObject.get("state"));
                // get plus an empty string turns any JSON value into text, while a missing state
                // or capital key throws JSONException and ends the whole parse.
                response.setState(jsonObject.get("state") + "");
                response.setCapital(jsonObject.get("capital") + "");
                final JSONArray jsonRootObject1 = jsonObject.getJSONArray("places");
                // A fresh list per state, so each Response keeps its own places; the static field
                // ends up pointing at the last state's list.
                placesItemList = new ArrayList<>();
                //Iterate the places array and build a PlacesItem for each entry
                for (int p = 0; p < jsonRootObject1.length(); p++) {
                    placesItem = new PlacesItem();
                    JSONObject jsonObject1=jsonRootObject1.getJSONObject(p);
                    // getString throws when a key is missing, so each place needs all five keys or
                    // parsing stops at that entry.
                    placesItem.setDetails(jsonObject1.getString("details")+"");
                    placesItem.setPlace(jsonObject1.getString("place")+"");
                    placesItem.setWikilink(jsonObject1.getString("wikilink")+"");
                    placesItem.setLat(jsonObject1.getString("lat")+"");
                    placesItem.setLang(jsonObject1.getString("lang")+"");
                    placesItemList.add(placesItem);

                }
                response.setPlaces(placesItemList);
                responseList.add(response);
            }
            // Also reached for an empty array, which gives an adapter over an empty list.
            if (responseList != null && statesRecyclerView != null) {
                statesListViewAdapter = new StatesListViewAdapter(getActivity(), responseList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                statesRecyclerView.setLayoutManager(layoutManager);
                statesRecyclerView.setAdapter(statesListViewAdapter);

            }

        } catch (JSONException e) {
            // After a parse error the list keeps the states added before the failing entry, and
            // the view is returned with no adapter attached.
            e.printStackTrace();
            Log.d("rrrtttggg", "exception " + e.getMessage());

        }

        return view;
    }

    /**
     * Drops the shared adapter with this view, unless a newer page has already replaced it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If instance A's view is built and then instance B's, the static adapter is B's;
        // destroying A's view finds A's adapter in its RecyclerView, which differs, so B's stays.
        if (statesListViewAdapter == statesRecyclerView.getAdapter()) {
            statesListViewAdapter = null;
        }
    }

    // reads the JSON file from the assets as a string
    public String loadJSONfromAsset() {
        String json = null;
        // Returns the whole file decoded as UTF-8, or null if opening or reading it throws
        // IOException.
        try {
            InputStream is = getActivity().getAssets().open("ToursAndPlaces.json");
            int size = is.available();
            Log.d("hgjdhdfiudjfnmxm", "" + size);
            byte[] buffer = new byte[size];
            Log.d("hgjdhdfiudjfnmxm", "" + buffer);
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("hgjdhdfiudjfnmxm", "" + e.getMessage());

            return null;
        }
        return json;
    }
}
