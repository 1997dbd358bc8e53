/*
 * Inflates a two-value row into itself at construction, and bindItem fills that row's two
 * StyledTextViews from a ReportTile's value1 and value2. A Template7ClickListener holding this
 * view and the tile is attached only when the tile carries links; the purchaseGuidanceEnabled
 * argument is not read.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.widget.AccountDetailsPair;
import com.fenratia.mobile.widget.StyledTextView;

/**
 * Represents a row in an essence widget.
 *
 * Two StyledText values are supported.
 *
 */
public class EssenceTileItemTemplate7 extends FrameLayout implements TileItemBinder {

    public EssenceTileItemTemplate7(Context context) {
        this(context, null);
    }

    public EssenceTileItemTemplate7(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    /**
     * Ignores defAttr and delegates to the two-argument constructor, so every constructor inflates
     * the layout exactly once.
     */
    public EssenceTileItemTemplate7(Context context, AttributeSet attrs, int defAttr) {
        this(context, attrs);
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing attachToRoot as true makes the inflated views children of this FrameLayout,
        // which is what lets findViewById in bindItem find them.
        inflater.inflate(R.layout.widget_essence_tile_template7_item_layout, this, true);
    }

    @Override
    public void bindItem(ReportTile data, boolean purchaseGuidanceEnabled) {
        // A null tile returns early and leaves whatever the row showed before.
        if (data == null) {
            return;
        }

        StyledTextView value1 = (StyledTextView) findViewById(R.id.content_item_value1);
        value1.setStyledText(data.getValue1());

        StyledTextView value2 = (StyledTextView) findViewById(R.id.content_item_value2);
        value2.setStyledText(data.getValue2());

        // the item is only clickable when it has links
        AccountDetailsPair detailsPair = data.getLinks();

        // A tile without links gets no new listener, so only linked tiles are made clickable here.
        if (detailsPair != null) {
            r.a(this, new Template7ClickListener(this, data));
        }
    }
}
