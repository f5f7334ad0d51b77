/*
 * Opens the inventions tile (dashboard position 9) and checks that its list holds eight entries
 * and that rows 0 and 2 show the expected title and text. The row helper reads a laid-out row's
 * title and details into a two-item list, so a whole row is compared in one assertion.
 */
package com.prirato.indiaapp2019.Inventions;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class InventionsMainActivityTest {

    @Test
    public void tileListsTheTitlesAndTextsOfInventions() {
        Activity inventions = Screens.openTile(Screens.launch(), 9);
        RecyclerView list = inventions.findViewById(R.id.recyclerView);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Zero as a number", "Brahmagupta's Brahmasphutasiddhanta (628 CE) gave "
                + "rules for arithmetic with zero as a number."), row(list, 0));
        assertEquals(Arrays.asList("Chess", "Chess grew out of chaturanga, a game played in India around "
                + "the 6th century CE."), row(list, 2));
    }

    /**
     * If the row at position is not laid out, findViewHolderForAdapterPosition returns null and
     * this line throws a NullPointerException.
     */
    private static List<String> row(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return Arrays.asList(((TextView) item.findViewById(R.id.title)).getText().toString(),
                ((TextView) item.findViewById(R.id.details)).getText().toString());
    }
}
