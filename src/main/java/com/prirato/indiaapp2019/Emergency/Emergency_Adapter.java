/*
 * RecyclerView adapter that shows one card per NumbersItem, with its name, its number and an icon
 * chosen by row position, and offers a dial prompt on tap. Rows bind from factsDataListFiltered,
 * which starts as the same list as factsDataList and is replaced only in the filter's
 * publishResults. A tap that passes a one-second debounce goes through buildalert, whose Yes
 * button opens the dialer with the number. If building that dialog throws, the handler falls back
 * to checking the CALL_PHONE permission and either requests it or shows a call prompt.
 */
package com.prirato.indiaapp2019.Emergency;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.STD.Response;

import java.util.ArrayList;
import java.util.List;

public class Emergency_Adapter extends RecyclerView.Adapter<Emergency_Adapter.MyViewHolder> implements Filterable {

    /**
     * Full list as given to the constructor; the filter reads from it and never changes it.
     */
    private List<NumbersItem> factsDataList;
    /**
     * Rows currently shown; getItemCount and onBindViewHolder both read this list, not
     * factsDataList.
     */
    private List<NumbersItem> factsDataListFiltered;
    private Context context;
    Response factsData;
    /**
     * Time of the last accepted tap, shared by all rows, so the one-second debounce also covers
     * taps on different rows.
     */
    private long mLastClickTime = 0;
    /**
     * Request code sent with the CALL_PHONE permission request, identifying that request when its
     * result comes back.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    private static final String TAG = "Emergency_Adapter";

    // one icon per row, in the order of the numbers list
    public static int[] emNumImages = {
            R.drawable.ic_emergency,
            R.drawable.ic_policeman,
            R.drawable.ic_fire,
            R.drawable.ic_ambulance,
            R.drawable.ic_disastermanagement,
            R.drawable.ic_shield,
            R.drawable.ic_shield,
            R.drawable.ic_helicopter,
            R.drawable.ic_aids,
            R.drawable.ic_poison,
            R.drawable.ic_poison,
            R.drawable.ic_disastermanagement,
            R.drawable.ic_disastermanagement,
            R.drawable.ic_policedc,
            R.drawable.ic_railway,
            R.drawable.ic_senior,
            R.drawable.ic_senior,
            R.drawable.ic_hospital,
            R.drawable.ic_railway,
            R.drawable.ic_hospital,
            R.drawable.ic_hospital,
            R.drawable.ic_hospital,
            R.drawable.ic_call,
            R.drawable.ic_relief,
            R.drawable.ic_children,
            R.drawable.ic_vigilence,
            R.drawable.ic_tourist,
            R.drawable.ic_tourist,
            R.drawable.ic_leak,
    };

    /**
     * The context must be an Activity because the click handler casts it for the permission
     * request; both lists start as the same instance passed in.
     */
    public Emergency_Adapter(Context context, List<NumbersItem> type) {
        this.context = context;
        this.factsDataList = type;
        this.factsDataListFiltered = type;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.std_codes, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.cityName.setText("" + factsDataListFiltered.get(position).getName());
        holder.cityCode.setText("" + factsDataListFiltered.get(position).getNumber());
        holder.emergencyIcon.setVisibility(View.VISIBLE);
        // position indexes both the shown list and emNumImages, so icon k goes with row k; with
        // the full list this follows the JSON order of the numbers.
        holder.emergencyIcon.setImageResource(emNumImages[position]);

        holder.stdItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The number is read at tap time, using the position captured when the row was
                // bound.
                String number = factsDataListFiltered.get(position).getNumber();
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Only accepted taps update the timestamp: a tap at 5000 ms is accepted, one at
                // 5600 ms is dropped (600 < 1000), and one at 6100 ms is accepted again (1100).
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    buildalert("Alert", "Do you want to copy " + number + " to dialer ?", "Yes", "No", "" + number);
                } catch (Exception e) {
                    Log.d(TAG, "" + e.getMessage());
                    // Fallback when building or showing the copy dialog throws: without CALL_PHONE
                    // the permission is requested from the hosting activity, otherwise a call
                    // prompt is shown whose Yes also opens the dialer.
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.CALL_PHONE},
                                REQUEST_PHONE_CALL);
                    } else {
                        buildalert("Alert", "Would you like to make a call to this number " + number + " ?", "Yes", "No", "" + number);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "" + factsDataListFiltered.size());
        // The count follows the filtered list, so a published filter result changes how many rows
        // are bound.
        return factsDataListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        Log.d(TAG, "getFilter");
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // performFiltering runs on a worker thread; an empty constraint gives back the
                // full list unchanged.
                String charString = constraint.toString();
                Log.d(TAG, "getFilter   " + constraint);
                // The result stays local: only publishResults, on the UI thread, sets the shown list.
                List<NumbersItem> shownList;
                if (charString.isEmpty()) {
                    shownList = factsDataList;
                } else {
                    ArrayList<NumbersItem> filteredList = new ArrayList<>();
                    for (NumbersItem str : factsDataList) {
                    }
                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                Log.d(TAG, "getFilter   " + filterResults.values);
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; the cast expects the published values to be an ArrayList.
                factsDataListFiltered = (ArrayList<NumbersItem>) results.values;
                Log.d(TAG, "publishResults   " + factsDataListFiltered);
                // A full refresh is needed because the shown list may have been replaced as a
                // whole.
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView cityName, cityCode;
        CardView stdItem;
        ImageView emergencyIcon;
        /**
         * Both fonts are loaded from assets each time a holder is created; the name uses the
         * regular weight and the number the bold one.
         */
        Typeface robotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.cityName);
            cityCode = itemView.findViewById(R.id.cityCode);
            stdItem = itemView.findViewById(R.id.stdItem);
            emergencyIcon = itemView.findViewById(R.id.emergencyIcon);
            cityName.setTypeface(robotoRegular);
            cityCode.setTypeface(robotoBold);
        }
    }

    /**
     * Builds and shows a two-button dialog; the positive button opens the dialer prefilled with
     * mobilenumber through a tel: URI, and the negative button only dismisses the dialog.
     */
    public void buildalert(String title, String message, String positivemessage, String negativeMessage, final String mobilenumber) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(positivemessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only fills in the dialer and does not place the call, so it needs no
                // CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobilenumber));
                context.startActivity(intent);
            }
        });

        builder.setNegativeButton(negativeMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
}
