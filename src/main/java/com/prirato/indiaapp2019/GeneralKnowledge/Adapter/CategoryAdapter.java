/*
 * Lists general-knowledge category names as cards. A tap opens the screen chosen by the card's
 * position, after a one-second guard against repeated taps. The name list sits in a static field,
 * so every instance shares it, and the latest constructor call replaces it.
 */
package com.prirato.indiaapp2019.GeneralKnowledge.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.GeneralKnowledge.View.AwardsActivity;
import com.prirato.indiaapp2019.GeneralKnowledge.View.CommonContentActivity;
import com.prirato.indiaapp2019.GeneralKnowledge.View.IndianMapsActivity;
import com.prirato.indiaapp2019.GeneralKnowledge.View.LangaugesActivity;
import com.prirato.indiaapp2019.GeneralKnowledge.View.PersonsActivity;
import com.prirato.indiaapp2019.GeneralKnowledge.View.RiversActivity;
import com.prirato.indiaapp2019.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {
    private Context context;
    /**
     * One timestamp for the whole adapter, so a tap on any card blocks taps on every other card
     * for the next second too.
     */
    private long mLastClickTime = 0;
    /**
     * Static, so it stays set after this adapter is gone and is shared with any other instance.
     */
    public static List<String> factsDataList;

    public CategoryAdapter(Context ctx, List<String> factsDataList) {
        this.context = ctx;
        CategoryAdapter.factsDataList = factsDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gk_category_recyceler_adapter, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.txtCategoryName.setText(factsDataList.get(position));

        // A new listener is attached on each bind and captures that bind's position.
        holder.cardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignore repeated taps within one second.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                startActivity(position);
            }
        });
    }

    private void startActivity(int position) {

        // All six intents are built on each tap, though only the one matching the position is
        // started.
        Intent in = new Intent(context, CommonContentActivity.class);
        Intent in1 = new Intent(context, PersonsActivity.class);
        Intent in2 = new Intent(context, AwardsActivity.class);
        Intent in3 = new Intent(context, LangaugesActivity.class);
        Intent in4 = new Intent(context, RiversActivity.class);
        Intent in5 = new Intent(context, IndianMapsActivity.class);

        // Only the intents for CommonContentActivity, PersonsActivity and AwardsActivity carry the
        // position as "GKCATEGORYITEM"; the other three screens get no extra.
        in.putExtra("GKCATEGORYITEM", position);
        in1.putExtra("GKCATEGORYITEM", position);
        in2.putExtra("GKCATEGORYITEM", position);
        // Positions 0, 5 and 8 open CommonContentActivity, and 1, 2 and 3 open PersonsActivity.
        // Position 4 opens AwardsActivity, 6 LangaugesActivity, 7 RiversActivity and 9
        // IndianMapsActivity. Any other position does nothing.
        switch (position) {
            case 0:
                context.startActivity(in);
                break;

            case 1:
                context.startActivity(in1);
                break;

            case 2:
                context.startActivity(in1);
                break;

            case 3:
                context.startActivity(in1);
                break;

            case 4:
                context.startActivity(in2);
                break;

            case 5:
                context.startActivity(in);
                break;

            case 6:
                context.startActivity(in3);
                break;

            case 7:
                context.startActivity(in4);
                break;

            case 8:
                context.startActivity(in);
                break;

            case 9:
                context.startActivity(in5);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return factsDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtCategoryName;
        CardView cardItem;
        /**
         * Each holder loads the font from the outer adapter's context when it is created, and the
         * font is applied once because binding never changes it.
         */
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtCategoryName = itemView.findViewById(R.id.txtCategoryName);
            cardItem = itemView.findViewById(R.id.cardItem);

            txtCategoryName.setTypeface(robotoRegular);
        }
    }
}
