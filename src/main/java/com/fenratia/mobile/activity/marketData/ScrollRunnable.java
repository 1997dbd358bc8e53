/*
 * Scroll step that MarketMoversFragment.populateWidgets posts onto the swiper, so it runs after
 * the pages just added. It scrolls to its own index, but reports the fragment's selectedIndex, as
 * read at run time, to the host MarketMoversActivity.
 */
package com.fenratia.mobile.activity.marketData;

class ScrollRunnable implements Runnable
    {
        final MarketMoversFragment fragment;
        final int index;
        ScrollRunnable(MarketMoversFragment fragment, int index)
        {
            this.fragment = fragment;
            this.index = index;
        }

        @Override
        public void run() {
            fragment.swipableWidget.scrollToPage(index);
            ((MarketMoversActivity) fragment.getActivity()).onSwipeChanged(fragment.selectedIndex);
        }
    }
