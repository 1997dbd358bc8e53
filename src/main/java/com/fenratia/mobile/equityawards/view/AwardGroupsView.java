/*
 * Vertical list with dividers that shows award groups through an OverviewAdapter. Every
 * constructor runs init(), so the adapter exists before setViewModel() hands it a SelectionList
 * and before refresh() asks it to redraw.
 */
package com.fenratia.mobile.equityawards.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.fenratia.mobile.equityawards.adapter.OverviewAdapter;
import com.fenratia.mobile.equityawards.viewmodel.summary.SelectionList;
import com.fenratia.mobile.recyclerView.DividerItemDecoration;

public class AwardGroupsView extends RecyclerView {

    private OverviewAdapter adapter;

    public AwardGroupsView(Context context) {
        super(context);
        init(context);
    }

    public AwardGroupsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AwardGroupsView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        // Initialize the adapter here, but wait to assign a model until later (in setViewModel).
        adapter = new OverviewAdapter();
        setAdapter(adapter);
    }

    /**
     * The adapter created in init() is kept, so calling this again only swaps the model it reads.
     */
    public void setViewModel(SelectionList model) {
        // Assign the model instance to the adapter.
        adapter.setModel(model);
    }

    /**
     * Only the adapter is asked to refresh; the layout manager and decoration are untouched.
     */
    public void refresh() {
        adapter.refresh();
    }
}
