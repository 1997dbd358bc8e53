/*
 * A RecyclerView whose constructors each install a new ViewModelCollectionAdapter and a
 * ViewModelLinearLayoutManager, so callers only need to supply a collection.
 */
package com.fenratia.mobile.equityawards.core;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ViewModelCollectionRecyclerView extends RecyclerView {

    private ViewModelCollectionAdapter adapter;

    public ViewModelCollectionRecyclerView(Context context) {
        super(context);
        initialize();
    }

    public ViewModelCollectionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ViewModelCollectionRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        adapter = new ViewModelCollectionAdapter();
        setAdapter(adapter);
        setLayoutManager(new ViewModelLinearLayoutManager(getContext()));
    }

    /**
     * Passing null clears the current collection's items rather than detaching the collection.
     */
    public void setViewModelCollection(ViewModelCollection collection) {
        adapter.setCollection(collection);
    }
}
