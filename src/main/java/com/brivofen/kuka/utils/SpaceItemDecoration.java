package com.brivofen.kuka.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space in pixels beside (left and right) and below every item of a list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int bottom;

    public SpaceItemDecoration(int leftRight, int bottom) {
        this.leftRight = leftRight;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(leftRight, 0, leftRight, bottom);
    }
}
