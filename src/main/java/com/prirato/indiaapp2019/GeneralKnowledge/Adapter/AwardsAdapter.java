/*
 * Fills an expandable list from award groups. Each group header shows the award's name. Its
 * children are the entries from getContents, each shown as an upper-cased name with an optional
 * description below. Group and child ids are simply their positions, so they are not stable across
 * data changes.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.prirato.indiaapp2019.GeneralKnowledge.Data.AwardsData.AwardsData;
import com.prirato.indiaapp2019.R;

import java.util.List;

public class AwardsAdapter extends BaseExpandableListAdapter {
    private List<AwardsData> awardsDataList;
    private Context context;


    /**
     * Leaves the list and the context null, but every other method reads them, so the two-argument
     * constructor must be used before the adapter is attached.
     */
    public AwardsAdapter() { }

    public AwardsAdapter(Context context, List<AwardsData> awardsDataList) {
        this.context = context;
        this.awardsDataList = awardsDataList;

    }

    @Override
    public int getGroupCount() {
        return awardsDataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count comes straight from each award's contents list, so that list must not be
        // null.
        return awardsDataList.get(groupPosition).getContents().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return awardsDataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return awardsDataList.get(groupPosition).getContents().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        String AwardName = awardsDataList.get(groupPosition).getAwardName();
        // The font is read from the app assets on every header bind.
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(),
                "fonts/Roboto-Medium.ttf");

        // A recycled header view is reused; a new one is inflated only when none is offered.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expandable_header_layout, null);
        }

        TextView lblHeader = convertView.findViewById(R.id.txtHeader);
        // Padding, font and text size are set on every bind, so recycled headers look the same as
        // new ones.
        lblHeader.setPadding(25, 25, 25, 25);
        lblHeader.setTypeface(robotoMedium);
        lblHeader.setTextSize(23);
        lblHeader.setText(AwardName);
        return convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        String ChildAwardName = awardsDataList.get(groupPosition).getContents().get(childPosition).getName();
        String ChildAwardNameDesc = awardsDataList.get(groupPosition).getContents().get(childPosition).getDesc();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout parameters declared on the layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.expandable_childe_item, null);
        }

        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Roboto-Regular.ttf");
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(),
                "fonts/Roboto-Medium.ttf");

        TextView txtListChild = convertView.findViewById(R.id.txtChildText);
        TextView txtListChildDesc = convertView.findViewById(R.id.txtChildTextDesc);
        // Visibility is reset first because a recycled row may have had its description hidden for
        // an earlier empty entry.
        txtListChildDesc.setVisibility(View.VISIBLE);

        txtListChild.setTypeface(robotoMedium);
        txtListChildDesc.setTypeface(robotoRegular);

        // Upper-casing uses the device's default locale.
        txtListChild.setText(ChildAwardName.toUpperCase());
        txtListChild.setTextColor(context.getResources().getColor(R.color.default3));

        // An empty description hides its text view; the description must not be null, since
        // isEmpty would throw.
        if (ChildAwardNameDesc.isEmpty()) {
            txtListChildDesc.setVisibility(View.GONE);
        }

        txtListChildDesc.setText(ChildAwardNameDesc);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // All children report themselves selectable, so child click callbacks fire.
        return true;
    }
}
