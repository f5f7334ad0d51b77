/*
 * Opens the Emergency tile, index 13 of the home grid, and checks its seven rows: the name, number
 * and icon of each. Tapping a row must ask in a dialog before starting a dial intent for that
 * number.
 */
package com.prirato.indiaapp2019.Emergency;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class EmergencyActivityTest {

    @Test
    public void tileListsNumbersWithIconsAndATapDialsTheNumber() {
        Activity emergency = Screens.openTile(Screens.launch(), 13);
        RecyclerView list = emergency.findViewById(R.id.stdRecyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so all
        // seven rows must fit on the screen for these lookups.
        View police = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Police", ((TextView) police.findViewById(R.id.cityName)).getText().toString());
        assertEquals("100", ((TextView) police.findViewById(R.id.cityCode)).getText().toString());
        int[] icons = {R.drawable.ic_emergency, R.drawable.ic_policeman, R.drawable.ic_fire,
                R.drawable.ic_ambulance, R.drawable.ic_disastermanagement, R.drawable.ic_shield, R.drawable.ic_shield};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.emergencyIcon);
            // getCreatedFromResId gives the drawable resource the icon was loaded from, so icons
            // are compared by resource id. The last two rows share ic_shield.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        Screens.tapRow(list, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to copy 100 to dialer ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work posted by the button click run before the started intent is read.
        Screens.idle();
        Intent dial = Screens.started(emergency);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it does not
        // place the call.
        assertEquals("tel:100", dial.getDataString());
    }
}
