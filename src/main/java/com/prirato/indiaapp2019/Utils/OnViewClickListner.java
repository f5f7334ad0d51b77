/*
 * Callback for a click on one view, given the view clicked.
 */
package com.prirato.indiaapp2019.Utils;

import android.view.View;

public interface OnViewClickListner {
    public void onItemClick(View view);
}
