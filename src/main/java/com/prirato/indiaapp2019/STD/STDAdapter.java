/*
 * Binds the STD city and code list to RecyclerView rows, filters it by search text, and on a row
 * tap asks whether to put that code into the phone dialer. Two references are kept: factsDataList,
 * the full list from STDActivity, and factsDataListFiltered, the list currently shown, which
 * starts as that same list. getFilter builds a new shown list in performFiltering, and
 * publishResults swaps it in and redraws. Positions passed to bind and click handling therefore
 * index the shown list, not the full one.
 */
package com.prirato.indiaapp2019.STD;

import android.Manifest;
import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.List;

public class STDAdapter extends RecyclerView.Adapter<STDAdapter.MyViewHolder> implements Filterable {

    private static final String TAG = "STDAdapter";
    /**
     * The request code sent with the CALL_PHONE permission request in the click handler.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    private Context context;
    private List<Response> factsDataList;
    private List<Response> factsDataListFiltered;

    /**
     * Shared by every row's listener, so the 1000 ms guard covers taps across different rows, not
     * just repeats on one row.
     */
    private long mLastClickTime = 0;

    public STDAdapter(Context context, List<Response> factsDataList) {
        this.context = context;
        this.factsDataList = factsDataList;
        this.factsDataListFiltered = factsDataList;
    }

    @NonNull
    @Override
    public STDAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches rows itself, while passing the
        // parent still gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.std_codes, viewGroup, false);

        return new MyViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull STDAdapter.MyViewHolder myViewHolder, final int i) {

        myViewHolder.cityName.setText(""+factsDataListFiltered.get(i).getCity());
        myViewHolder.cityCode.setText(""+factsDataListFiltered.get(i).getCode());

        // Visibility and image are set on every bind because a recycled holder can come from any
        // earlier row.
        myViewHolder.emergencyIcon.setVisibility(View.VISIBLE);

        myViewHolder.emergencyIcon.setImageResource(R.drawable.ic_telephone);

        // A new listener is attached on each bind. It captures position i, so a tap reads
        // whichever entry is at i in the shown list when the tap happens.
        myViewHolder.stdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                final String codeVal = factsDataListFiltered.get(i).getCode();
                final String cityVal = factsDataListFiltered.get(i).getCity();

                //region alertdialog
                try{

                    buildalert("Alert", "Do you want to copy "+cityVal + "-" + codeVal + " to dialer ?",
                            "Yes", "No","" + codeVal);


                } catch (Exception e){
                    Log.d(TAG, "" + e.getMessage());
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // This cast needs the adapter's context to be an Activity, as STDActivity
                        // supplies.
                        ActivityCompat.requestPermissions((Activity)context,
                                new String[]{Manifest.permission.CALL_PHONE},
                                REQUEST_PHONE_CALL);
                    } else {

                        buildalert("Alert", "Do you want to copy "+cityVal + "-" + codeVal + " to dialer ?",
                                "Yes", "No"
                                ,"" + codeVal);

                    }
                }
                //endregion
            } // end of onClick
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the count drops to the number of matches while a search is
        // active.
        return factsDataListFiltered.size();
    }

    @Override
    public Filter getFilter() {

        Log.d(TAG, "getFilter");

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Log.d(TAG, "getFilter   " + charSequence);
                // The result stays local: only publishResults, on the UI thread, sets the shown list.
                List<Response> shownList;
                // An empty query gives back the full list by reference. Otherwise a row is kept
                // when its city contains the query ignoring case, or its code contains the query
                // exactly as typed; for example, "del" keeps "New Delhi" and "11" keeps code
                // "011".
                if (charString.isEmpty()) {
                    shownList = factsDataList;
                } else {
                    List<Response> filteredList = new ArrayList<>();
                    for (Response row : factsDataList) {

                        // match on city name (case-insensitive) or STD code
                        if (row.getCity().toLowerCase().contains(charString.toLowerCase())
                                || row.getCode().contains(charSequence)) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Runs on the UI thread. Replacing the reference and then calling
                // notifyDataSetChanged redraws every row from the new list.
                factsDataListFiltered = (ArrayList<Response>) filterResults.values;
                Log.d(TAG, "publishResults   " + factsDataListFiltered);
                notifyDataSetChanged();

            }

        };    // end of Return
    }

    /**
     * region VIEWHOLDER
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each holder loads its own bold and regular typefaces from the assets when it is created.
         */
        Typeface roboto_bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Roboto-Bold.ttf");
        Typeface roboto_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Roboto-Regular.ttf");

        TextView cityName;
        TextView cityCode;
        CardView stdItem;
        ImageView emergencyIcon;

        public MyViewHolder(@NonNull View view) {
            super(view);

            cityName = view.findViewById(R.id.cityName);
            cityCode = view.findViewById(R.id.cityCode);
            stdItem = view.findViewById(R.id.stdItem);
            emergencyIcon = view.findViewById(R.id.emergencyIcon);

            // The city is shown in the regular weight and the code in bold.
            cityName.setTypeface(roboto_regular);
            cityCode.setTypeface(roboto_bold);

        }
        /**
         * endregion
         */

    }

    //redirection to dialer on button click
    public void buildalert(String heading, String message, String positivebtnText, String negativebtnText
    , final String mobilenumber) {
        // Shows a two-button dialog. Only the positive button acts: it opens the dialer with
        // "tel:" plus the given number filled in, and the user still has to place the call.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(heading);

        alertDialog.setMessage(message);

        alertDialog.setPositiveButton(positivebtnText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+mobilenumber));
                        context.startActivity(intent);

                    }
                });

        // The empty listener means tapping the negative button only closes the dialog.
        alertDialog.setNegativeButton(negativebtnText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();

    }

}
