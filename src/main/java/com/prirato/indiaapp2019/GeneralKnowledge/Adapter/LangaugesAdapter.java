/*
 * Binds a list of language entries to RecyclerView cards inflated from gk_langauges, one card per
 * list element. Each holder loads two Roboto fonts from the assets through the adapter's context
 * and applies them once in its constructor. onBindViewHolder then only fills the state, main
 * language and other-languages texts for the given position.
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

import com.prirato.indiaapp2019.GeneralKnowledge.Data.LangaugesData.ContentsItem;
import com.prirato.indiaapp2019.R;

import java.util.List;

public class LangaugesAdapter extends RecyclerView.Adapter<LangaugesAdapter.MyViewHolder> {
    List<ContentsItem> langaugesDataList;
    private Context context;

    /**
     * Keeps the caller's list by reference, so later changes to it show only after the caller
     * notifies the adapter.
     */
    public LangaugesAdapter(Context context, List<ContentsItem> langaugesDataList) {
        this.context = context;
        this.langaugesDataList = langaugesDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.gk_langauges, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {


        ContentsItem data = langaugesDataList.get(i);


        myViewHolder.state.setText(data.getState());
        myViewHolder.langauge.setText(data.getMain());
        // The label is added in code, so an entry whose other value is "X" shows as "Other
        // Languages: X", and a null value shows as "Other Languages: null".
        myViewHolder.other_langauge.setText("Other Languages: " + data.getOther());


    }


    @Override
    public int getItemCount() {
        return langaugesDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView state, langauge, other_langauge;
        CardView langaugeCard;
        /**
         * These are field initializers of an inner class, so both fonts are read from the assets
         * before the constructor body runs, and they rely on the enclosing adapter's context.
         */
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");


        public MyViewHolder(@NonNull View view) {
            super(view);
            langaugeCard = view.findViewById(R.id.langaugeCard);
            state = view.findViewById(R.id.state);
            langauge = view.findViewById(R.id.langauge);
            other_langauge = view.findViewById(R.id.other_langauge);

            state.setTypeface(robotoMedium);
            langauge.setTypeface(robotoMedium);
            other_langauge.setTypeface(robotoRegular);
        }
    }
}
