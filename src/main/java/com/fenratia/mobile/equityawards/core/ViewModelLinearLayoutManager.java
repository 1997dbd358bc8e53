/*
 * A linear layout manager that catches IndexOutOfBoundsException thrown while laying out children
 * and logs a debug line instead of letting it propagate. Each constructor fetches the shared
 * logcat logger that this logging uses.
 */
package com.fenratia.mobile.equityawards.core;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.fenratia.mobile.event.bus.LogcatLogger;
import com.fenratia.mobile.event.bus.Logger;

public class ViewModelLinearLayoutManager extends LinearLayoutManager {

    private Logger logger;

    public ViewModelLinearLayoutManager(Context context) {
        super(context);
        initialize();
    }

    public ViewModelLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initialize();
    }

    public ViewModelLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        logger = LogcatLogger.getInstance();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // An index error ends this layout pass early; it is logged at debug level and not
            // rethrown, so the call returns normally.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            logger.debug("ViewModelLinearLayoutManager", "RecyclerView lost state of items");
        }
    }
}
