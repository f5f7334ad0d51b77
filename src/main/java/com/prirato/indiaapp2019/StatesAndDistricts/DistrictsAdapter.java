/*
 * Backs an expandable list in which each group is a Response shown by its state name and each
 * child is one of its DistrictsItem names, and lets a text query narrow that list. Two lists drive
 * it: responseList is the full data passed in, and responseListFiltered is what every count,
 * getter and view method reads. Both start as the same list object. The filter from getFilter
 * builds a narrower list, and publishResults swaps it into responseListFiltered and asks the view
 * to redraw. Positions handed in by the list view therefore index the current filtered list, not
 * the full one.
 */
package com.prirato.indiaapp2019.StatesAndDistricts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.StatesAndDistricts.Data.DistrictsItem;
import com.prirato.indiaapp2019.StatesAndDistricts.Data.Response;

import java.util.ArrayList;
import java.util.List;

public class DistrictsAdapter extends BaseExpandableListAdapter implements Filterable {

    private static final String TAG = "DistrictsAdapter";
    private Context context;
    private List<Response> responseList;
    private List<Response> responseListFiltered;

    DistrictsAdapter(Context context, List<Response> responseList) {
        this.context = context;
        this.responseList = responseList;
        // Aliases the caller's list rather than copying it, so until a filter result is published
        // the shown list and the full list are the same object.
        this.responseListFiltered = responseList;
    }

    /**
     * Leaves context and both lists unset; the overrides below read them, so only the two-argument
     * constructor gives a usable adapter.
     */
    public DistrictsAdapter() {

    }

    @Override
    public int getGroupCount() {
        return responseListFiltered.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A state kept by the filter contributes all of its districts, not just the ones that
        // matched the query.
        return responseListFiltered.get(groupPosition).getDistricts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return responseListFiltered.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return responseListFiltered.get(groupPosition).getDistricts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so after filtering the same id
        // can refer to a different state.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        String headerTitle = responseListFiltered.get(groupPosition).getStateName();

        // The font is loaded from assets on every call, including calls where convertView is
        // recycled.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");

        // A recycled view is reused as it is, and only its typeface and text are reset below, so
        // it must come from the same header layout.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expandable_header_layout, null);
        }

        TextView lblListHeader = convertView.findViewById(R.id.txtHeader);
        lblListHeader.setTypeface(customFont);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        String childText = responseListFiltered.get(groupPosition).getDistricts().get(childPosition).getName();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.expandable_childe_item, null);

        }

        TextView textview = convertView.findViewById(R.id.txtChildText);

        textview.setText(childText);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Filter getFilter() {
        Log.d(TAG, "getFilter");
        // A fresh Filter is built on each call, and it always compares against responseList, never
        // the previously filtered list, so a query can both narrow and widen the results.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                Log.d(TAG, "getFilter   " + constraint);
                // An empty query restores the full list; for example, clearing the search brings
                // back every state. The result stays local: only publishResults, on the UI thread,
                // sets the shown list.
                List<Response> shownList;
                if (charString.isEmpty()) {
                    shownList = responseList;
                } else {
                    List<Response> filteredList = new ArrayList<>();
                    for (Response row : responseList) {

                        // a state matches by its own name or by the name of one of its districts
                        boolean districtMatches = false;
                        for (DistrictsItem district : row.getDistricts()) {
                            // Case-insensitive substring test: the query "GAM" becomes "gam" and
                            // matches a district named "Gamma", so that district's state passes
                            // along with every one of its districts.
                            if (district.getName().toLowerCase().contains(charString.toLowerCase())) {
                                districtMatches = true;
                                break;
                            }
                        }

                        // A state whose own name contains the query is kept even when no district
                        // matches; each state is added at most once and in its original order.
                        if (row.getStateName().toLowerCase().contains(charString.toLowerCase()) || districtMatches) {
                            filteredList.add(row);
                        }
                    }

                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                Log.d(TAG, "getFilter   " + filterResults.values);
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Replaces the list every getter reads; the cast needs an ArrayList, which holds
                // for filteredList and for the list DistrictsActivity passes in.
                responseListFiltered = (ArrayList<Response>) filterResults.values;
                Log.d(TAG, "publishResults   " + responseListFiltered);
                // refresh the list with filtered data
                notifyDataSetChanged();
            }
        };
    }
}
