/*
 * Tests the General Knowledge tile: its ten category rows and what each category screen shows. The
 * screens cover text lists, persons with their years and a link to a fuller list page, expandable
 * award groups, languages per state, a searchable rivers list and a pager of seven maps. Helpers
 * open the category list from the home grid, open a category by tapping its row and opening the
 * started intent, and read texts from rows by view id. Rivers filtering finishes off the main
 * thread, so filtered idles every looper before rows are read. The last test recreates the maps
 * screen to check that its page and taps survive.
 */
package com.prirato.indiaapp2019.GeneralKnowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.GeneralKnowledge.View.CategoryActivity;
import com.prirato.indiaapp2019.GeneralKnowledge.View.IndianMapsActivity;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class GeneralKnowledgeTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static CategoryActivity openCategories() {
        // Tile 3 of the home grid is General Knowledge.
        return (CategoryActivity) Screens.openTile(Screens.launch(), 3);
    }

    /** Taps a category row and opens the screen it starts. */
    private static Activity openCategory(CategoryActivity categories, int position) {
        Screens.tapRow((RecyclerView) categories.findViewById(R.id.factsRecyclerView), position);
        Intent next = Screens.started(categories);
        // A row that starts nothing fails here with a message naming its position.
        assertNotNull("category " + position + " started nothing", next);
        return Screens.open(next);
    }

    private static Activity openCategory(int position) {
        return openCategory(openCategories(), position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Going through the decor view lets one text lookup serve both activities and rows.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The texts with an id in the laid-out rows of a list. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    private static View row(RecyclerView list, int position) {
        // The holder is null for rows that are not laid out, so this is used only for rows near
        // the top of a list.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void generalKnowledgeTileListsTheTenCategories() {
        CategoryActivity categories = openCategories();

        assertEquals(Arrays.asList("Population", "Prime Ministers of India", "Presidents of India",
                "Vice-Presidents of India", "Awards", "India's Position in the World",
                "Languages by States in India", "Rivers", "Sports", "Indian Map's"),
                rows(list(categories, R.id.factsRecyclerView), R.id.txtCategoryName));
    }

    @Test
    public void categoriesZeroFiveAndEightShowTheirTextLists() {
        CategoryActivity categories = openCategories();
        // Each entry holds a position, the screen title, the row count and the first row's text.
        // The same category list is reused to open each one.
        Object[][] expected = {
                {0, "Population", 6, "India's population in the 2011 Census was 1,210,854,977 (about 121 crore)."},
                {5, "India's Position in the World", 5,
                        "India is the seventh-largest country in the world by area, at about 3.287 million square kilometres."},
                {8, "Sports", 6, "India won the Cricket World Cup in 1983 and 2011."}};
        for (Object[] category : expected) {
            Activity screen = openCategory(categories, (Integer) category[0]);
            RecyclerView contents = list(screen, R.id.gkrecyclerView);
            assertEquals(category[1], text(screen, R.id.txtgkCategoryTitle));
            assertEquals(category[2], contents.getAdapter().getItemCount());
            assertEquals(category[3], text(row(contents, 0), R.id.txtcontent));
        }
    }

    @Test
    public void personsCategoriesShowNamesAndYearsAndLinkToTheirWikipediaList() {
        CategoryActivity categories = openCategories();
        // Each entry holds a position, the title, the person count, the first name, that person's
        // years and the page the link loads into the web view.
        Object[][] expected = {
                {1, "Prime Ministers of India", 18, "Jawaharlal Nehru", "1947-1964",
                        "https://en.wikipedia.org/wiki/List_of_Prime_Ministers_of_India"},
                {2, "Presidents of India", 15, "Rajendra Prasad", "1950-1962",
                        "https://en.wikipedia.org/wiki/List_of_presidents_of_India"},
                {3, "Vice-Presidents of India", 15, "Sarvepalli Radhakrishnan", "1952-1962",
                        "https://en.wikipedia.org/wiki/List_of_Vice_Presidents_of_India"}};
        for (Object[] category : expected) {
            Activity persons = openCategory(categories, (Integer) category[0]);
            RecyclerView people = list(persons, R.id.factsRecyclerView);
            assertEquals(category[1], text(persons, R.id.txtgkCategoryTitle));
            assertEquals(category[2], people.getAdapter().getItemCount());
            assertEquals(category[3], text(row(people, 0), R.id.personName));
            assertEquals(category[4], text(row(people, 0), R.id.duration));

            // The updated-list text starts a web view screen loaded with the category's list page.
            Screens.tap(persons.findViewById(R.id.txtupdatedList));
            Activity page = Screens.open(Screens.started(persons));
            assertEquals(category[5], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void awardGroupsExpandToUpperCasedNamesHidingEmptyDescriptions() {
        Activity awards = openCategory(4);
        ExpandableListView list = awards.findViewById(R.id.expandableListView);
        // The list's children are flat rows, so while every group is collapsed each group is a
        // single header row.
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Civilian Awards", text(list.getChildAt(0), R.id.txtHeader));

        tapListRow(list, 0);
        // After group 0 expands, the row after its header is its first child, the Bharat Ratna,
        // with the name shown in upper case.
        View bharatRatna = list.getChildAt(1);
        assertEquals("BHARAT RATNA", text(bharatRatna, R.id.txtChildText));
        assertEquals("The highest civilian award of India, instituted in 1954.",
                text(bharatRatna, R.id.txtChildTextDesc));
        assertEquals(View.VISIBLE, bharatRatna.findViewById(R.id.txtChildTextDesc).getVisibility());

        // group 3, "First Bharat Ratna Recipients (1954)", sits after group 0's four awards and groups 1, 2
        assertEquals("First Bharat Ratna Recipients (1954)", text(list.getChildAt(7), R.id.txtHeader));
        tapListRow(list, 7);
        View rajaji = list.getChildAt(8);
        assertEquals("C. RAJAGOPALACHARI", text(rajaji, R.id.txtChildText));
        // A child with an empty description hides that view with GONE, so it takes no space.
        assertEquals(View.GONE, rajaji.findViewById(R.id.txtChildTextDesc).getVisibility());
    }

    private static void tapListRow(ExpandableListView list, int position) {
        // performItemClick needs the laid-out child at that flat position. Subtracting the first
        // visible position turns the flat position into an index among laid-out children, which
        // matters once the list has scrolled. Idling lets the expand take effect.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
        Screens.idle();
    }

    @Test
    public void languagesShowEachStateWithItsMainAndOtherLanguages() {
        Activity languages = openCategory(6);
        RecyclerView states = list(languages, R.id.factsRecyclerView);

        assertEquals("Languages by States in India", text(languages, R.id.txtgkCategoryTitle));
        assertEquals(13, states.getAdapter().getItemCount());
        View assam = row(states, 1);
        assertEquals("Assam", text(assam, R.id.state));
        assertEquals("Assamese", text(assam, R.id.langauge));
        // Other languages follow the "Other Languages: " prefix, joined with ", ".
        assertEquals("Other Languages: Bengali, Bodo", text(assam, R.id.other_langauge));
    }

    @Test
    public void riversShowLengthAndOriginAndTheSearchFiltersByName() {
        Activity rivers = openCategory(7);
        RecyclerView list = list(rivers, R.id.factsRecyclerView);
        assertEquals(8, list.getAdapter().getItemCount());
        View ganga = row(list, 0);
        assertEquals("Ganga", text(ganga, R.id.riverName));
        assertEquals("2525 KM's", text(ganga, R.id.riverLength));
        assertEquals("Orgin: Gangotri Glacier (Gaumukh), Uttarakhand", text(ganga, R.id.orgin));

        SearchView search = Screens.openSearch(rivers);
        // "NA" matches in any case. Krishna, Yamuna, Narmada and Mahanadi all contain "na", and
        // they keep their original order.
        search.setQuery("NA", false);
        filtered();
        assertEquals(Arrays.asList("Krishna", "Yamuna", "Narmada", "Mahanadi"), rows(list, R.id.riverName));

        search.setQuery("", false);
        filtered();
        // An empty query restores all eight items, checked on the adapter rather than on laid-out
        // rows.
        assertEquals(8, list.getAdapter().getItemCount());
    }

    /** Lets the filter's worker thread finish and its result reach the list. */
    private static void filtered() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Idling every looper, not only the main one, runs the filter's worker. The following
            // Screens.idle lets the published result reach the list.
            shadowOf(looper).idle();
        }
        Screens.idle();
    }

    @Test
    public void indianMapsPageThroughSevenTitledMapsWithArrowsAtTheEnds() {
        IndianMapsActivity maps = (IndianMapsActivity) openCategory(9);
        ViewPager pager = maps.findViewById(R.id.viewPager_itemList);
        View left = maps.findViewById(R.id.arrow_left);
        View right = maps.findViewById(R.id.arrow_right);
        // On page 0 the left arrow is invisible and the right one shows.
        assertEquals(View.INVISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());

        List<String> titles = new ArrayList<>();
        titles.add(text(page(pager), R.id.mTitle));
        // Six right taps step from page 0 to page 6. Both arrows show on pages 1 to 5, and the
        // last page is checked after the loop.
        for (int i = 1; i < 7; i++) {
            Screens.tap(page(pager).findViewById(R.id.mapRightClick));
            titles.add(text(page(pager), R.id.mTitle));
            if (i < 6) {
                assertEquals(View.VISIBLE, left.getVisibility());
                assertEquals(View.VISIBLE, right.getVisibility());
            }
        }
        assertEquals(Arrays.asList("Political Map", "Rivers Map", "Railway Map", "Road Map", "Physical Map",
                "Climatic Map", "Topographic Map"), titles);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.INVISIBLE, right.getVisibility());

        // A right tap on the last page stays on 6, and a left tap then steps back to Climatic Map
        // at 5.
        Screens.tap(page(pager).findViewById(R.id.mapRightClick));
        assertEquals(6, pager.getCurrentItem());
        Screens.tap(page(pager).findViewById(R.id.mapLeftClick));
        assertEquals("Climatic Map", text(page(pager), R.id.mTitle));
    }

    @Test
    public void aRecreatedMapsScreenKeepsItsPageAndItsTaps() {
        CategoryActivity categories = openCategories();
        Screens.tapRow(list(categories, R.id.factsRecyclerView), 9);
        // The screen is built through a controller so that recreate can destroy and rebuild it as
        // on a configuration change. Its intent is the one the row-9 tap started.
        ActivityController<IndianMapsActivity> maps =
                Robolectric.buildActivity(IndianMapsActivity.class, Screens.started(categories)).setup();
        Screens.tap(page((ViewPager) maps.get().findViewById(R.id.viewPager_itemList)).findViewById(R.id.mapRightClick));

        // After recreation the pager must still be on page 1, Rivers Map. Its right tap area must
        // still work on the new instance's views and move to page 2.
        maps.recreate();
        Screens.idle();

        ViewPager pager = maps.get().findViewById(R.id.viewPager_itemList);
        assertEquals("Rivers Map", text(page(pager), R.id.mTitle));
        Screens.tap(page(pager).findViewById(R.id.mapRightClick));
        assertEquals("Railway Map", text(page(pager), R.id.mTitle));
    }

    private static View page(ViewPager pager) {
        // Asks the adapter for the fragment at the current position and takes its view, where the
        // map's tap areas and title live.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }
}
