/*
 * Shows each string of a list as a text card in a RecyclerView. The list sits in a static field,
 * so a new adapter replaces it for every instance.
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

import com.prirato.indiaapp2019.R;

import java.util.List;

public class CommonContentAdapter extends RecyclerView.Adapter<CommonContentAdapter.MyViewHolder> {
    private Context context;
    /**
     * Static and public, so any code can read or replace the list this adapter shows.
     */
    public static List<String> factsDataList;

    public CommonContentAdapter(Context ctx, List<String> factsDataList) {
        this.context = ctx;
        CommonContentAdapter.factsDataList = factsDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gk_content_recyceler_adapter, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Binding only sets the text; cardItem is looked up but gets no listener, so cards do
        // nothing on tap.
        holder.txtContent.setText(factsDataList.get(position));

    }

    @Override
    public int getItemCount() {
        return factsDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtContent;
        CardView cardItem;
        /**
         * The font is loaded from assets once per holder and set in the constructor, because
         * binding never changes it.
         */
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtContent = itemView.findViewById(R.id.txtcontent);
            cardItem = itemView.findViewById(R.id.cardItem);

            txtContent.setTypeface(robotoRegular);
        }
    }
}
