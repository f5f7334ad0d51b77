/*
 * Robolectric tests for the tourist-places screen that a state label opens. Its two helpers are
 * package-visible so PlaceDetailViewTest can reuse them. openPlaces drives the dashboard to the
 * places activity, and shows waits for Glide to put a given drawable into an ImageView. The Kerala
 * test checks the title, each card's name, each image resource's entry name and the image each
 * card displays.
 */
package com.prirato.indiaapp2019.StatesList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.DashboardMain.DashboardActivity;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class TouristPlacesStaggeredViewActivityTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Taps a state's label on the dashboard's map page and opens the places screen it starts. */
    static TouristPlacesStaggeredViewActivity openPlaces(int label) {
        DashboardActivity dashboard = Screens.launch();
        Screens.tap(dashboard.findViewById(label));
        return (TouristPlacesStaggeredViewActivity) Screens.open(Screens.started(dashboard));
    }

    /** Glide loads on its own threads: waits until the image shows that drawable's bitmap. */
    static boolean shows(ImageView image, int drawable) throws InterruptedException {
        Resources resources = image.getResources();
        // Makes up to 100 tries with a 20 ms sleep each, about two seconds of sleeping plus idle
        // time, before giving up with false. Each try compares pixels with Bitmap.sameAs against a
        // fresh decode of the resource, since the bitmap Glide shows is a different object.
        for (int i = 0; i < 100; i++) {
            Drawable shown = image.getDrawable();
            if (shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap()
                    .sameAs(BitmapFactory.decodeResource(resources, drawable))) {
                return true;
            }
            Thread.sleep(20);
            Screens.idle();
        }
        return false;
    }

    @Test
    public void keralaShowsItsPlacesWithTheirPinnedImages() throws Exception {
        TouristPlacesStaggeredViewActivity places = openPlaces(R.id.mapKerala);

        assertEquals("Kerala", places.getSupportActionBar().getTitle());
        RecyclerView cards = places.findViewById(R.id.recyclerView);
        String[] names = {"Padmanabhaswamy Temple", "Munnar", "Periyar National Park"};
        // Matching counts make the loop below cover every card.
        assertEquals(names.length, cards.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            // findViewHolderForAdapterPosition returns null for a card that is not laid out, so
            // all three cards must fit on this screen.
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) card.findViewById(R.id.player_name2)).getText().toString());
            int id = PlacesImages.kerala[i];
            // Each place image must be named place_ followed by its own resource id in lowercase
            // hex without leading zeros, as Integer.toHexString writes it.
            assertEquals("place_" + Integer.toHexString(id), places.getResources().getResourceEntryName(id));
            assertTrue(names[i] + " image", shows((ImageView) card.findViewById(R.id.player_image2), id));
        }
    }
}
