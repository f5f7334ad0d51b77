/*
 * Tests the Facts tile. It shows a list of ten numbered facts, and a tap opens a pager at that
 * fact with left and right tap areas. The arrow icons hide at the first and last page, and there
 * is one indicator dot per page with the current one marked. Helpers open the list, open a fact
 * from it, and reach the view of the pager's current page through the pager's adapter.
 */
package com.prirato.indiaapp2019.Facts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class FactsTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static FactsActivity openFacts() {
        // Tile 2 of the home grid is Facts.
        return (FactsActivity) Screens.openTile(Screens.launch(), 2);
    }

    /** Taps a fact in the list and opens the pager it starts. */
    private static FactsViewActivity openFact(FactsActivity facts, int position) {
        Screens.tapRow((RecyclerView) facts.findViewById(R.id.factsRecyclerView), position);
        return (FactsViewActivity) Screens.open(Screens.started(facts));
    }

    private static ViewPager pager(FactsViewActivity activity) {
        return activity.findViewById(R.id.viewPager_itemList);
    }

    private static View shownPage(FactsViewActivity activity) {
        ViewPager pager = pager(activity);
        // Asks the adapter for the fragment at the current position and takes its view. The left
        // and right tap areas live inside each page, so they are found here, not in the activity.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static String shownFact(FactsViewActivity activity) {
        return ((TextView) shownPage(activity).findViewById(R.id.txtFact)).getText().toString();
    }

    private static void assertArrows(FactsViewActivity activity, int left, int right) {
        assertEquals("left arrow", left, activity.findViewById(R.id.arrow_left).getVisibility());
        assertEquals("right arrow", right, activity.findViewById(R.id.arrow_right).getVisibility());
    }

    /** The pages whose indicator dot is marked. */
    private static List<Integer> markedDots(FactsViewActivity activity) {
        ViewGroup dots = activity.findViewById(R.id.indicators);
        List<Integer> marked = new ArrayList<>();
        for (int i = 0; i < dots.getChildCount(); i++) {
            // A dot is marked when its background came from the selected_item drawable; any other
            // background counts as unmarked.
            if (shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.selected_item) {
                marked.add(i);
            }
        }
        return marked;
    }

    @Test
    public void factsTileListsTheFactsAndATapOpensThatFact() {
        FactsActivity facts = openFacts();
        RecyclerView list = facts.findViewById(R.id.factsRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.txtFactNumber)).getText().toString());
        assertEquals("India is the seventh-largest country in the world by area.",
                ((TextView) first.findViewById(R.id.txtFact)).getText().toString());

        FactsViewActivity pager = openFact(facts, 3);

        // The pager opens at the tapped list position, 3, so list index and page index line up.
        assertEquals(3, pager(pager).getCurrentItem());
        assertEquals("Mawsynram in Meghalaya is one of the wettest places on Earth.", shownFact(pager));
        assertEquals(10, ((ViewGroup) pager.findViewById(R.id.indicators)).getChildCount());
        assertEquals(Arrays.asList(3), markedDots(pager));
        Screens.tap(shownPage(pager).findViewById(R.id.rightClick));
        // One tap on the right area moves exactly one page, and the mark moves with it from dot 3
        // to dot 4.
        assertEquals(Arrays.asList(4), markedDots(pager));
    }

    @Test
    public void pageAreasMoveOnePageAndTheArrowsHideAtTheEnds() {
        FactsActivity facts = openFacts();

        FactsViewActivity first = openFact(facts, 0);
        assertArrows(first, View.INVISIBLE, View.VISIBLE);
        Screens.tap(shownPage(first).findViewById(R.id.leftClick));
        // On page 0 the left area does nothing, and the pager stays at 0 instead of wrapping to
        // the end.
        assertEquals(0, pager(first).getCurrentItem());
        Screens.tap(shownPage(first).findViewById(R.id.rightClick));
        assertEquals(1, pager(first).getCurrentItem());
        assertEquals("India became the most populous country in the world in 2023, according to United Nations estimates.",
                shownFact(first));
        assertArrows(first, View.VISIBLE, View.VISIBLE);
        // Back on page 0 the pager asks for an interstitial; the stand-in has none loaded.
        Screens.tap(shownPage(first).findViewById(R.id.leftClick));
        assertEquals(0, pager(first).getCurrentItem());
        assertArrows(first, View.INVISIBLE, View.VISIBLE);

        FactsViewActivity last = openFact(facts, 9);
        // Fact 9 is the last of ten, so only the right arrow hides.
        assertArrows(last, View.VISIBLE, View.INVISIBLE);
        Screens.tap(shownPage(last).findViewById(R.id.rightClick));
        // A right tap on the last page leaves the pager at 9.
        assertEquals(9, pager(last).getCurrentItem());
        Screens.tap(shownPage(last).findViewById(R.id.leftClick));
        assertEquals(8, pager(last).getCurrentItem());
        assertArrows(last, View.VISIBLE, View.VISIBLE);
    }
}
