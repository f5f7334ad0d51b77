/*
 * Opens the national identity tile (position 8) and checks that its list has eleven symbols and
 * that the first row shows a title and a name. It then taps row 1 and reads the title, subtitle
 * and text of the dialog that opens. The dialog's views are searched from the dialog window's
 * decor view, since they are not in the activity's own view tree.
 */
package com.prirato.indiaapp2019.NationalIdentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class NationalIdentityActivityTest {

    /**
     * Glide.tearDown drops Glide's process-wide instance after each test, so the next test does
     * not inherit one made during an earlier test.
     */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void tileListsElevenSymbolsAndATapOpensItsDetail() {
        Activity identity = Screens.openTile(Screens.launch(), 8);
        RecyclerView list = identity.findViewById(R.id.recyclerView);
        assertEquals(11, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("National Flag", text(first, R.id.elementTitle));
        assertEquals("Tiranga", text(first, R.id.elementName));

        Screens.tapRow(list, 1);
        // getLatestDialog returns the most recently shown dialog, which the tap on row 1 must have
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View detail = dialog.getWindow().getDecorView();
        assertEquals("National Animal", text(detail, R.id.txtTitle));
        assertEquals("Bengal Tiger", text(detail, R.id.txtSubTitle));
        assertEquals("The Bengal tiger (Panthera tigris tigris) was made the national animal in 1973, "
                + "the year Project Tiger began.", text(detail, R.id.txtContent));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
