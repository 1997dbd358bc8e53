package com.fenratia.mobile.recyclerView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView with divider and load-more helpers.
 */
public class SchwabRecyclerView extends RecyclerView {

    /**
     * Divider height value meaning the drawable's intrinsic height is used.
     */
    public static final int NO_DIVIDER = -1;

    // Adapter reference
    RecyclerView.Adapter adapter;

    // LayoutManager reference
    LinearLayoutManager layoutManager;

    // loadmore variables
    int firstVisibleItem, visibleItems, totalItems;

    /**
     * Default constructor.
     */
    public SchwabRecyclerView(Context context) {
        super(context);
    }

    /**
     * Overloaded constructor.
     */
    public SchwabRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overloaded constructor.
     */
    public SchwabRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the divider.
     * 
     * @param resource - The divider resource.
     */
    public void setDivider(final int resource) {
        // With NO_DIVIDER, the drawable's intrinsic height is used.
        setDividerResource(resource, NO_DIVIDER);
    }

    /**
     * Sets the divider resource and height.
     * 
     * @param resource - The divider resource.
     * @param height - The thickness of the divider.
     */
    public void setDividerResource(final int resource, final int height) {

        // Throws Resources.NotFoundException for an unknown resource id.
        final Drawable d = getResources().getDrawable(resource);

        addDivider(d, height);
    }

    /**
     * Adds the divider.
     * 
     * @param drawable - The drawable resource containing the divider.
     * @param height - The height/width of the divider.
     */
    public void addDivider(final Drawable drawable, final int height) {
        // A null drawable is rejected here rather than failing later during drawing.
        if (drawable == null) {
            throw new NullPointerException("drawable resource is null");
        }

        // A height of NO_DIVIDER uses the intrinsic height, any other negative gives a zero-height
        // band, and 0 or more is used as pixels.
        final DrawableDividerDecoration divider = new DrawableDividerDecoration(this, height, drawable);

        this.addItemDecoration(divider);
    }

    /**
     * Adds the drawable as a divider.
     * 
     * @param drawable - The drawable resource.
     */
    public void setDivider(final Drawable drawable) {
        addDivider(drawable, NO_DIVIDER);
    }

    /**
     * Sets the adapter.
     * 
     * @param adapter - The adapter to set.
     */
    public void setAdapter(final Adapter adapter) {
        // LoadMoreScrollListener reads this field, so an adapter set any other way leaves
        // load-more inactive.
        this.adapter = adapter;
        super.setAdapter(this.adapter);
    }

    /**
     * Sets the LayoutManager.
     * 
     * @param layout - The RecyclerView.LayoutManager to set.
     */
    public void setLayoutManager(final LayoutManager layout) {
        // Throws ClassCastException for anything that is not a LinearLayoutManager. A null layout
        // passes the cast and leaves load-more inactive.
        layoutManager = (LinearLayoutManager) layout;
        super.setLayoutManager(layoutManager);
    }

    /**
     * Adds a listener that is told when the end of the list is reached while scrolling.
     * 
     * @param loadMoreListener - The loadmore listener.
     */
    public void setOnLoadMoreListener(final RecyclerListeners.LoadMoreListener loadMoreListener) {

        // The listener reads layoutManager and adapter from this view, so both must be set through
        // these overrides.
        this.addOnScrollListener(new LoadMoreScrollListener(this, loadMoreListener));
    }
}
