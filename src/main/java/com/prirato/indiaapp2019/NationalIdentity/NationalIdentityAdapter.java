/*
 * Shows identity rows from a list of NationalIdentityData. Each row has an identity name, a title
 * and a picture taken from the static images array at the row's own position. Tapping a row opens
 * an AlertDialog built from nationidentity_prompt, which shows the title, identity, body and the
 * same picture, with a close icon that cancels the dialog. A single last-click time shared by the
 * whole adapter keeps taps less than a second apart from opening a second dialog.
 */
package com.prirato.indiaapp2019.NationalIdentity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.R;

import java.util.List;

public class NationalIdentityAdapter extends RecyclerView.Adapter<NationalIdentityAdapter.MyViewHolder> {

    private static final String TAG = "NationalIdentityAdapter";

    /**
     * Row n shows images[n], so the records must be in the same order as this array. The array has
     * 11 entries.
     */
    public static int[] images = {
            R.drawable.flag,
            R.drawable.tiger,
            R.drawable.peacock,
            R.drawable.lotus,
            R.drawable.mango,
            R.drawable.banyantree,
            R.drawable.anthem,
            R.drawable.emblem,
            R.drawable.song,
            R.drawable.currency,
            R.drawable.dolphin,
    };
    List<NationalIdentityData> nationalIdentityDataList;
    private Context context;
    /**
     * Holds the elapsedRealtime value of the last accepted tap on any row. It is shared by all
     * rows, so a tap on one row blocks taps on every other row for one second.
     */
    private long mLastClickTime = 0;

    public NationalIdentityAdapter(Context context, List<NationalIdentityData> nationalIdentityDataList) {
        this.context = context;
        this.nationalIdentityDataList = nationalIdentityDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.national_identity, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        String title = nationalIdentityDataList.get(position).getTitle();
        String identity = nationalIdentityDataList.get(position).getIdentity();

        Log.d(TAG, "identity " + nationalIdentityDataList.get(position).getIdentity());
        Log.d(TAG, "pos  " + position);

        holder.elementName.setText(identity);
        holder.elementTitle.setText(title);

        // A failure while loading the picture is only logged, and the rest of the row still binds.
        try {
            Glide.with(context)
                    .load(images[position])
                    .into(holder.elementImage);
        } catch (Exception e) {
            Log.d(TAG, "" + e.getMessage());
        }
        // A new listener is attached on every bind and captures this row's position, replacing the
        // listener from any earlier binding of the holder.
        holder.identityItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // For example, a tap at 5000 ms is accepted and stored, a tap at 5600 ms is
                // ignored because 600 is less than 1000, and a tap at 6100 ms is accepted.
                mLastClickTime = SystemClock.elapsedRealtime();
                // The view is inflated with no parent because the dialog supplies its own
                // container.
                View promptView = LayoutInflater.from(context).inflate(R.layout.nationidentity_prompt, null);
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setView(promptView);
                // The fonts are read from assets again on every accepted tap.
                Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
                Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

                TextView txtTitle = promptView.findViewById(R.id.txtTitle);
                TextView txtSubTitle = promptView.findViewById(R.id.txtSubTitle);
                TextView txtContent = promptView.findViewById(R.id.txtContent);

                ImageView image1 = promptView.findViewById(R.id.elementImage);
                ImageView closePopup = promptView.findViewById(R.id.closePopup);

                txtTitle.setTypeface(robotoMedium);
                txtSubTitle.setTypeface(robotoMedium);
                txtContent.setTypeface(robotoRegular);

                txtTitle.setText(nationalIdentityDataList.get(position).getTitle());
                txtSubTitle.setText(nationalIdentityDataList.get(position).getIdentity());
                txtContent.setText(nationalIdentityDataList.get(position).getBody());

                // The dialog picture also comes from the images array by position, not from the
                // record's image value.
                Glide.with(context)
                        .load(images[position])
                        .into(image1);

                // The dialog is kept in a final local so that the close icon's listener can cancel
                // it.
                final AlertDialog alert = alertDialog.create();
                alert.show();

                closePopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.cancel();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return nationalIdentityDataList.size();
    }

    /**
     * This is an inner class so it can use the adapter's context to load fonts. Both typefaces are
     * created before the constructor body applies them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        Typeface robotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        TextView elementTitle, elementName;
        ImageView elementImage;
        LinearLayout identityItem;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            elementTitle = itemView.findViewById(R.id.elementTitle);
            elementName = itemView.findViewById(R.id.elementName);
            elementImage = itemView.findViewById(R.id.elementImage);
            identityItem = itemView.findViewById(R.id.identityItem);

            elementName.setTypeface(robotoBold);
            elementTitle.setTypeface(robotoRegular);
        }
    }
}
