/*
 * Binds a list of GridMenu entries to circular grid cells. Each cell shows the entry's thumbnail,
 * loaded through Glide from its resource id, and its title set in Roboto Regular. A tap on a cell
 * is passed, with the cell's adapter position, to the listener given at construction; in the grid
 * screen that listener is GridMenuFragment, which maps positions to screens. The list is kept as
 * given, so the item count follows its size.
 */
package com.prirato.indiaapp2019.DashboardMain.GridMenu;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.RecyclerViewOnItemClickListner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GridRecyclerViewAdapter extends RecyclerView.Adapter<GridRecyclerViewAdapter.MyViewHolder>{
    private static final String TAG = "GridRecyclerViewAdapter";
    private Context mContext;
    private List<GridMenu> mData;
    private RecyclerViewOnItemClickListner itemClickListner;

    public GridRecyclerViewAdapter(Context context, List<GridMenu> mData, RecyclerViewOnItemClickListner mListener){
        this.mContext = context;
        this.mData = mData;
        this.itemClickListner = mListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.grid_boobk_item,viewGroup,false);

        return new MyViewHolder(view,itemClickListner);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        try {
            // If starting the image load throws, the error is logged and skipped, so the title
            // below is still set.
            Glide.with(mContext).load(mData.get(i).getThumbnail()).into(myViewHolder.image);
        }catch (Exception e){
            Log.d(TAG,e.getMessage());
        }
        myViewHolder.name.setText(mData.get(i).getTitle());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        CircleImageView image;
        TextView name;
        RecyclerViewOnItemClickListner mListener;
        /**
         * Built once for each holder, so every new cell reads the font from assets again.
         */
        Typeface robotoRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");

        public MyViewHolder(@NonNull View itemView,RecyclerViewOnItemClickListner mListener) {
            super(itemView);

            image= itemView.findViewById(R.id.player_image);
            name = itemView.findViewById(R.id.player_name);
            name.setTypeface(robotoRegular);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the item's current place in the adapter. While a change is
            // pending it can be RecyclerView.NO_POSITION (-1), which the fragment's switch
            // ignores.
            itemClickListner.onItemClick(v,getAdapterPosition());
        }
    }
}
