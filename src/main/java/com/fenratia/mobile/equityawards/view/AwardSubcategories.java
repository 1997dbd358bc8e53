/*
 * Horizontal strip of award subcategories, drawn by a SubcategoryAdapter with dividers between
 * items. Every constructor runs init(), so the adapter is attached before setSubcategories()
 * supplies its AwardTotalsAdapter model or refresh() asks it to redraw.
 */
package com.fenratia.mobile.equityawards.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.fenratia.mobile.equityawards.adapter.SubcategoryAdapter;
import com.fenratia.mobile.equityawards.viewmodel.summary.AwardTotalsAdapter;
import com.fenratia.mobile.recyclerView.DividerItemDecoration;

public class AwardSubcategories extends RecyclerView {
    private SubcategoryAdapter adapter2;

    public AwardSubcategories(Context context) {
        super(context);
        init(context);
    }

    public AwardSubcategories(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AwardSubcategories(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        setOverScrollMode(OVER_SCROLL_NEVER);
        // Items run left to right, not reversed, matching the horizontal divider decoration added
        // below.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL));


        // Initialize the adapter here, but wait to assign a model until later (in setSubcategories).
        adapter2 = new SubcategoryAdapter(getContext());
        setAdapter(adapter2);
    }

    public void refresh() {
        adapter2.refresh();
    }

    /**
     * Only the model is replaced; the same adapter instance from init() keeps serving the list.
     */
    public void setSubcategories(AwardTotalsAdapter model) {
        // Assign the model instance to the adapter.
        adapter2.setModel(model);

    }
}
