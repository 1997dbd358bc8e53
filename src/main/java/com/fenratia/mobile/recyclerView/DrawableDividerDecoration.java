/*
 * Paints a drawable under every attached child of the RecyclerView, drawn over the item views and
 * spanning the parent's width inside its padding. dividerHeight sets the strip's thickness.
 * NO_DIVIDER (-1) uses the drawable's intrinsic height, any other negative value gives zero, and
 * zero or more is used as pixels. No item offsets are reserved, so the strip overlaps whatever
 * lies just below each child.
 */
package com.fenratia.mobile.recyclerView;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class DrawableDividerDecoration extends RecyclerView.ItemDecoration {
    final SchwabRecyclerView recyclerView;
    final int dividerHeight;
    final Drawable divider;

    DrawableDividerDecoration(SchwabRecyclerView recyclerView, int dividerHeight, Drawable divider) {
        this.recyclerView = recyclerView;
        this.dividerHeight = dividerHeight;
        this.divider = divider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            int bottom = top;
            // For example, dividerHeight 4 and a child whose bottom plus margin is 100 give bounds
            // from 100 to 104.
            if (dividerHeight == SchwabRecyclerView.NO_DIVIDER) {
                bottom += divider.getIntrinsicHeight();
            } else if (dividerHeight < 0) {
                bottom = top;
            } else {
                bottom += dividerHeight;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
