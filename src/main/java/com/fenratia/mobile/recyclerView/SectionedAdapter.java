package com.fenratia.mobile.recyclerView;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * SectionedAdapter is a composite recycler view adapter, whose underlying data consists of
 * a sequence of separate sections. Each section of the adapter's data is represented by an
 * instance of {@code SectionSource}, which counts and binds its own items.
 * Positions of this adapter are mapped to the owning section and the index within it.
 */
public abstract class SectionedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * List order defines the position layout: each section spans its item count plus its header
     * count, back to back.
     */
    private List<SectionSource> sections = new ArrayList<SectionSource>();

    protected SectionedAdapter() {
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Positions beyond the last section bind nothing.
        final SectionPosition sectionItem = sectionPositionOf(position);
        if (sectionItem != null) {
            sectionItem.getSection().bindViewHolder(holder, sectionItem.getIndex());
        }
    }

    @Override
    public int getItemViewType(int position) {
        int startIndex = 0;
        int endIndex;
        for (int i = 0; i < sections.size(); i++) {
            final SectionSource section = sections.get(i);
            // Sections of 1 header plus 3 items and 1 header plus 2 items span 0-3 and 4-6.
            // Position 5 is then offset 1 in the second section.
            endIndex = startIndex + section.getItemCount() + section.getHeaderCount() - 1;
            if (position >= startIndex && position <= endIndex) {
                return section.getItemId(position - startIndex);
            }
            startIndex = endIndex + 1;
        }
        // Returns -1 for positions outside every section.
        return -1;
    }

    /**
     * Sets a set of sections, on which basis this adapter returns both
     * amount of items and their contents.
     */
    public void setSections(List<SectionSource> sections) {
        // Entries are copied, so later changes to the caller's list are not seen until setSections
        // is called again.
        this.sections.clear();
        for (int i = 0; i < sections.size(); i++) {
            this.sections.add(i, sections.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Helper method for determining section of an item, which is associated
     * with specified position
     */
    private SectionSource sectionForPosition(int position) {
        int startIndex = 0;
        int endIndex;
        for (int i = 0; i < sections.size(); i++) {
            final SectionSource section = sections.get(i);
            endIndex = startIndex + section.getItemCount() + section.getHeaderCount() - 1;
            if (position >= startIndex && position <= endIndex) {
                return section;
            }
            startIndex = endIndex + 1;
        }
        return null;
    }

    /**
     * Helper method for determining section, index pair for coordinate
     * of this sectioned adapter
     */
    private SectionPosition sectionPositionOf(int position) {
        int startIndex = 0;
        int endIndex;
        for (int i = 0; i < sections.size(); i++) {
            final SectionSource section = sections.get(i);
            endIndex = startIndex + section.getItemCount() + section.getHeaderCount() - 1;
            if (position >= startIndex && position <= endIndex) {
                // The index is the offset minus one. With one header row, the first item gets
                // index 0 and the header row gets -1.
                return new SectionPosition(section, position - startIndex - 1);
            }
            startIndex = endIndex + 1;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Sum of item and header counts over all sections, or 0 when there are none.
        int itemCount = 0;
        for (int i = 0; i < sections.size(); i++) {
            final SectionSource section = sections.get(i);
            itemCount += section.getItemCount();
            itemCount += section.getHeaderCount();
        }
        return itemCount;
    }
}
