/*
 * Robolectric tests for the states screen reached from dashboard tile 6. One checks the two
 * counters and the state and union-territory lists, and the other taps a state row, reads the
 * identity dialog it shows and closes it. Each test launches a fresh dashboard through Screens.
 * The text and names helpers read TextViews by id from an activity, a dialog or each list row.
 */
package com.prirato.indiaapp2019.StatesAndDistricts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class StatesActivityTest {

    @Test
    public void tileSplitsStatesAndUnionTerritoriesByType() {
        Activity states = Screens.openTile(Screens.launch(), 6);

        assertEquals("28 States", text(states, R.id.txtStates));
        assertEquals("9 Union Territories", text(states, R.id.txtUTs));
        List<String> stateNames = names(states.findViewById(R.id.statesRecyclerView));
        assertEquals(28, stateNames.size());
        assertEquals("Andhra Pradesh", stateNames.get(0));
        assertEquals("West Bengal", stateNames.get(27));
        assertEquals(Arrays.asList("Andaman and Nicobar Islands", "Chandigarh", "Dadra and Nagar Haveli",
                "Daman and Diu", "Delhi", "Jammu and Kashmir", "Ladakh", "Lakshadweep", "Puducherry"),
                names(states.findViewById(R.id.utsRecyclerView)));
    }

    @Test
    public void tapShowsIdentitiesWithDashesForEmptyOnesAndCloseDismisses() {
        Activity states = Screens.openTile(Screens.launch(), 6);

        // Row 3 is the fourth state in the list, which the dialog below must name as Bihar.
        Screens.tapRow(states.findViewById(R.id.statesRecyclerView), 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Bihar", text(dialog, R.id.txtStateName));
        assertEquals("Patna", text(dialog, R.id.txtCapital));
        assertEquals("Hindi", text(dialog, R.id.txtLangaugePrimary));
        assertEquals("Peepal", text(dialog, R.id.txtTree));
        // An identity with no value shows as five dashes rather than blank text.
        assertEquals("-----", text(dialog, R.id.txtFlower));
        assertEquals("House sparrow", text(dialog, R.id.txtBird));
        assertEquals("Gaur", text(dialog, R.id.txtAnimal));

        Screens.tap(dialog.findViewById(R.id.closePopup));
        assertFalse(dialog.isShowing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Dialog and Activity share no type that declares findViewById, so this second overload is
     * needed. A missing id or a view that is not a TextView fails with an exception rather than an
     * assertion.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Walks the attached child rows in screen order and reads the stateName text of each one.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.stateName)).getText().toString());
        }
        return names;
    }
}
