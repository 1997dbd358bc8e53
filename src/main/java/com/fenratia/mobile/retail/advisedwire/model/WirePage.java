/*
 * One page of a wire flow: an index, a title and its display elements, with getElements returning
 * the elements ordered by elementIndex.
 */
package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WirePage implements Serializable {

    @SerializedName("PageIndex")
    private int pageIndex;

    @SerializedName("PageTitle")
    private String pageTitle;

    @SerializedName("Elements")
    private List<PageElement> elements;

    // get pageTitle
    public String getPageTitle() {
        return pageTitle;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    //get all Elements, sorted by element index
    public List<PageElement> getElements() {
        // Collections.sort is stable and works in place, so elements with equal indexes keep their
        // JSON order, and the stored list stays sorted after the call.
        Collections.sort(elements, new ElementOrderComparator());
        return elements;
    }

    private class ElementOrderComparator implements Comparator {
        @Override
        public int compare(final Object o, final Object o1) {
            PageElement p1 = (PageElement) o;
            PageElement p2 = (PageElement) o1;

            return compareElementIndex(p1, p2);
        }

        public int compareElementIndex(final PageElement p1, final PageElement p2) {
            int pi1 = p1.getElementIndex();
            int pi2 = p2.getElementIndex();

            // Compares with ternaries rather than subtraction, so extreme indexes cannot overflow.
            return pi1 < pi2 ? -1 : pi1 == pi2 ? 0 : 1;
        }
    }
}
