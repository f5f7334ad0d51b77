/*
 * Shows tour states as a list of cards and lets a search query narrow them. stateList holds the
 * full data and stateListFiltered holds what the rows show; both start as the same list, and
 * updateList resets them together. Both fields are static, so every instance of this adapter
 * shares them. getFilter's work step picks matches from stateList, and its publish step swaps
 * stateListFiltered and redraws. A tap on a row, limited to one per second, opens
 * TouristPlacesStaggeredViewActivity for that state.
 */
package com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.DashboardMain.ToursAndAttractions.Data.Response;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.StatesList.TouristPlacesStaggeredViewActivity;

import java.util.ArrayList;
import java.util.List;

public class StatesListViewAdapter extends RecyclerView.Adapter<StatesListViewAdapter.MyViewHolder> implements Filterable {

    private Context context;
    public static List<Response> stateList;
    public static List<Response> stateListFiltered;
    private long mLastClickTime = 0;

    public StatesListViewAdapter(Context context, List<Response> stateList){
        this.context = context;
        this.stateList = stateList;
        this.stateListFiltered = stateList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(context).inflate(R.layout.tours_states_list_view,viewGroup,false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,final int position) {

        // Concatenating with "" turns whatever getState returns into a String, so a null state
        // shows as "null" rather than throwing.
        holder.stateName.setText("" + stateListFiltered.get(position).getState());
        // A new listener is set at every bind, so the position it captures is the one this holder
        // shows now, even after recycling or filtering.
        holder.stateListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mLastClickTime is shared by all rows of this adapter. A tap on any row within
                // 1000 ms of the last accepted one is ignored; for example, taps at 2000 ms and
                // 2700 ms open only one screen.
                if (android.os.SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }

                mLastClickTime = android.os.SystemClock.elapsedRealtime();

                Intent intent = new Intent(context, TouristPlacesStaggeredViewActivity.class);
                // The extra passes the shown state's index in the full list, which is what
                // TouristPlacesStaggeredViewActivity looks up, so a filtered row opens its own state.
                intent.putExtra("images", stateList.indexOf(stateListFiltered.get(position)));

                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so each position passed to onBindViewHolder indexes
        // stateListFiltered, not stateList.
        return stateListFiltered.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        CardView stateListItem;
        TextView stateName;
        /**
         * Built once for each holder, so each new row reads the font from assets again.
         */
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            stateName = itemView.findViewById(R.id.stateName);
            stateListItem = itemView.findViewById(R.id.stateListItem);
            stateName.setTypeface(robotoRegular);
        }
    }



    @Override
    public Filter getFilter() {
        Log.d("skjfncidnflcwks","getFilter");
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Log.d("skjfncidnflcwks","getFilter   "+charSequence);
                // An empty query restores the full list, and a non-empty query matches a substring
                // while ignoring case; for example "pra" matches "Uttar Pradesh". The result stays
                // local: only publishResults, on the UI thread, sets the shown list.
                List<Response> shownList;
                if(charString.isEmpty()){
                    shownList = stateList;
                }else {
                    List<Response> filterList = new ArrayList<>();
                    for(Response data : stateList){
                        // getState must not be null for any entry here, since toLowerCase is
                        // called on it.
                        if(data.getState().toLowerCase().contains(charString.toLowerCase())){
                            filterList.add(data);
                        }
                    }
                    shownList = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                Log.d("owkdjnfhej","getFilter   "+filterResults.values);
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // notifyDataSetChanged redraws every row, because the new filtered list can differ
                // from the old one in any way.
                stateListFiltered = (ArrayList<Response>) filterResults.values;
                Log.d("owkdjnfhej","publishResults   "+stateListFiltered);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Replaces the full list and shows all of it.
     */
    public void updateList(List<Response> list){
        this.stateList = list;
        this.stateListFiltered = list;
        // A query still in the search box is not applied again here; the whole new list stays
        // shown until the filter next runs.
        notifyDataSetChanged();
    }
}
