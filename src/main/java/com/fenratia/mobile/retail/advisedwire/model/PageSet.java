/*
 * Holds the pages of a wire flow plus per-page timestamps. It is read from JSON and sent back in
 * JSON, and appears in both AdvisedWireDetailResponse and AuthentifyRequest.
 */
package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PageSet implements Serializable {

	@SerializedName("Pages")
	private List<WirePage> pages;

    /**
     * Sorts the stored list in place by pageIndex on each call, so the field itself is reordered.
     * For example, pages indexed 2, 0, 1 come back as 0, 1, 2. A null or empty list is returned
     * unchanged.
     */
    public List<WirePage> getPages() {
        if (pages != null && pages.size() > 0) {
            Collections.sort(pages, new PageIndexComparator());
        }
	    return pages;
	}

	public void setPages(List<WirePage> pages) {
		this.pages = pages;
	}
	
	@SerializedName("PageTimestamps")
	private List<PageTimestamp> pageTimestamps;

	public List<PageTimestamp> getPageTimestamps() {
		return pageTimestamps;
	}

	public void setPageTimestamps(List<PageTimestamp> pageTimestamps) {
		this.pageTimestamps = pageTimestamps;
	}

	private class PageIndexComparator implements Comparator {
		@Override
		public int compare(final Object o, final Object o1) {
			final WirePage p1 = (WirePage) o;
			final WirePage p2 = (WirePage) o1;

			return comparePageIndex(p1, p2);
		}

		public int comparePageIndex(final WirePage p1, final WirePage p2) {
			final int pi1 = p1.getPageIndex();
			final int pi2 = p2.getPageIndex();

			return pi1 < pi2 ? -1 : pi1 == pi2 ? 0 : 1;
		}
	}
}
