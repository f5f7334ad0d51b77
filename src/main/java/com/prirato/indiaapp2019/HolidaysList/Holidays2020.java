/*
 * Shows a holiday list in a RecyclerView from the HolidaysList.json asset, using the same parse as
 * the other year fragments. onCreateView reuses the holidays2019 layout, sets the header font, and
 * builds one Response per top-level array entry, each with its own list of HolidaylistItem rows.
 * Only the entry at index 1, the second in the array, is shown through HolidaysListViewAdapter.
 * All parse results live in fields that are cleared or replaced on every view creation.
 * loadJSONfromAsset needs the fragment attached because it reads assets through getActivity().
 */
package com.prirato.indiaapp2019.HolidaysList;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Holidays2020#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Holidays2020 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "Holidays2020";
    Response response;


    public Holidays2020() {
        // Required empty public constructor
    }

    /**
     * This creates the fragment with no argument Bundle, so the getArguments() branch in onCreate
     * does nothing for such instances.
     */
    public static Holidays2020 newInstance() {
        return new Holidays2020();
    }

    /**
     * Despite its name, this holds the RecyclerView for this fragment, found in the shared layout
     * by the id recyclerview2019.
     */
    RecyclerView recyclerview2019;
    HolidaysListViewAdapter holidaysListViewAdapter;
    HolidaylistItem holidaysListItem;
    List<Response> responseList = new ArrayList<>();
    List<HolidaylistItem> holidaylistItemList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.holidays2019, container, false);
        // The Roboto Medium asset font is applied only to the date, day and special column
        // headers, not to the rows.
        Typeface roboto_bold = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Roboto-Medium.ttf");
        TextView Tv_date = view.findViewById(R.id.tv_date);
        TextView Tv_Day = view.findViewById(R.id.tv_day);
        TextView Tv_special = view.findViewById(R.id.tv_special);
        recyclerview2019 = view.findViewById(R.id.recyclerview2019);
        Tv_date.setTypeface(roboto_bold);
        Tv_Day.setTypeface(roboto_bold);
        Tv_special.setTypeface(roboto_bold);

        // Objects.requireNonNull throws instead of handing null to the divider; a context exists
        // while onCreateView runs on an attached fragment.
        recyclerview2019.addItemDecoration(new SimpleDividerItemDecoration(Objects.requireNonNull(getContext())));

        try {
            // One try block covers both parsing and adapter setup, so any JSONException skips the
            // adapter and the list stays empty.
            JSONArray jsonArray = new JSONArray(loadJSONfromAsset());
            int len = jsonArray.length();
            // Cleared because the field survives view recreation; without this, every entry would
            // be appended again and the list would hold duplicates.
            responseList.clear();
            for (int i = 0; i < len; i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                response = new Response();
                Log.d("rrrtttggg", " " + jsonObj.getString("year"));
                // Prefixing "" converts the year to a String whether the JSON stores it as a
                // number or as text; for example, 2020 becomes "2020".
                response.setYear("" + jsonObj.get("year"));
                JSONArray hoilistArray = jsonObj.getJSONArray("holidaylist");
                // A fresh list for each entry keeps this entry's rows out of the list already
                // given to the previous Response.
                holidaylistItemList = new ArrayList<>();
                for (int j = 0; j < hoilistArray.length(); j++) {
                    holidaysListItem = new HolidaylistItem();
                    JSONObject jsonObject = hoilistArray.getJSONObject(j);
                    // Each key must exist with this exact spelling, including "Holiday Type". A
                    // missing key makes getString throw JSONException, and the whole parse is
                    // dropped.
                    holidaysListItem.setDay("" + jsonObject.getString("day"));
                    holidaysListItem.setDate("" + jsonObject.getString("date"));
                    holidaysListItem.setSpecial("" + jsonObject.getString("special"));
                    holidaysListItem.setHolidayType("" + jsonObject.getString("Holiday Type"));
                    holidaylistItemList.add(holidaysListItem);

                }
                Log.d("skdjncksdkcml", ""+holidaylistItemList.size());
                response.setHolidaylist(holidaylistItemList);
                responseList.add(response);
            }
            if (responseList != null && recyclerview2019 != null) {
                try {
                    // get(1) picks the second array entry. With fewer than two entries it throws
                    // IndexOutOfBoundsException, which the catch below only logs, leaving no
                    // adapter set.
                    holidaysListViewAdapter = new HolidaysListViewAdapter(getActivity(), responseList.get(1).getHolidaylist());
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recyclerview2019.setLayoutManager(layoutManager);
                    recyclerview2019.setAdapter(holidaysListViewAdapter);
                } catch (Exception e) {
                    Log.d("skdjbc", ""+e);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("rrrtttggg", "exception " + e.getMessage());
        }
        return view;
    }

    /**
     * Returns the full contents of HolidaysList.json decoded as UTF-8, or null when an IOException
     * occurs. The byte count comes from available(), and the bytes are read with one read call. It
     * reaches the assets through getActivity(), so the fragment must be attached.
     */
    public String loadJSONfromAsset() {
        String json = null;

        try {

            InputStream is = getActivity().getAssets().open("HolidaysList.json");

            int size = is.available();
            Log.d("hgjdhdfiudjfnmxm",""+size);

            byte[] buffer = new byte[size];
            Log.d("hgjdhdfiudjfnmxm",""+buffer);
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            Log.d("hgjdhdfiudjfnmxm","erroer"+ex.getMessage());
            return null;
        }
        return json;
    }
}
