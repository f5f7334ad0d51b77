/*
 * Lists holidays in a RecyclerView from the HolidaysList.json asset. onCreateView inflates the
 * shared holidays2019 layout, sets the header font, and converts the top-level JSON array into
 * Response objects, each carrying a year and its own HolidaylistItem list. Only the entry at index
 * 2, the third in the array, goes to HolidaysListViewAdapter. The parsed lists are fields that are
 * rebuilt each time the view is created. loadJSONfromAsset depends on an attached activity for
 * asset access.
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
 * Use the {@link Holidays2021#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Holidays2021 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the argument Bundle in onCreate; these stay null for instances from newInstance,
     * which attaches no Bundle.
     */
    String mParam1;
    String mParam2;
    Response response;

    public Holidays2021() {
        // Required empty public constructor
    }

    public static Holidays2021 newInstance() {
        return new Holidays2021();
    }

    /**
     * This is the list view for this fragment, looked up in the shared layout under the id
     * recyclerview2019.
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.holidays2019, container, false);
        // The font is created from the assets on every view creation and set on the three header
        // labels only.
        Typeface roboto_bold = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Roboto-Medium.ttf");
        TextView Tv_date = view.findViewById(R.id.tv_date);
        TextView Tv_Day = view.findViewById(R.id.tv_day);
        TextView Tv_special = view.findViewById(R.id.tv_special);
        recyclerview2019 = view.findViewById(R.id.recyclerview2019);
        Tv_date.setTypeface(roboto_bold);
        Tv_Day.setTypeface(roboto_bold);
        Tv_special.setTypeface(roboto_bold);

        // requireNonNull makes a missing context fail at this point instead of inside the divider;
        // onCreateView normally runs while a context is present.
        recyclerview2019.addItemDecoration(new SimpleDividerItemDecoration(Objects.requireNonNull(getContext())));

        try {
            // Parsing and adapter setup sit in one try block, so a JSONException anywhere skips
            // adapter setup and leaves the list blank.
            JSONArray jsonArray = new JSONArray(loadJSONfromAsset());
            int len = jsonArray.length();
            // Emptied before refilling because the field outlives the view; a repeated
            // onCreateView would otherwise append a second copy of every entry.
            responseList.clear();
            for (int i = 0; i < len; i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                response = new Response();
                Log.d("rrrtttggg", " " + jsonObj.getString("year"));
                // Concatenating with "" yields a String for a numeric or textual year; for
                // example, 2021 becomes "2021".
                response.setYear("" + jsonObj.get("year"));
                JSONArray hoilistArray = jsonObj.getJSONArray("holidaylist");
                // Each entry starts a new list, so rows are never added to the list already handed
                // to an earlier Response.
                holidaylistItemList = new ArrayList<>();
                for (int j = 0; j < hoilistArray.length(); j++) {
                    holidaysListItem = new HolidaylistItem();
                    JSONObject jsonObject = hoilistArray.getJSONObject(j);
                    // These keys, including "Holiday Type" with its space and capitals, must
                    // appear in every holiday object. A missing key throws JSONException and ends
                    // the parse.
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
                    // get(2) picks the third array entry. With fewer than three entries it throws
                    // IndexOutOfBoundsException, which is caught and logged below, and no adapter
                    // is set.
                    holidaysListViewAdapter = new HolidaysListViewAdapter(getActivity(), responseList.get(2).getHolidaylist());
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
     * Loads HolidaysList.json from the assets as a UTF-8 String, returning null if an IOException
     * is thrown. The buffer length is taken from available(), and the buffer is filled by one read
     * call. Asset access goes through getActivity(), so this only works while the fragment is
     * attached.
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
            Log.d("hgjdhdfiudjfnmxm",""+ex.getMessage());
            return null;
        }
        return json;
    }
}
