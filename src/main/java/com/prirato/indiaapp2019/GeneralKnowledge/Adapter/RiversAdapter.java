/*
 * Lists rivers in rows inflated from rivers_list_item and filters them by name as the user types.
 * Two list fields share the state: reversDataList is the full data, and reversDataListFiltered is
 * what the RecyclerView counts and binds, and it starts as the same list. performFiltering in
 * getFilter builds a new list of matches off the UI thread. publishResults then swaps that list
 * into the shown field and redraws every row.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.GeneralKnowledge.Data.RiversData.RiversData;
import com.prirato.indiaapp2019.R;

import java.util.ArrayList;
import java.util.List;

public class RiversAdapter extends RecyclerView.Adapter<RiversAdapter.MyViewHolder> implements Filterable {
    List<RiversData> reversDataList;
    List<RiversData> reversDataListFiltered;
    private Context context;

    public RiversAdapter(Context context, List<RiversData> reversDataList) {
        this.context = context;
        this.reversDataList = reversDataList;
        // Both fields point at the same list until the first filter result is published.
        this.reversDataListFiltered = reversDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.rivers_list_item, viewGroup, false);

        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.riverName.setText(reversDataListFiltered.get(position).getRivers());
        // The stored length text gets a fixed unit suffix, so a stored "100" shows as "100 KM's".
        holder.riverLength.setText(reversDataListFiltered.get(position).getLengthKm() + " " + "KM's");
        holder.orgin.setText("Orgin: " + reversDataListFiltered.get(position).getOrigin());

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the positions passed to onBindViewHolder index
        // reversDataListFiltered, not the full list.
        return reversDataListFiltered.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The result stays local: only publishResults, on the UI thread, sets the shown list.
                List<RiversData> shownList;
                // An empty query brings back the full list rather than matching nothing.
                if (charString.isEmpty()) {
                    shownList = reversDataList;
                } else {
                    List<RiversData> filteredList = new ArrayList<>();

                    for (RiversData river : reversDataList) {
                        // Both sides are lowercased, so this is a substring test that ignores
                        // case: the query "MU" matches the name "Yamuna".
                        if (river.getRivers().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(river);
                        }
                    }

                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                Log.d("owkdjnfhej", "getFilter   " + filterResults.values);
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering. Replacing the field and calling
                // notifyDataSetChanged together keeps getItemCount and the bound rows on the same
                // list.
                reversDataListFiltered = (ArrayList<RiversData>) filterResults.values;
                Log.d("owkdjnfhej", "publishResults   " + reversDataListFiltered);
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView riverName, riverLength, orgin;
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // All three ids must exist in rivers_list_item, because onBindViewHolder writes to
            // each of these fields without a null check.
            riverName = itemView.findViewById(R.id.riverName);
            riverLength = itemView.findViewById(R.id.riverLength);
            orgin = itemView.findViewById(R.id.orgin);


        }
    }
}
