/*
 * Opens the holidays tile (dashboard position 5) and checks that its pager has four year tabs,
 * each with eight holidays whose first and last rows show the expected date, weekday and name. For
 * each year the test selects the page and runs pending main-looper work. It then finds the page's
 * fragment by the tag FragmentPagerAdapter gives it and reads that page's RecyclerView rows
 * through the row and text helpers.
 */
package com.prirato.indiaapp2019.HolidaysList;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tall 1200dp screen lets row 7 be laid out. findViewHolderForAdapterPosition returns null for
 * a row that is not, and row would then throw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class HolidaysMainTest {

    @Test
    public void tileShowsFourYearTabsEachWithItsHolidays() {
        FragmentActivity holidays = (FragmentActivity) Screens.openTile(Screens.launch(), 5);
        ViewPager pager = holidays.findViewById(R.id.holidaysViewPager);
        String[] years = {"2019", "2020", "2021", "2022"};
        assertEquals(4, pager.getAdapter().getCount());

        // First and last rows of each year, as in HolidaysList.json.
        String[][] rows = {
                {"26 Jan 2019", "Saturday", "Republic Day"}, {"25 Dec 2019", "Wednesday", "Christmas Day"},
                {"26 Jan 2020", "Sunday", "Republic Day"}, {"25 Dec 2020", "Friday", "Christmas Day"},
                {"26 Jan 2021", "Tuesday", "Republic Day"}, {"25 Dec 2021", "Saturday", "Christmas Day"},
                {"26 Jan 2022", "Wednesday", "Republic Day"}, {"25 Dec 2022", "Sunday", "Christmas Day"}};
        for (int year = 0; year < 4; year++) {
            assertEquals(years[year], pager.getAdapter().getPageTitle(year));
            pager.setCurrentItem(year, false);
            // Runs the work the page switch posted to the main looper, so the page's fragment and
            // list are in place before they are looked up.
            Screens.idle();
            View page = holidays.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.holidaysViewPager + ":" + year).getView();
            RecyclerView list = page.findViewById(R.id.recyclerview2019);
            assertEquals(8, list.getAdapter().getItemCount());
            // Each year owns two entries of rows. Year 1, for example, reads rows[2] for position
            // 0 and rows[3] for position 7, the last of its eight rows.
            assertEquals(Arrays.asList(rows[2 * year]), row(list, 0));
            assertEquals(Arrays.asList(rows[2 * year + 1]), row(list, 7));
        }
    }

    private static List<String> row(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return Arrays.asList(text(item, R.id.txtDate), text(item, R.id.txtDay), text(item, R.id.txtSpecial));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
