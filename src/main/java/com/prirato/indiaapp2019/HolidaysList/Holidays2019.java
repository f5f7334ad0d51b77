/*
 * Shows a holiday list in a RecyclerView, built from the bundled HolidaysList.json asset.
 * onCreateView inflates the shared layout and styles its header labels. It then calls
 * loadJSONfromAsset and turns the top-level JSON array into Response objects, each holding a year
 * and a list of HolidaylistItem rows. Only the entry at index 0 reaches HolidaysListViewAdapter.
 * The parse fields are instance state that is rebuilt every time the view is created.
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
 * Use the {@link Holidays2019#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Holidays2019 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "Holidays2019";
    Response response;


    public Holidays2019() {
        // Required empty public constructor
    }

    /**
     * No argument Bundle is attached here, so for fragments made this way getArguments() returns
     * null and onCreate skips its branch.
     */
    public static Holidays2019 newInstance() {
        return new Holidays2019();
    }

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
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.holidays2019, container, false);
        // The font file is loaded from the assets each time the view is built, and it is applied
        // only to the three column header labels.
        Typeface roboto_bold = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Roboto-Medium.ttf");
        TextView Tv_date = view.findViewById(R.id.tv_date);
        TextView Tv_Day = view.findViewById(R.id.tv_day);
        TextView Tv_special = view.findViewById(R.id.tv_special);
        recyclerview2019 = view.findViewById(R.id.recyclerview2019);
        Tv_date.setTypeface(roboto_bold);
        Tv_Day.setTypeface(roboto_bold);
        Tv_special.setTypeface(roboto_bold);

        // requireNonNull throws rather than passing null when there is no context; onCreateView
        // runs while the fragment is attached, so a context is expected.
        recyclerview2019.addItemDecoration(new SimpleDividerItemDecoration(Objects.requireNonNull(getContext())));

        try {
            // Parsing and adapter setup share one try block. Any JSONException, for example a
            // missing key, jumps straight to the outer catch, and the list is left without an
            // adapter.
            JSONArray jsonArray = new JSONArray(loadJSONfromAsset());
            int len = jsonArray.length();
            // The list is a field that outlives the view, so it is emptied first; otherwise a
            // second onCreateView would append a duplicate copy of every entry.
            responseList.clear();
            for (int i = 0; i < len; i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                response = new Response();
                Log.d(TAG, " " + jsonObj.getString("year"));
                Log.d(TAG, ""+jsonObj.getString("year"));
                // Concatenating with "" turns the year into a String whether the JSON holds it as
                // a number or as text; for example, 2019 becomes "2019".
                response.setYear("" + jsonObj.get("year"));
                JSONArray hoilistArray = jsonObj.getJSONArray("holidaylist");
                // A new list is started for each entry, so rows from this entry are never added to
                // the list already handed to the previous Response.
                holidaylistItemList = new ArrayList<>();
                for (int j = 0; j < hoilistArray.length(); j++) {
                    holidaysListItem = new HolidaylistItem();
                    JSONObject jsonObject = hoilistArray.getJSONObject(j);
                    // The keys must match the asset exactly, including "Holiday Type" with its
                    // space and capitals. getString throws JSONException for a missing key, which
                    // abandons the whole parse.
                    holidaysListItem.setDay("" + jsonObject.getString("day"));
                    holidaysListItem.setDate("" + jsonObject.getString("date"));
                    holidaysListItem.setSpecial("" + jsonObject.getString("special"));
                    holidaysListItem.setHolidayType("" + jsonObject.getString("Holiday Type"));
                    holidaylistItemList.add(holidaysListItem);

                }
                Log.d(TAG, ""+holidaylistItemList.size());
                response.setHolidaylist(holidaylistItemList);
                responseList.add(response);
            }
            if (responseList != null && recyclerview2019 != null) {
                try {
                    // get(0) picks the first entry of the asset array. If the array is empty it
                    // throws IndexOutOfBoundsException, which the catch below logs, and the list
                    // gets no adapter.
                    holidaysListViewAdapter = new HolidaysListViewAdapter(getActivity(), responseList.get(0).getHolidaylist());
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recyclerview2019.setLayoutManager(layoutManager);
                    recyclerview2019.setAdapter(holidaysListViewAdapter);
                } catch (Exception e) {
                    Log.d(TAG, ""+e);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "exception " + e.getMessage());
        }
        return view;
    }

    /**
     * Reads the whole HolidaysList.json asset into a UTF-8 String, or returns null if opening or
     * reading throws IOException. The buffer is sized from available() and filled by a single read
     * call. The method goes through getActivity(), so it must run while the fragment is attached.
     */
    public String loadJSONfromAsset() {
        String json = null;

        try {

            InputStream is = getActivity().getAssets().open("HolidaysList.json");

            int size = is.available();
            Log.d(TAG,""+size);

            byte[] buffer = new byte[size];
            Log.d(TAG,""+buffer);
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            Log.d(TAG,""+ex.getMessage());
            return null;
        }
        return json;
    }
}
