/*
 * Binds a list of names and a parallel list of Integer image references to card views in a
 * RecyclerView, and loads each image through Glide with a placeholder. Tapping a card opens
 * PlaceDetailView with a state value and the tapped position as the place index. The two lists are
 * static fields set by the constructor, so every instance shares them.
 */
package com.prirato.indiaapp2019.StatesList;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prirato.indiaapp2019.R;

import java.util.ArrayList;

public class MasonryAdapter extends RecyclerView.Adapter<MasonryAdapter.MasonryView> {
    private static final String TAG = "MasonryAdapter";
    private Context context;

    public MasonryAdapter(Context context, ArrayList<String> imageNames, ArrayList<Integer> animalImageUrl) {
        this.context = context;
        this.animalNames = imageNames;
        this.animalImageUrls = animalImageUrl;
    }

    public static ArrayList<String> animalNames;
    public static ArrayList<Integer> animalImageUrls;
    /**
     * Copied from TouristPlacesStaggeredViewActivity.intentValue each time a holder is created,
     * and sent as stateNumber when any card is tapped.
     */
    int stateValue;

    @Override
    public MasonryView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.testmasonaryview, parent, false);
        MasonryView mView = new MasonryView(view);

        stateValue =TouristPlacesStaggeredViewActivity.intentValue;

        return mView;
    }
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds. There is one value for the
     * whole adapter, so the threshold applies across all cards.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBindViewHolder(MasonryView holder, final int position) {

        holder.textView.setText(animalNames.get(position));

        // Any exception from the load is logged, including a position missing from the image list,
        // so the click listener is still attached.
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_launcher_background);
            Glide.with(context)
                    .load(animalImageUrls.get(position))
                    .apply(requestOptions)
                    .into(holder.imageView);
        } catch (Exception ex) {
            Log.d(TAG,""+ex);
        }
        holder.cardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    // Example: after an accepted tap at 5000 ms, a tap at 5600 ms returns here,
                    // but one at 6000 ms passes because 1000 is not below the threshold.
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(context, PlaceDetailView.class);
                intent.putExtra("stateNumber", stateValue);
                // position is captured at bind time and indexes the state's place list in
                // PlaceDetailView.
                intent.putExtra("placeNumber", position);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Only the names list decides how many cards exist.
        return animalNames.size();
    }

    class MasonryView extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        CardView cardItem;

        public MasonryView(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.player_image2);
            textView = itemView.findViewById(R.id.player_name2);
            cardItem =itemView.findViewById(R.id.cardItem);

        }
    }
}
