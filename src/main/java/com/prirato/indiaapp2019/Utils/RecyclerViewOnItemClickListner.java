/*
 * Callback for a click on a list item, given its view and position.
 */
package com.prirato.indiaapp2019.Utils;

import android.view.View;

public interface RecyclerViewOnItemClickListner {
    public void onItemClick(View view, int position);
}
