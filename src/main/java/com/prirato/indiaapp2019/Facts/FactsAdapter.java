/*
 * Binds a list of FactsData to fact cards in a RecyclerView and numbers each card from 1 by its
 * position. A tap on a card goes to the listener given at construction, along with the holder's
 * adapter position. The list is kept by reference, so the caller's later changes show once the
 * adapter is notified.
 */
package com.prirato.indiaapp2019.Facts;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.RecyclerViewOnItemClickListner;

import java.util.List;

/**
 * One card per fact, numbered in list order; a tap goes to the listener with the row position.
 */
public class FactsAdapter extends RecyclerView.Adapter<FactsAdapter.MyViewHolder> {
    private Context context;
    private List<FactsData> factsDataList;
    private RecyclerViewOnItemClickListner itemClickListner;

    public FactsAdapter(Context context, List<FactsData> factsDataList, RecyclerViewOnItemClickListner itemClickListner) {
        this.context = context;
        this.factsDataList = factsDataList;
        this.itemClickListner = itemClickListner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.facts_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position is zero-based, so the first card shows 1. The "" + turns the number into
        // text, because setText with an int would look it up as a string resource id.
        holder.txtFactNumber.setText("" + (position + 1));
        holder.txtFact.setText(factsDataList.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty list shows no cards.
        return factsDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtFactNumber, txtFact;
        /**
         * Both fonts are loaded from assets each time a holder is created, and the two files must
         * be present under assets/fonts.
         */
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtFactNumber = itemView.findViewById(R.id.txtFactNumber);
            txtFact = itemView.findViewById(R.id.txtFact);
            txtFactNumber.setTypeface(robotoMedium);
            txtFact.setTypeface(robotoRegular);
            // The whole card is the click target, not only its text views.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at the moment of the tap, not the
            // position it was first bound with.
            itemClickListner.onItemClick(v, getAdapterPosition());
        }
    }
}
