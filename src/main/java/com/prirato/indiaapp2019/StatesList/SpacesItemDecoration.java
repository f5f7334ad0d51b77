package com.prirato.indiaapp2019.StatesList;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same margin on every side of each grid item: half the space each side, so two
 * neighbouring items are the full space apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpace;

    public SpacesItemDecoration(int space) {
        // Integer division: space 10 gives 5 per side, space 9 gives 4, so odd spaces end one
        // pixel short.
        this.halfSpace = space / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}
