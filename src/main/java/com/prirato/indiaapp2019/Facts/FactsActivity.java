/*
 * Reads the Facts.json asset once in onCreate into a list of FactsData, shows it through
 * FactsAdapter, and acts as that adapter's click listener. A tap passes the same list and the
 * tapped index to FactsViewActivity. Parse errors are logged, and any rows read before the failure
 * stay in the list.
 */
package com.prirato.indiaapp2019.Facts;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.RecyclerViewOnItemClickListner;
import com.prirato.indiaapp2019.Utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the facts read from the bundled Facts.json asset. A tap opens FactsViewActivity on that
 * fact, with the whole list so it can page through the others.
 */
public class FactsActivity extends AppCompatActivity implements RecyclerViewOnItemClickListner {

    private static final String TAG = "FactsActivity";

    RecyclerView factsRecyclerView;
    /**
     * This same list object is given to the adapter and later put into the intent, so the screen
     * and the pager see the same entries.
     */
    ArrayList<FactsData> factsDataList = new ArrayList<>();
    FactsData factsData;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_facts);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        factsRecyclerView = findViewById(R.id.factsRecyclerView);

        try {
            // A null from loadJSONfromAsset makes the constructor throw, leaving the list empty.
            JSONArray m_jArry = new JSONArray(loadJSONfromAsset());
            factsDataList.clear();
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                factsData = new FactsData();
                // getString throws JSONException when an entry has no "content" key. That ends the
                // loop, and the entries added so far are kept.
                factsData.setContent("" + jo_inside.getString("content"));
                factsDataList.add(factsData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "exception " + e.getMessage());
        }

        // The adapter receives this activity as its click listener, and that is how taps reach
        // onItemClick.
        factsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        factsRecyclerView.setAdapter(new FactsAdapter(this, factsDataList, this));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignore repeated taps within one second, so a double tap opens one pager.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // The time is recorded only after a tap gets through. For example, taps at 0 ms and 600 ms
        // open one pager, while a third tap at 1200 ms opens another.
        mLastClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(this, FactsViewActivity.class);
        // Each FactsData is written into the intent as a Parcelable, so the class must stay
        // Parcelable. POSITION chooses the page to start on.
        intent.putParcelableArrayListExtra("FACTSDATALIST", factsDataList);
        intent.putExtra("POSITION", position);
        startActivity(intent);
    }

    public String loadJSONfromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("Facts.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8, so the asset must be saved in that encoding for
            // non-ASCII text to show correctly.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like Back and returns to the screen this one was opened from.
        onBackPressed();
        return true;
    }
}
