/*
 * Snap callback for the StayConnectedTile item scroller that updates the page indicator and the
 * tile's stored index.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import com.fenratia.mobile.R;
import com.fenratia.mobile.widget.SnappingHorizontalScrollView;

class SubtilePageListener implements SnappingHorizontalScrollView.OnSnapListener {

    final StayConnectedTile owner;

    SubtilePageListener(StayConnectedTile list) {
        this.owner = list;
    }

    @Override
    public void onItemSelected(int index) {
        // The index is zero-based, so one is added for display: snapping to index 0 shows page 1
        // with pageCount as the total.
        owner.subtitleView.setText(String.format(owner.getContext().getString(R.string.stay_connected_index_indicator_format),
                 (index + 1),
                 owner.pageCount
          ));

        owner.tileData.setTileIndex(index);
    }
}
