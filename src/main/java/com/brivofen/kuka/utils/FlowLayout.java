/*
 * Measures and places children in wrapped rows. onMeasure and onLayout both run the same walk in
 * place, so the height reported while measuring matches the positions used at layout, as long as
 * the width is the same. Each row is as tall as its tallest child, margins included, and the next
 * row starts below it.
 */
package com.brivofen.kuka.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right, starting a new row when one is full (the search
 * history labels). Children keep the margins of their MarginLayoutParams.
 */
public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children get at most this width (measureChildren takes off the padding but not their
        // margins) and an unbounded height, so each reports its natural size.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, place(width, false));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Goes through the rows (laying the children out when layout is true); gives the height. */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            int h = lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;
            // Wraps only when the child would pass the right padding and the row already holds
            // something, so a child wider than the row gets a row to itself. With width 300, no
            // padding and three children 120 wide, the third sees 240 + 120 > 300 and wraps.
            if (x + w > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
