/*
 * Feeds a two-level list of states and their RTO offices to an ExpandableListView. Each RTOData in
 * the supplied list is one group, and each RTOCodesItemData in that entry's getRTOCodes() is one
 * of its children. Counts, items and views are all read by index from that one list, so group g
 * and child c resolve to responseList.get(g).getRTOCodes().get(c). Row views are reused when the
 * list passes one back, and a layout is inflated only when it passes null.
 */
package com.prirato.indiaapp2019.RTO;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.prirato.indiaapp2019.R;

import java.util.List;

public class RTOAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Holds the creating activity's list by reference, with no copy. Every group's getRTOCodes()
     * must be non-null, because getChildrenCount, getChild and getChildView call size() or get()
     * on it.
     */
    private List<RTOData> responseList;

    RTOAdapter(Context context, List<RTOData> responseList) {
        this.context = context;
        this.responseList = responseList;
    }

    /**
     * Leaves context and responseList null, so only the two-argument constructor gives an adapter
     * whose other methods can run.
     */
    public RTOAdapter() {
    }

    public int getGroupCount() {
        return responseList.size();
    }

    public int getChildrenCount(int groupPosition) {

        return responseList.get(groupPosition).getRTOCodes().size();
    }

    public Object getGroup(int groupPosition) {
        return responseList.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return responseList.get(groupPosition).getRTOCodes().get(childPosition);
    }

    /**
     * Ids are the positions themselves. That is why hasStableIds reports false: the same id can
     * point at a different state once the list changes.
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }
    /**
     * Group view: state name
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

        String stateName = responseList.get(groupPosition).getStateName();

        // The font is loaded from the asset on every call, including calls that reuse a recycled
        // header.
        Typeface roboto_medium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");

        // A recycled header already contains txtHeader, so the text and typeface below are set
        // again on both paths and no stale state name stays on screen.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.expandable_header_layout, null);
        }

        TextView stateNameTxt = view.findViewById(R.id.txtHeader);
        stateNameTxt.setText(stateName);
        stateNameTxt.setTypeface(roboto_medium);

        return view;
    }
    /**
     * Child view: city and RTO code
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
                             ViewGroup parent) {

        // City and code come from the same child object, so one row always shows a matching pair.
        String city = responseList.get(groupPosition).getRTOCodes().get(childPosition).getCity();
        String rtoCode = responseList.get(groupPosition).getRTOCodes().get(childPosition).getRTOCode();

        Typeface roboto_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        // Child rows use their own layout, separate from the group header's, and need both
        // txtChildText and txtRTOCode.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.rto_child_layout, null);
        }

        TextView cityTxt = view.findViewById(R.id.txtChildText);
        TextView rtoCodeTxt = view.findViewById(R.id.txtRTOCode);

        cityTxt.setText(city);
        rtoCodeTxt.setText(rtoCode);

        cityTxt.setTypeface(roboto_regular);
        rtoCodeTxt.setTypeface(roboto_regular);

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
