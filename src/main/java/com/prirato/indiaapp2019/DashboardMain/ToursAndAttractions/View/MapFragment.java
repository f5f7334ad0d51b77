/*
 * Shows a map image of India with forty clickable text views laid over its regions, and opens
 * TouristPlacesStaggeredViewActivity with an int extra named images that identifies the tapped
 * region. onCreateView inflates the layout, loads the image with Glide, makes this fragment the
 * click listener of every region view and loads a banner ad. onClick maps the view id to one of
 * thirty-six codes and drops taps that come less than a second after the last accepted one. The ad
 * view lives in a field so the pause, resume and destroy callbacks can drive it in step with the
 * fragment.
 */
package com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.View;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.StatesList.TouristPlacesStaggeredViewActivity;

import java.util.Objects;

public class MapFragment extends Fragment implements View.OnClickListener{

    /**
     * One view per tappable region; views whose names end in 1 and 2 are separate areas of the
     * same region and send the same code.
     */
    TextView mapPondi,mapLaksdheep,mapOrissa,mapWestbengal,mapAndhaman,mapTamilnadu,mapKerala,mapGoa,mapDadra2,mapMaharastra1,
            mapGujarath1,mapGujarath2,mapDaman,mapJammuKashmir,mapHimachal,mapRajasthan,mapPunjab,mapHaryana,mapDelhi,mapUttarakhand,
            mapUttaraPradesh,mapMadyapradesh,mapMaharastra2,mapKarnataka,mapAndra,mapTelugana,mapChatishgar,mapJarkhand,mapBihar,mapSikkim,
            mapArunachal,mapAssam1,mapAssam2,mapMegalaya,mapTiripura,mapMizrom1,mapNagaland,mapManipur,mapMizrom2,mapLadahk;
    /**
     * Uptime in milliseconds of the last accepted tap; starting at 0 lets the first tap through,
     * since a device that has been up for more than a second is already past the window.
     */
    private long mLastClickTime = 0;
    private AdView toursMapadView;
    private static final String TAG = "MapFragment";
    /**
     * Region codes sent as the images extra, numbered 0 to 35 in alphabetical order of the names;
     * each one is used by at least one case in onClick, so changing a value changes what the
     * opened activity receives for that region.
     */
    final int  andhaman=0,andhra=1,arunachal=2,assam=3,bihar=4,chattisgar=5,dadra=6,
            daman=7,delhi=8,goa=9,gujarath=10,haryana=11,himachal=12,jammu=13,jharkhand=14,karnataka=15,
            kerala=16,ladahk=17,laksdheep=18,madhya=19,maharastra=20,manipur=21,megalaya=22,mizrom=23,
            nagaland=24,orisa=25,pondi=26,punjab=27,rajasthan=28,sikkim=29,tamilnadu=30,telugana=31,
            tiripura=32,uttrapradesh=33,uttrkhand=34,westbengal=35;

    /**
     * Android re-creates fragments through this public no-argument constructor, so it must stay
     * even when instances come from newInstance.
     */
    public MapFragment(){

    }
    /**
     * Stores the position under the key position in the arguments bundle, which the framework
     * keeps and restores when it re-creates the fragment.
     */
    public static MapFragment newInstance(int position){
        MapFragment mapFragment=new MapFragment();
        Bundle args=new Bundle();
        args.putInt("position",position);
        mapFragment.setArguments(args);
        return mapFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        View view =inflater.inflate(R.layout.map_fragment,container,false);
        ImageView mImageView=view.findViewById(R.id.mImageView);
        // requireNonNull throws if the fragment is not attached to an activity; Glide loads the
        // drawable asynchronously and ties the request to that activity's lifecycle.
        Glide.with(Objects.requireNonNull(getActivity()))
                .load(R.drawable.map)
                .into(mImageView);

        // Each id must exist in map_fragment, because every view found here is used right below
        // and a missing one would throw a NullPointerException at setOnClickListener.
        mapPondi=view.findViewById(R.id.mapPondi);
        mapLaksdheep=view.findViewById(R.id.mapLaksdheep);
        mapOrissa=view.findViewById(R.id.mapOrissa);
        mapWestbengal=view.findViewById(R.id.mapWestbengal);
        mapAndhaman=view.findViewById(R.id.mapAndhaman);
        mapTamilnadu=view.findViewById(R.id.mapTamilnadu);
        mapKerala=view.findViewById(R.id.mapKerala);
        mapGoa=view.findViewById(R.id.mapGoa);
        mapDadra2=view.findViewById(R.id.mapDadra2);
        mapMaharastra1=view.findViewById(R.id.mapMaharastra1);
        mapGujarath1=view.findViewById(R.id.mapGujarath1);
        mapGujarath2=view.findViewById(R.id.mapGujarath2);
        mapDaman=view.findViewById(R.id.mapDaman);
        mapJammuKashmir=view.findViewById(R.id.mapJammuKashmir);
        mapHimachal=view.findViewById(R.id.mapHimachal);
        mapRajasthan=view.findViewById(R.id.mapRajasthan);
        mapPunjab=view.findViewById(R.id.mapPunjab);
        mapHaryana=view.findViewById(R.id.mapHaryana);
        mapDelhi=view.findViewById(R.id.mapDelhi);
        mapUttarakhand=view.findViewById(R.id.mapUttarakhand);
        mapUttaraPradesh=view.findViewById(R.id.mapUttaraPradesh);
        mapMadyapradesh=view.findViewById(R.id.mapMadyapradesh);
        mapMaharastra2=view.findViewById(R.id.mapMaharastra2);
        mapKarnataka=view.findViewById(R.id.mapKarnataka);
        mapAndra=view.findViewById(R.id.mapAndra);
        mapTelugana=view.findViewById(R.id.mapTelugana);
        mapChatishgar=view.findViewById(R.id.mapChatishgar);
        mapJarkhand=view.findViewById(R.id.mapJarkhand);
        mapBihar=view.findViewById(R.id.mapBihar);
        mapSikkim=view.findViewById(R.id.mapSikkim);
        mapArunachal=view.findViewById(R.id.mapArunachal);
        mapAssam1=view.findViewById(R.id.mapAssam1);
        mapAssam2=view.findViewById(R.id.mapAssam2);
        mapMegalaya=view.findViewById(R.id.mapMegalaya);
        mapTiripura=view.findViewById(R.id.mapTiripura);
        mapMizrom1=view.findViewById(R.id.mapMizrom1);
        mapNagaland=view.findViewById(R.id.mapNagaland);
        mapManipur=view.findViewById(R.id.mapManipur);
        mapMizrom2=view.findViewById(R.id.mapMizrom2);
        mapLadahk=view.findViewById(R.id.mapLadahk);



        // All forty views share this fragment as their listener, so onClick tells them apart only
        // by view id.
        mapPondi.setOnClickListener(this);
        mapLaksdheep.setOnClickListener(this);
        mapLadahk.setOnClickListener(this);
        mapOrissa.setOnClickListener(this);
        mapWestbengal.setOnClickListener(this);
        mapAndhaman.setOnClickListener(this);
        mapTamilnadu.setOnClickListener(this);
        mapKerala.setOnClickListener(this);
        mapGoa.setOnClickListener(this);
        mapDadra2.setOnClickListener(this);
        mapMaharastra1.setOnClickListener(this);
        mapGujarath1.setOnClickListener(this);
        mapGujarath2.setOnClickListener(this);
        mapDaman.setOnClickListener(this);
        mapJammuKashmir.setOnClickListener(this);
        mapHimachal.setOnClickListener(this);
        mapRajasthan.setOnClickListener(this);
        mapPunjab.setOnClickListener(this);
        mapHaryana.setOnClickListener(this);
        mapDelhi.setOnClickListener(this);
        mapUttarakhand.setOnClickListener(this);
        mapUttaraPradesh.setOnClickListener(this);
        mapMadyapradesh.setOnClickListener(this);
        mapMaharastra2.setOnClickListener(this);
        mapKarnataka.setOnClickListener(this);
        mapAndra.setOnClickListener(this);
        mapTelugana.setOnClickListener(this);
        mapChatishgar.setOnClickListener(this);
        mapJarkhand.setOnClickListener(this);
        mapBihar.setOnClickListener(this);
        mapSikkim.setOnClickListener(this);
        mapArunachal.setOnClickListener(this);
        mapAssam1.setOnClickListener(this);
        mapAssam2.setOnClickListener(this);
        mapMegalaya.setOnClickListener(this);
        mapTiripura.setOnClickListener(this);
        mapMizrom1.setOnClickListener(this);
        mapNagaland.setOnClickListener(this);
        mapManipur.setOnClickListener(this);
        mapMizrom2.setOnClickListener(this);


        // Google Ads Adaption
        MobileAds.initialize(getContext(),
                new OnInitializationCompleteListener() {
                    // The callback does nothing, so the ad request further down is sent without
                    // waiting for initialization to finish.
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // The ad view is held in a field so the lifecycle methods below can pause, resume and
        // destroy it with the fragment; the one of an earlier view is destroyed here.
        if (toursMapadView != null) {
            toursMapadView.destroy();
        }
        // Looked up again on each view creation so the field refers to the ad view of the current
        // layout.
        toursMapadView = view.findViewById(R.id.toursMapadView);
        // A request built with default settings, with no targeting or extras added.
        AdRequest adRequest = new AdRequest.Builder().build();
        toursMapadView.loadAd(adRequest);

        return view;
    }

    @Override
    public void onClick(View view) {
             Log.d(TAG, "");
             // The target activity is the same for every region; only the images extra differs,
             // and a tap dropped by the check below simply discards this intent.
             Intent intent = new Intent(getContext(), TouristPlacesStaggeredViewActivity.class);
            // elapsedRealtime counts from boot and does not jump when the wall clock changes; with
            // taps at 5000 and 5600 ms the second is dropped because 600 < 1000.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
        // Only accepted taps reset the window, so with taps at 5000, 5600 and 5900 ms the 5900 tap
        // is measured against 5000 and is still dropped (900 < 1000), while a tap at 6100 passes
        // (1100 >= 1000).
        mLastClickTime = SystemClock.elapsedRealtime();
        // An id that matches no case starts nothing; every view given this listener in
        // onCreateView has a case here.
        switch (view.getId()) {

            case R.id.mapPondi:

                // For example, tapping mapPondi sends images = 26.
                intent.putExtra("images",pondi);
                startActivity(intent);
                break;
            case R.id.mapLaksdheep:

                intent.putExtra("images",laksdheep);
                startActivity(intent);
                break;
            case R.id.mapLadahk:

                intent.putExtra("images",ladahk);
                startActivity(intent);
                break;
            case R.id.mapOrissa:

                intent.putExtra("images",orisa);
                startActivity(intent);
                break;
            case R.id.mapWestbengal:

                intent.putExtra("images",westbengal);
                startActivity(intent);
                break;
            case R.id.mapAndhaman:

                intent.putExtra("images",andhaman);
                startActivity(intent);
                break;
            case R.id.mapTamilnadu:

                intent.putExtra("images",tamilnadu);
                startActivity(intent);
                break;

            case R.id.mapKerala:

                intent.putExtra("images",kerala);
                startActivity(intent);
                break;
            case R.id.mapGoa:

                intent.putExtra("images",goa);
                startActivity(intent);
                break;
            case R.id.mapDadra2:

                intent.putExtra("images",dadra);
                startActivity(intent);
                break;
            case R.id.mapMaharastra1:

                intent.putExtra("images",maharastra);
                startActivity(intent);
                break;
            case R.id.mapGujarath1:

                intent.putExtra("images",gujarath);
                startActivity(intent);
                break;
            // Both Gujarath views send 10, so either area opens the same list.
            case R.id.mapGujarath2:

                intent.putExtra("images",gujarath);
                startActivity(intent);
                break;
            case R.id.mapDaman:

                intent.putExtra("images",daman);
                startActivity(intent);
                break;
            case R.id.mapJammuKashmir:

                intent.putExtra("images",jammu);
                startActivity(intent);
                break;
            case R.id.mapHimachal:

                intent.putExtra("images",himachal);
                startActivity(intent);
                break;
            case R.id.mapRajasthan:

                intent.putExtra("images",rajasthan);
                startActivity(intent);
                break;
            case R.id.mapPunjab:

                intent.putExtra("images",punjab);
                startActivity(intent);
                break;
            case R.id.mapHaryana:

                intent.putExtra("images",haryana);
                startActivity(intent);
                break;
            case R.id.mapDelhi:

                intent.putExtra("images",delhi);
                startActivity(intent);
                break;
            case R.id.mapUttarakhand:

                intent.putExtra("images",uttrkhand);
                startActivity(intent);
                break;
            case R.id.mapUttaraPradesh:

                intent.putExtra("images",uttrapradesh);
                startActivity(intent);
                break;
            case R.id.mapMadyapradesh:

                intent.putExtra("images",madhya);
                startActivity(intent);
                break;
            // Second Maharastra area, sending the same 20 as mapMaharastra1.
            case R.id.mapMaharastra2:

                intent.putExtra("images",maharastra);
                startActivity(intent);
                break;
            case R.id.mapKarnataka:

                intent.putExtra("images",karnataka);
                startActivity(intent);
                break;
            case R.id.mapAndra:

                intent.putExtra("images",andhra);
                startActivity(intent);
                break;
            case R.id.mapTelugana:

                intent.putExtra("images",telugana);
                startActivity(intent);
                break;
            case R.id.mapChatishgar:

                intent.putExtra("images",chattisgar);
                startActivity(intent);
                break;
            case R.id.mapJarkhand:

                intent.putExtra("images",jharkhand);
                startActivity(intent);
                break;
            case R.id.mapBihar:

                intent.putExtra("images",bihar);
                startActivity(intent);
                break;
            case R.id.mapSikkim:

                intent.putExtra("images",sikkim);
                startActivity(intent);
                break;
            case R.id.mapArunachal:

                intent.putExtra("images",arunachal);
                startActivity(intent);
                break;
            case R.id.mapAssam1:

                intent.putExtra("images",assam);
                startActivity(intent);
                break;
            // Both Assam views send 3.
            case R.id.mapAssam2:

                intent.putExtra("images",assam);
                startActivity(intent);
                break;
            case R.id.mapMegalaya:

                intent.putExtra("images",megalaya);
                startActivity(intent);
                break;
            case R.id.mapTiripura:

                intent.putExtra("images",tiripura);
                startActivity(intent);
                break;
            case R.id.mapMizrom1:

                intent.putExtra("images",mizrom);
                startActivity(intent);
                break;
            case R.id.mapNagaland:

                intent.putExtra("images",nagaland);
                startActivity(intent);
                break;
            case R.id.mapManipur:

                intent.putExtra("images",manipur);
                startActivity(intent);
                break;
            // Sends the same 23 as mapMizrom1.
            case R.id.mapMizrom2:

                intent.putExtra("images",mizrom);
                startActivity(intent);
                break;
        }


    }

    @Override
    public void onPause() {
        // The field is null until onCreateView first runs, hence this check and the ones in
        // onResume and onDestroy.
        if (toursMapadView != null) {
            toursMapadView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad resumes only after super.onResume, the reverse of onPause, which pauses it before
        // calling super.
        if (toursMapadView != null) {
            toursMapadView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // No onDestroyView override touches the field, so the ad view of the last layout lives
        // until this call releases it.
        if (toursMapadView != null) {
            toursMapadView.destroy();
        }
        super.onDestroy();
    }
}
