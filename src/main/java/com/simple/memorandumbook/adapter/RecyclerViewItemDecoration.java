/*
 * Adds the constructor's space, in pixels, below every row and leaves the other three sides at 0.
 */
package com.simple.memorandumbook.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space pixels below each row of the note list.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public RecyclerViewItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last row also gets this gap, since no position is checked.
        outRect.bottom = space;
    }
}
