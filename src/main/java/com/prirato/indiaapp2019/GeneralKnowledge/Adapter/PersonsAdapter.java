/*
 * Shows a list of person entries in cards inflated from gk_persons, writing each entry's name and
 * year into two text views. The holder is an inner class, so its field initializers can read fonts
 * from the assets through the adapter's context.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.GeneralKnowledge.Data.PersonData.ContentsItem;
import com.prirato.indiaapp2019.R;

import java.util.List;

public class PersonsAdapter extends RecyclerView.Adapter<PersonsAdapter.MyViewHolder> {
    private List<ContentsItem> contents;
    private Context context;

    public PersonsAdapter(Context context, List<ContentsItem> contents) {
        this.context = context;
        this.contents = contents;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.gk_persons, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {

        // Reads the item at position i twice, so the list must hold at least i+1 elements; this
        // holds while getItemCount reports its current size.
        myViewHolder.personName.setText(contents.get(i).getName());
        myViewHolder.duration.setText(contents.get(i).getYear());

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView personName, duration;
        CardView personCard;
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");

        public MyViewHolder(@NonNull View view) {
            super(view);
            personName = view.findViewById(R.id.personName);
            duration = view.findViewById(R.id.duration);


            // Only the name gets the medium font. The duration view keeps whatever typeface its
            // layout gives it, and the regular font loaded above is not applied here.
            personName.setTypeface(robotoMedium);

        }
    }
}
