package com.fenratia.mobile.recyclerView;

/**
 * Helper class, which describes a tuple of SectionSource and index
 */
public class SectionPosition {
    /**
     * Built only by SectionedAdapter, which fills index from the position within the section.
     */
    private SectionSource section;

    private int index;

    SectionPosition(SectionSource section, int index) {
        this.section = section;
        this.index = index;
    }

    public SectionSource getSection() {
        return section;
    }

    public int getIndex() {
        return index;
    }
}
