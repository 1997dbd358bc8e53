package com.fenratia.mobile.recyclerView;

import android.support.v7.widget.RecyclerView;

public interface SectionSource<VH extends RecyclerView.ViewHolder> {

    /**
     * Returns the number of items to be displayed within this section.
     */
    int getItemCount();

    /**
     * SectionedAdapter passes this value on unchanged, with the position counted from the
     * section's first row.
     */
    int getItemId(int position);

    /**
     * Called by the parent adapter in order to bind data into the ViewHolder of the
     * positionth item in this section
     *
     * @param holder View holder where to bind the data, guaranteed to be an instance of VH
     * @param position Position
     */
    void bindViewHolder(VH holder, int position);

    /**
     * Header rows count toward the section's span in SectionedAdapter, together with getItemCount.
     */
    int getHeaderCount();

    int getFooterCount();
}
