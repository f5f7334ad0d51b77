/*
 * Builds the dashboard's main menu as a two-column grid of fourteen tiles and turns taps into
 * navigation. onCreateView inflates the layout, fills the list from getMenuItems and hands it to a
 * GridRecyclerViewAdapter with this fragment as the click listener. The adapter reports each tap
 * with its position. onItemClick drops taps that come within a second of the last accepted one and
 * passes the rest to navigateTo, whose switch maps positions to screens. The order in getMenuItems
 * and the case numbers of that switch must stay in step, because only the position links a tile to
 * its target.
 */
package com.prirato.indiaapp2019.DashboardMain.GridMenu;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.DashboardMain.CustomEvent;
import com.prirato.indiaapp2019.Emergency.EmergencyActivity;
import com.prirato.indiaapp2019.Facts.FactsActivity;
import com.prirato.indiaapp2019.GeneralKnowledge.View.CategoryActivity;
import com.prirato.indiaapp2019.HolidaysList.HolidaysMain;
import com.prirato.indiaapp2019.Inventions.InventionsMainActivity;
import com.prirato.indiaapp2019.NationalIdentity.NationalIdentityActivity;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.RTO.RTOMainActivity;
import com.prirato.indiaapp2019.STD.STDActivity;
import com.prirato.indiaapp2019.StatesAndDistricts.DistrictsActivity;
import com.prirato.indiaapp2019.StatesAndDistricts.StatesActivity;
import com.prirato.indiaapp2019.Utils.RecyclerViewOnItemClickListner;
import com.prirato.indiaapp2019.WebView.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GridMenuFragment extends Fragment implements RecyclerViewOnItemClickListner {
    private static final String TAG = "GridMenuFragment";
    List<GridMenu> gridMenuList;
    RecyclerView gridRecyclerView;

    /**
     * Time of the last accepted tap, read from SystemClock.elapsedRealtime; starting at 0 lets the
     * first tap through.
     */
    private long mLastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.grid_main, container, false);
        gridMenuList = getMenuItems();
        gridRecyclerView = view.findViewById(R.id.recyclerview_id);
        // The grid's size does not depend on its contents, since the fourteen tiles are fixed for
        // the life of the view.
        gridRecyclerView.setHasFixedSize(true);
        GridRecyclerViewAdapter gridRecyclerViewAdapter = new GridRecyclerViewAdapter(getContext(),gridMenuList,this);
        // Two columns, so the fourteen tiles fill seven rows in the order they were added.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        gridRecyclerView.setAdapter(gridRecyclerViewAdapter);
        return view;
    }

    /**
     * Builds the tiles in display order. The index of each add is the position navigateTo switches
     * on; for example, index 4 is the tours tile and index 11 is the pin codes tile, so reordering
     * here also means renumbering the cases there.
     */
    private List<GridMenu> getMenuItems(){
        List<GridMenu> gridMenuList = new ArrayList<>();
        gridMenuList.add(new GridMenu(getString(R.string.about_india),R.drawable.about_india));
        gridMenuList.add(new GridMenu(getString(R.string.wikipedia),R.drawable.wiki));
        gridMenuList.add(new GridMenu(getString(R.string.facts),R.drawable.facts1));
        gridMenuList.add(new GridMenu(getString(R.string.general_knowledge),R.drawable.generalknowlwdge));
        gridMenuList.add(new GridMenu(getString(R.string.tours_attractions),R.drawable.tour3));
        gridMenuList.add(new GridMenu(getString(R.string.holidays_list),R.drawable.holiday1));
        gridMenuList.add(new GridMenu(getString(R.string.state_uts),R.drawable.state1));
        gridMenuList.add(new GridMenu(getString(R.string.districts_list),R.drawable.districts));
        gridMenuList.add(new GridMenu(getString(R.string.national_identity),R.drawable.identity));
        gridMenuList.add(new GridMenu(getString(R.string.inventions),R.drawable.inventions1));
        gridMenuList.add(new GridMenu(getString(R.string.std_codes),R.drawable.std1));
        gridMenuList.add(new GridMenu(getString(R.string.pin_codes),R.drawable.pincode));
        gridMenuList.add(new GridMenu(getString(R.string.vehicle_rto),R.drawable.vehicle_rto));
        gridMenuList.add(new GridMenu(getString(R.string.emergency), R.drawable.emergency));
        return gridMenuList;
    }

    @Override
    public void onItemClick(View view, int position) {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot break the one-second
        // window. For example, after an accepted tap at 5000 ms, a tap at 5600 ms gives 600 < 1000
        // and is ignored, while one at 6100 ms gives 1100 and goes through.
        if (android.os.SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }

        // Only accepted taps restart the window, so a burst of fast taps opens one screen rather
        // than pushing the window forward.
        mLastClickTime = android.os.SystemClock.elapsedRealtime();

        navigateTo(position);
    }

    private void navigateTo(int position) {
        // An intent is built for every target before the switch, each using getActivity() as its
        // source, but only the one for the tapped position is started.
        final Intent webView_activity = new Intent(getActivity(),WebViewActivity.class);
        final Intent facts_activity = new Intent(getActivity(), FactsActivity.class);
        final Intent general_knowledge_activity = new Intent(getActivity(), CategoryActivity.class);
        final Intent holidays_activity = new Intent(getActivity(), HolidaysMain.class);
        final Intent state_activity = new Intent(getActivity(), StatesActivity.class);
        final Intent districts_activity = new Intent(getActivity(), DistrictsActivity.class);
        final Intent national_identity = new Intent(getActivity(), NationalIdentityActivity.class);
        final Intent invention = new Intent(getActivity(), InventionsMainActivity.class);
        final Intent std = new Intent(getActivity(), STDActivity.class);
        final Intent rto = new Intent(getActivity(), RTOMainActivity.class);
        final Intent emergency = new Intent(getActivity(), EmergencyActivity.class);
        // Positions outside 0 to 13 match no case and do nothing; this includes
        // RecyclerView.NO_POSITION (-1), which the adapter can report.
        switch (position){
            case 0:
                // Positions 0, 1 and 11 share the one WebViewActivity intent and differ only in
                // its URL and TITLE extras. Position 0 loads a page bundled in the app's assets,
                // while 1 and 11 load remote pages.
                webView_activity.putExtra("URL","file:///android_asset/aboutindia.html");
                webView_activity.putExtra("TITLE",getResources().getString(R.string.about_india));
                startActivity(webView_activity);
                break;
            case 1:
                webView_activity.putExtra("URL","https://en.wikipedia.org/wiki/India");
                webView_activity.putExtra("TITLE",getResources().getString(R.string.wikipedia));
                startActivity(webView_activity);
                break;
            case 2:
                startActivity(facts_activity);
                break;
            case 3:
                startActivity(general_knowledge_activity);
                break;
            case 4:
                // The tours tile starts no activity. It posts a CustomEvent with the
                // second-fragment flag set on the default EventBus, leaving the change of screen
                // to whichever subscriber receives it.
                CustomEvent customEvent = new CustomEvent();
                customEvent.setSetSecondFragment(true);
                EventBus.getDefault().post(customEvent);
                break;
            case 5:
                startActivity(holidays_activity);
                break;
            case 6:
                startActivity(state_activity);
                break;
            case 7:
                startActivity(districts_activity);
                break;
            case 8:
                startActivity(national_identity);
                break;
            case 9:
                startActivity(invention);
                break;
            case 10:
                startActivity(std);
                break;
            case 11:
                webView_activity.putExtra("URL","https://www.indiapost.gov.in/VAS/Pages/findpincode.aspx");
                webView_activity.putExtra("TITLE",getResources().getString(R.string.pin_codes));
                startActivity(webView_activity);
                break;
            case 12:
                startActivity(rto);
                break;
            case 13:
                startActivity(emergency);
                break;
        }
    }
}
