/*
 * Binds one year's HolidaylistItem list to rows of three text columns, one row per item in list
 * order. The list is held by reference. Each holder loads the regular Roboto font from assets and
 * sets it on its three columns.
 */
package com.prirato.indiaapp2019.HolidaysList;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.R;

import java.util.List;

/**
 * One row per holiday of a year, in the columns of the holidays2019 header: date, day, occasion.
 * All four year fragments use this adapter.
 */
public class HolidaysListViewAdapter extends RecyclerView.Adapter<HolidaysListViewAdapter.MyViewHolder> {

    private Context context;
    private List<HolidaylistItem> holidaylistItemList;

    public HolidaysListViewAdapter(Context context, List<HolidaylistItem> holidaylistItemList) {
        this.context = context;
        this.holidaylistItemList = holidaylistItemList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.holidays_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each bind does one lookup by position. A null field shows as empty text, because
        // TextView treats null as an empty string.
        HolidaylistItem item = holidaylistItemList.get(position);
        holder.txtDate.setText(item.getDate());
        holder.txtDay.setText(item.getDay());
        holder.txtSpecial.setText(item.getSpecial());
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so a year with an empty list shows no rows.
        return holidaylistItemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtDate, txtDay, txtSpecial;
        /**
         * The font is loaded from assets once for each holder that is created, and the file must
         * be present under assets/fonts.
         */
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        /**
         * No click listener is set, so the rows do not respond to taps.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDay = itemView.findViewById(R.id.txtDay);
            txtSpecial = itemView.findViewById(R.id.txtSpecial);
            txtDate.setTypeface(robotoRegular);
            txtDay.setTypeface(robotoRegular);
            txtSpecial.setTypeface(robotoRegular);
        }
    }
}
