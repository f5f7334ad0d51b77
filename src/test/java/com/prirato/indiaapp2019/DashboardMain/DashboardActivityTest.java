/*
 * Launches the dashboard on a tall screen and reads the title of each laid-out row of its home
 * grid. The test then checks that the fourteen tiles appear with exactly these titles, in this
 * order.
 */
package com.prirato.indiaapp2019.DashboardMain;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class DashboardActivityTest {

    @Test
    public void launcherShowsTheFourteenHomeTilesInOrder() {
        DashboardActivity activity = Screens.launch();

        RecyclerView grid = activity.findViewById(R.id.recyclerview_id);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.player_name)).getText().toString());
        }
        assertEquals(Arrays.asList("About India", "Wikipedia", "Facts", "General Knowledge",
                "Tours & Attractions", "Holidays List", "States & UTs", "Districts", "National Identity",
                "Inventions", "STD Codes", "Pin Codes", "Vehicle RTO", "Emergency"), titles);
    }
}
