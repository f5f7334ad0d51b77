/*
 * Binds a list of state records to RecyclerView rows showing name, capital and a picture, and
 * opens a details dialog when a row is tapped. onCreateViewHolder inflates a row whose holder
 * finds its views and sets a font, and onBindViewHolder fills the row and attaches a click
 * listener that builds the dialog from the same record. Pictures come from one of two fixed
 * drawable arrays, picked by list size and indexed by position, so the list order must match the
 * array order.
 */
package com.prirato.indiaapp2019.StatesAndDistricts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.StatesAndDistricts.Data.Response;

import java.util.List;
import java.util.Random;

public class StatesAdapter extends RecyclerView.Adapter<StatesAdapter.MyViewHolder> {

    private static final String TAG = "StatesAdapter";
    private Context context;
    /**
     * Kept by reference as passed in, and every bind and getItemCount read it directly.
     */
    private List<Response> factsDataList;
    /**
     * Holds the time of the last accepted tap in elapsedRealtime milliseconds, shared by all rows
     * so the one-second guard spans the whole list.
     */
    private long mLastClickTime = 0;
    /**
     * Holds nine pictures, used when the list has at most ten records, where entry i belongs to
     * the record at position i.
     */
    private int[] utImages = {R.drawable.andhaman, R.drawable.chandigarh,
            R.drawable.dadra, R.drawable.damandiu, R.drawable.delhi,
            R.drawable.jk, R.drawable.ladahk, R.drawable.lakshadweep, R.drawable.puducherry};
    /**
     * Holds twenty-eight pictures, used when the list has more than ten records, again matched by
     * position.
     */
    private int[] stateImages = {R.drawable.andhara, R.drawable.arunachalpradesh, R.drawable.assam,
            R.drawable.bihar, R.drawable.chhatisgarh, R.drawable.goa, R.drawable.gujarat, R.drawable.haryana,
            R.drawable.himachal, R.drawable.jharkhand, R.drawable.karnataka, R.drawable.kerala,
            R.drawable.madhya, R.drawable.maharashtra, R.drawable.manipur, R.drawable.meghalaya,
            R.drawable.mizoram, R.drawable.nagaland, R.drawable.odisha, R.drawable.punjab,
            R.drawable.rajasthan, R.drawable.sikkim, R.drawable.tamil, R.drawable.telangana,
            R.drawable.tripura, R.drawable.uttar, R.drawable.uttarakhand, R.drawable.west};

    public StatesAdapter(Context context, List<Response> factsDataList) {
        this.context = context;
        this.factsDataList = factsDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout parameters without
        // adding it, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.states_list, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Random rnd = new Random();
        Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        // Concatenating with an empty string renders a null name as the text null.
        holder.stateName.setText("" + factsDataList.get(position).getStateName());
        holder.stateName.setTextColor(Color.parseColor("#f5b041"));
        holder.capitalName.setText("" + factsDataList.get(position).getCapital());
        // The listener captures the bound position and reads the record again on each tap.
        holder.stateItem.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Drops taps under 1000 ms after the last accepted one, so a tap accepted at 5000
                // ms blocks one at 5600 ms, but one at 6100 ms opens a dialog.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Inflated with no parent because the dialog, not a list, hosts it.
                View view1 = LayoutInflater.from(context).inflate(R.layout.state_identities, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(view1);
                // Both fonts are read from assets again on every accepted tap.
                Typeface medium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
                Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
                TextView stateNameTxt = view1.findViewById(R.id.txtStateName);
                TextView captialName = view1.findViewById(R.id.capital);
                TextView capitalTxt = view1.findViewById(R.id.txtCapital);
                TextView treeName = view1.findViewById(R.id.tree);
                TextView treeTxt = view1.findViewById(R.id.txtTree);
                TextView flowerName = view1.findViewById(R.id.flower);
                TextView flowerTxt = view1.findViewById(R.id.txtFlower);
                TextView birdName = view1.findViewById(R.id.bird);
                TextView birdTxt = view1.findViewById(R.id.txtBird);
                TextView animalName = view1.findViewById(R.id.animal);
                TextView animalTxt = view1.findViewById(R.id.txtAnimal);
                TextView languageName = view1.findViewById(R.id.main_langauge);
                TextView languageTxt = view1.findViewById(R.id.txtLangaugePrimary);
                ImageView stateImage = view1.findViewById(R.id.stateImage);
                ImageView closePopup = view1.findViewById(R.id.closePopup);
                stateNameTxt.setTypeface(medium);
                captialName.setTypeface(regular);
                languageName.setTypeface(regular);
                capitalTxt.setTypeface(medium);
                languageTxt.setTypeface(medium);
                treeName.setTypeface(regular);
                treeTxt.setTypeface(medium);
                flowerName.setTypeface(regular);
                flowerTxt.setTypeface(medium);
                birdName.setTypeface(regular);
                birdTxt.setTypeface(medium);
                animalName.setTypeface(regular);
                animalTxt.setTypeface(medium);
                stateNameTxt.setText(factsDataList.get(position).getStateName());
                capitalTxt.setText(factsDataList.get(position).getCapital());
                // Each pass writes the same text views, so after the loop they show the last
                // identity record, and an empty tree, flower, bird or animal shows as five dashes.
                for (int i = 0; i < factsDataList.get(position).getIdentities().size(); i++) {
                    languageTxt.setText(factsDataList.get(position).getIdentities().get(i).getMain());
                    if (factsDataList.get(position).getIdentities().get(i).getTree().equals("")) {
                        treeTxt.setText("-----");
                    } else {
                        treeTxt.setText(factsDataList.get(position).getIdentities().get(i).getTree());
                    }
                    if (factsDataList.get(position).getIdentities().get(i).getFlower().equals("")) {
                        flowerTxt.setText("-----");
                    } else {
                        flowerTxt.setText(factsDataList.get(position).getIdentities().get(i).getFlower());
                    }
                    if (factsDataList.get(position).getIdentities().get(i).getBird().equals("")) {
                        birdTxt.setText("-----");
                    } else {
                        birdTxt.setText(factsDataList.get(position).getIdentities().get(i).getBird());
                    }
                    if (factsDataList.get(position).getIdentities().get(i).getAnimal().equals("")) {
                        animalTxt.setText("-----");
                    } else {
                        animalTxt.setText(factsDataList.get(position).getIdentities().get(i).getAnimal());
                    }
                }
                // Uses the same image choice as the row below, and an index past the array's end
                // throws and is caught and logged, leaving the dialog image as inflated.
                if (factsDataList.size() > 10) {
                    try {
                        stateImage.setImageResource(stateImages[position]);
                    } catch (Exception e) {
                        Log.d(TAG, "sjdcjhs " + e.getMessage());
                    }
                } else {
                    try {
                        stateImage.setImageResource(utImages[position]);
                    } catch (Exception e) {
                        Log.d(TAG, "sjdcjhs " + e.getMessage());
                    }
                }
                // The close handler is set after creation because it needs the dialog reference.
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                closePopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.cancel();
                    }
                });
            }
        });
        // More than ten records selects stateImages, otherwise utImages. With 28 records, position
        // 27 takes stateImages[27], and with 9 records, position 8 takes utImages[8]. An
        // out-of-range index is caught and logged, and the row keeps whatever image it already
        // had.
        if (factsDataList.size() > 10) {
            try {
                holder.stateImage.setImageResource(stateImages[position]);
            } catch (Exception e) {
                Log.d(TAG, "sjdcjhs " + e.getMessage());
            }
        } else {
            try {
                holder.stateImage.setImageResource(utImages[position]);
            } catch (Exception e) {
                Log.d(TAG, "sjdcjhs " + e.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {
        return factsDataList.size();
    }

    /**
     * The class is non-static so it can reach the adapter's context for the font asset.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each holder reads the font file when it is created.
         */
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        TextView stateName, capitalName;
        ImageView stateImage;
        CardView stateItem;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // These IDs belong to the states_list row layout, and this stateImage is separate from
            // the dialog's view with the same ID.
            stateName = itemView.findViewById(R.id.stateName);
            capitalName = itemView.findViewById(R.id.capitalName);
            stateImage = itemView.findViewById(R.id.stateImage);
            stateItem = itemView.findViewById(R.id.stateItem);
            stateName.setTypeface(robotoRegular);
            capitalName.setTypeface(robotoRegular);
        }
    }
}
