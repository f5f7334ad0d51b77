/*
 * Shows a list of title and body records as rows in a RecyclerView, inflating invention_items for
 * each row and filling its title and details text. Each new holder loads two Roboto fonts from the
 * app assets and applies them once. Binding sets only the text and a random opaque title colour.
 * The list passed to the constructor is kept in a static field, so every instance of this adapter
 * reads whichever list was passed most recently.
 */
package com.prirato.indiaapp2019.Inventions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.R;

import java.util.List;
import java.util.Random;

public class InventionsAdapter extends RecyclerView.Adapter<InventionsAdapter.MyViewHolder> {

    private Context context;
    InventiionsData inventiionsData;
    /**
     * Static, so it is shared across all adapter instances. getItemCount and onBindViewHolder read
     * it rather than a per-instance list.
     */
    public static List<InventiionsData> inventiionsDataList;

    public InventionsAdapter(Context context, List<InventiionsData> inventiionsDataList) {
        this.context = context;
        // Assigning through "this" still writes the class-wide static field, replacing the list
        // seen by any other instance.
        this.inventiionsDataList = inventiionsDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.invention_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        holder.title.setText(""+inventiionsDataList.get(position).getTitle());
        holder.details.setText(""+inventiionsDataList.get(position).getBody());

        Random rnd = new Random();
        // Alpha 255 makes the colour fully opaque, and each channel is drawn from 0 to 255. A new
        // Random is made on every bind, so a row scrolled away and back usually gets a different
        // title colour.
        int color1 = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

        holder.title.setTextColor(color1);
    }

    @Override
    public int getItemCount() {
        return inventiionsDataList.size();
    }

    /**
     * This is an inner class rather than a static nested one, so it can reach the adapter's
     * context to open the font assets.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title, details;
        ImageView image;
        CardView cardItem;
        /**
         * Field initialisers run before the constructor body, so both typefaces already exist when
         * they are applied below.
         */
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            details = itemView.findViewById(R.id.details);
            image = itemView.findViewById(R.id.image);
            cardItem = itemView.findViewById(R.id.cardItem);
            title.setTypeface(robotoMedium);
            details.setTypeface(robotoRegular);
        }
    }
}
